package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in for QMUI's normal popup: shown above or below its anchor view, on a white background.
 * animStyle, preferredDirection, shadow, offsetYIfTop (offset y when above), offsetX,
 * offsetYIfBottom (offset y when below), radius (corners) and arrow (this stand-in draws none);
 * show shows it at the anchor view. The setters return the popup.
 */
@SuppressWarnings("unchecked")
public class QMUINormalPopup<T extends QMUIBasePopup> extends QMUIBasePopup<T> {
    public static final int ANIM_AUTO = 0;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    private final GradientDrawable background = new GradientDrawable();
    private int direction = DIRECTION_BOTTOM;
    private int offsetX;
    private int offsetYIfTop;
    private int offsetYIfBottom;

    QMUINormalPopup(Context context, int width, int height, View content) {
        super(context, width, height, content);
        background.setColor(Color.WHITE);
        window.setBackgroundDrawable(background);
    }

    public T animStyle(int animStyle) {
        window.setAnimationStyle(animStyle == ANIM_AUTO ? -1 : android.R.style.Animation_Dialog);
        return (T) this;
    }

    public T preferredDirection(int direction) {
        this.direction = direction;
        return (T) this;
    }

    public T shadow(boolean shadow) {
        window.setElevation(shadow ? QMUIDisplayHelper.dp2px(context, 8) : 0);
        return (T) this;
    }

    public T offsetYIfTop(int offsetYIfTop) {
        this.offsetYIfTop = offsetYIfTop;
        return (T) this;
    }

    public T offsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    public T offsetYIfBottom(int offsetYIfBottom) {
        this.offsetYIfBottom = offsetYIfBottom;
        return (T) this;
    }

    public T radius(int radius) {
        background.setCornerRadius(radius);
        return (T) this;
    }

    public T arrow(boolean arrow) {
        return (T) this;
    }

    public T show(View anchor) {
        // Keeps the preferred side even without room; QMUI's popup moves to the other side then.
        int y = direction == DIRECTION_TOP ? -anchor.getHeight() - window.getHeight() - offsetYIfTop : offsetYIfBottom;
        window.showAsDropDown(anchor, offsetX, y);
        return (T) this;
    }
}
