/*
 * Supplies a single shared do-nothing dismiss callback for SpeedActivity's source-unit picker
 * popup.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class SpeedSourceDismissListener implements PopupWindow.OnDismissListener {
    public static final SpeedSourceDismissListener INSTANCE = new SpeedSourceDismissListener();

    @Override
    public final void onDismiss() {
    }
}
