package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for QMUI's popup, the list popup that QMUIPopups builds: its content is a list of the
 * adapter's rows, and a tap on a row goes to the listener.
 */
public class QMUIPopup extends QMUINormalPopup<QMUIPopup> {
    QMUIPopup(Context context, int width, int height, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context, width, height, list(context, adapter, listener));
    }

    private static ListView list(Context context, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        return list;
    }
}
