package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Stand-in for QMUI's base popup: a PopupWindow of the given size around a content view.
 * skinManager takes the skin manager (this stand-in has one skin), onDismiss the dismiss listener,
 * dismiss closes the popup. The setters return the popup.
 */
@SuppressWarnings("unchecked")
public abstract class QMUIBasePopup<T extends QMUIBasePopup> {
    protected final Context context;
    protected final PopupWindow window;

    QMUIBasePopup(Context context, int width, int height, View content) {
        this.context = context;
        window = new PopupWindow(content, width, height, true);
    }

    public T skinManager(QMUISkinManager skinManager) {
        // The manager is ignored here; QMUI's popup applies skins through it.
        return (T) this;
    }

    public T onDismiss(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return (T) this;
    }

    public final void dismiss() {
        window.dismiss();
    }
}
