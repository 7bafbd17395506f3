package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Stand-in for QMUI's popup factory under its shrunk name: a builds a list popup of the given size.
 */
public class d_2 {
    public static b a(Context context, int width, int height, ListAdapter adapter,
                      AdapterView.OnItemClickListener listener) {
        return new c(context, width, height, adapter, listener);
    }
}
