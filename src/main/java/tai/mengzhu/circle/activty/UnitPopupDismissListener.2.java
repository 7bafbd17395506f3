package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Shared listener with no action for when the tv_mb unit popup is dismissed.
 */
final class UnitPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final UnitPopupDismissListener INSTANCE = new UnitPopupDismissListener();

    @Override
    public final void onDismiss() {
    }

    UnitPopupDismissListener() {
    }
}
