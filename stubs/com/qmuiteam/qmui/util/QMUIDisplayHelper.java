package com.qmuiteam.qmui.util;

import android.content.Context;

/**
 * Stand-in for QMUI's display helper: dp2px (also under its shrunk name a) turns dp into pixels.
 */
public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int a(Context context, int dp) {
        return dp2px(context, dp);
    }
}
