package com.qmuiteam.qmui.util;

import android.content.Context;

/**
 * Stand-in for QMUI's display helper: dp2px turns dp into pixels.
 */
public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
