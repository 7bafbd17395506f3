package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in for QMUI's top bar: a centred title, a back button at the left and text buttons at the
 * right. setTitle sets the title, addLeftBackImageButton adds the back arrow, e colours the bar,
 * addRightTextButton adds a right text button under the given id.
 */
public class QMUITopBarLayout extends FrameLayout {
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton back = new QMUIAlphaImageButton(getContext(), null);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setBackgroundColor(Color.TRANSPARENT);
        back.setContentDescription("返回");
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        return back;
    }

    public void e(int color) {
        setBackgroundColor(color);
    }

    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        // All right buttons share the end slot and overlap; QMUI's bar sets them side by side.
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        return button;
    }
}
