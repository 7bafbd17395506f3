package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Stateless dismiss callback for the target-unit popup, shared through INSTANCE.
 */
final class PowerUnitDismissListener
  implements PopupWindow.OnDismissListener {
    public static final PowerUnitDismissListener INSTANCE = new PowerUnitDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes
    }
}
