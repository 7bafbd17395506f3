/*
 * Supplies a single shared do-nothing dismiss callback for SpeedActivity's target-unit picker
 * popup.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class SpeedTargetDismissListener implements PopupWindow.OnDismissListener {
    public static final SpeedTargetDismissListener INSTANCE = new SpeedTargetDismissListener();

    @Override
    public final void onDismiss() {
    }
}
