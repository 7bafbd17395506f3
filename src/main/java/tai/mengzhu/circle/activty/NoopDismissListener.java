package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Shared stateless dismiss listener for the tv_mb popup; it does nothing on close.
 */
final class NoopDismissListener implements PopupWindow.OnDismissListener {

    public static final NoopDismissListener INSTANCE = new NoopDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes.
    }
}
