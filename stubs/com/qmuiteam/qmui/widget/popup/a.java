package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in for QMUI's base popup under its shrunk name: a PopupWindow of the given size around a
 * content view. E animation style, N preferred direction (0 above the anchor, 1 below), S shadow,
 * M offset y when above, J offset x, L offset y when below, Q corner radius, F arrow and k skin
 * manager (this stand-in draws no arrow and has one skin), g dismiss listener; W shows it at the
 * anchor view, b dismisses it. The setters return the popup.
 */
public class a {
    private final Context context;
    private final PopupWindow window;
    private final GradientDrawable background = new GradientDrawable();
    private int direction = 1;
    private int offsetX;
    private int offsetYIfTop;
    private int offsetYIfBottom;

    a(Context context, int width, int height, View content) {
        this.context = context;
        window = new PopupWindow(content, width, height, true);
        background.setColor(Color.WHITE);
        window.setBackgroundDrawable(background);
    }

    public a E(int animStyle) {
        window.setAnimationStyle(animStyle == 0 ? -1 : android.R.style.Animation_Dialog);
        return this;
    }

    public a N(int direction) {
        this.direction = direction;
        return this;
    }

    public a S(boolean shadow) {
        window.setElevation(shadow ? QMUIDisplayHelper.dp2px(context, 8) : 0);
        return this;
    }

    public a M(int offsetYIfTop) {
        this.offsetYIfTop = offsetYIfTop;
        return this;
    }

    public a J(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public a L(int offsetYIfBottom) {
        this.offsetYIfBottom = offsetYIfBottom;
        return this;
    }

    public a Q(int radius) {
        background.setCornerRadius(radius);
        return this;
    }

    public a F(boolean arrow) {
        return this;
    }

    public a k(QMUISkinManager skinManager) {
        return this;
    }

    public a g(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    /** Shows the popup at the anchor view; every popup made here is a c. */
    public c W(View anchor) {
        int y = direction == 0 ? -anchor.getHeight() - window.getHeight() - offsetYIfTop : offsetYIfBottom;
        window.showAsDropDown(anchor, offsetX, y);
        return (c) this;
    }

    public void b() {
        window.dismiss();
    }
}
