/*
 * A popup dismiss callback whose onDismiss does nothing, shared through the single INSTANCE field.
 */
package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

final class AllUnitsDismissListener implements PopupWindow.OnDismissListener {
    public static final AllUnitsDismissListener INSTANCE = new AllUnitsDismissListener();

    @Override
    public final void onDismiss() {
    }
}
