package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for QMUI's keyboard helper: hideKeyboard hides the soft keyboard of the view's window.
 */
public class QMUIKeyboardHelper {
    public static boolean hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
