/*
 * No-op dismiss listener for the tv_dqdw popup, shared through one static instance.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class RegionPopupDismiss implements PopupWindow.OnDismissListener {
    public static final RegionPopupDismiss INSTANCE = new RegionPopupDismiss();

    RegionPopupDismiss() {
    }

    @Override
    public final void onDismiss() {
    }
}
