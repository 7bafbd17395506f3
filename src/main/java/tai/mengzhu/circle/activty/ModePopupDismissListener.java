/*
 * Dismiss callback for the source-unit picker, used through one shared instance; its onDismiss
 * does nothing.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class ModePopupDismissListener implements PopupWindow.OnDismissListener {
    public static final ModePopupDismissListener INSTANCE = new ModePopupDismissListener();

    @Override
    public final void onDismiss() {
    }

    ModePopupDismissListener() {
    }
}
