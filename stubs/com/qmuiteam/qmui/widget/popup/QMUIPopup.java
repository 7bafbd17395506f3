package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Stand-in for QMUI's popup under its full name: the popup c with its setters' full names.
 */
public class QMUIPopup extends c {
    QMUIPopup(Context context, int width, int height, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context, width, height, adapter, listener);
    }

    public QMUIPopup animStyle(int animStyle) {
        E(animStyle);
        return this;
    }

    public QMUIPopup preferredDirection(int direction) {
        N(direction);
        return this;
    }

    public QMUIPopup shadow(boolean shadow) {
        S(shadow);
        return this;
    }

    public QMUIPopup offsetYIfTop(int offset) {
        M(offset);
        return this;
    }

    public QMUIPopup skinManager(QMUISkinManager skinManager) {
        k(skinManager);
        return this;
    }

    public QMUIPopup onDismiss(PopupWindow.OnDismissListener listener) {
        g(listener);
        return this;
    }

    public QMUIPopup show(View anchor) {
        W(anchor);
        return this;
    }

    public void dismiss() {
        b();
    }
}
