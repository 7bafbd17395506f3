/*
 * A popup dismiss callback whose onDismiss does nothing, shared through the single INSTANCE field.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class DensityUnitDismissListener implements PopupWindow.OnDismissListener {
    public static final DensityUnitDismissListener INSTANCE = new DensityUnitDismissListener();

    @Override
    public final void onDismiss() {
    }
}
