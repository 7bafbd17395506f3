package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Stand-in for QMUI's popup under its shrunk name (QMUIPopup is its other name): the list popup
 * that d_2 builds and W returns.
 */
public class c extends b {
    c(Context context, int width, int height, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context, width, height, adapter, listener);
    }
}
