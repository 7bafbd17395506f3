package com.qmuiteam.qmui.skin;

import android.content.Context;

/**
 * Stand-in for QMUI's skin manager: a plain object that views and popups are handed; the app has
 * one skin, so it holds nothing. defaultInstance returns the one shared manager.
 */
public class QMUISkinManager {
    private static final QMUISkinManager DEFAULT = new QMUISkinManager();

    public static QMUISkinManager defaultInstance(Context context) {
        // Ignores the context and applies no skin, unlike QMUI's manager.
        return DEFAULT;
    }
}
