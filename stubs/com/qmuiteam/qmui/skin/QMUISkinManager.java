package com.qmuiteam.qmui.skin;

import android.content.Context;

import com.qmuiteam.qmui.e.h_2;

/**
 * Stand-in for QMUI's skin manager: a plain object that views and popups are handed; the app has
 * one skin, so it holds nothing. defaultInstance returns the one shared manager.
 */
public class QMUISkinManager {
    private static final h_2 DEFAULT = new h_2();

    public static QMUISkinManager defaultInstance(Context context) {
        return DEFAULT;
    }
}
