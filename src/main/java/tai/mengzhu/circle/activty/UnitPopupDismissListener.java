/*
 * Dismiss callback for the display-unit picker, used through one shared instance; its onDismiss
 * does nothing.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class UnitPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final UnitPopupDismissListener INSTANCE = new UnitPopupDismissListener();

    @Override
    public final void onDismiss() {
    }

    UnitPopupDismissListener() {
    }
}
