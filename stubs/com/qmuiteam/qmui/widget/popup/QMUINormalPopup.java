package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Stand-in for QMUI's normal popup under its full name: the list popup that QMUIPopups builds.
 */
public class QMUINormalPopup extends QMUIPopup {
    QMUINormalPopup(Context context, int width, int height, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context, width, height, adapter, listener);
    }
}
