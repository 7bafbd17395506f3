package tai.mengzhu.circle.activty;

import android.widget.PopupWindow;

/**
 * Shared stateless dismiss listener for the tv_dqdw popup; it does nothing on close.
 */
final class NoopDismissListenerC implements PopupWindow.OnDismissListener {

    public static final NoopDismissListenerC INSTANCE = new NoopDismissListenerC();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes.
    }
}
