package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Dismiss listener for the source unit menu; it does nothing when the menu closes.
 */
final class SpeedActivity$c$a implements PopupWindow.OnDismissListener {
    public static final SpeedActivity$c$a INSTANCE = new SpeedActivity$c$a();

    @Override
    public final void onDismiss() {
    }
}
