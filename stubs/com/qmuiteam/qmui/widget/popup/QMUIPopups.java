package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Stand-in for QMUI's popup factory: listPopup builds a list popup of the given size.
 */
public class QMUIPopups {
    public static QMUIPopup listPopup(Context context, int width, int height, ListAdapter adapter,
                                      AdapterView.OnItemClickListener listener) {
        return new QMUIPopup(context, width, height, adapter, listener);
    }
}
