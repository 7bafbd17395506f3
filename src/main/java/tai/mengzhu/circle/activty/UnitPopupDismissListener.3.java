package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Shared, stateless listener for the target-unit popup; closing the popup does nothing extra.
 */
final class UnitPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final UnitPopupDismissListener INSTANCE = new UnitPopupDismissListener();

    @Override
    public final void onDismiss() {

    }
}
