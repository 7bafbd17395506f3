package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Stateless dismiss callback for the pressure target-unit popup, shared through INSTANCE.
 */
final class PressureUnitDismissListener
  implements PopupWindow.OnDismissListener {
    public static final PressureUnitDismissListener INSTANCE = new PressureUnitDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes
    }
}
