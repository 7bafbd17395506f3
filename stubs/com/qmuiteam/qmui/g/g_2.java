package com.qmuiteam.qmui.g;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for QMUI's keyboard helper under its shrunk name: a hides the soft keyboard of the
 * view's window.
 */
public class g_2 {
    public static void a(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
