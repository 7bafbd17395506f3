package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Stateless dismiss callback for the pressure current-unit popup, shared through INSTANCE.
 */
final class PressureCategoryDismissListener
  implements PopupWindow.OnDismissListener {
    public static final PressureCategoryDismissListener INSTANCE = new PressureCategoryDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes
    }
}
