/*
 * A stateless shared instance of a popup dismiss callback that does nothing; TimeActivity's
 * source-unit popup registers it.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class RangePopupDismissListener implements PopupWindow.OnDismissListener {
    public static final RangePopupDismissListener INSTANCE = new RangePopupDismissListener();

    @Override
    public final void onDismiss() {
    }

    RangePopupDismissListener() {
    }
}
