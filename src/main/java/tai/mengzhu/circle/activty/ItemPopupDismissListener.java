/*
 * Stateless popup dismiss listener whose callback does nothing; the volume screen's source-unit
 * popup shares its single instance.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class ItemPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final ItemPopupDismissListener INSTANCE = new ItemPopupDismissListener();

    @Override
    public final void onDismiss() {

    }
}
