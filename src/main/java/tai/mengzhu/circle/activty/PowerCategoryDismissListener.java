package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Stateless dismiss callback for the current-unit popup, shared through INSTANCE so no new object
 * is created per click.
 */
final class PowerCategoryDismissListener
  implements PopupWindow.OnDismissListener {
    public static final PowerCategoryDismissListener INSTANCE = new PowerCategoryDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes
    }
}
