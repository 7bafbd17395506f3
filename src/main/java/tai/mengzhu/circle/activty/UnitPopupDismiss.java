/*
 * No-op dismiss listener for the tv_mb popup, shared through one static instance.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class UnitPopupDismiss implements PopupWindow.OnDismissListener {
    public static final UnitPopupDismiss INSTANCE = new UnitPopupDismiss();

    UnitPopupDismiss() {
    }

    @Override
    public final void onDismiss() {
    }
}
