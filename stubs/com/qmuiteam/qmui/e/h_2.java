package com.qmuiteam.qmui.e;

import android.content.Context;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Stand-in for QMUI's skin manager under its shrunk name: h returns the shared default manager.
 */
public class h_2 extends QMUISkinManager {
    public static h_2 h(Context context) {
        return (h_2) defaultInstance(context);
    }
}
