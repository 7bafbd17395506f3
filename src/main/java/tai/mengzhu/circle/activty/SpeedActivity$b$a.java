package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Dismiss listener for the target unit menu; it does nothing when the menu closes.
 */
final class SpeedActivity$b$a implements PopupWindow.OnDismissListener {
    public static final SpeedActivity$b$a INSTANCE = new SpeedActivity$b$a();

    @Override
    public final void onDismiss() {
    }
}
