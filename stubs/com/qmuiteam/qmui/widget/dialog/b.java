package com.qmuiteam.qmui.widget.dialog;

/**
 * Stand-in for QMUI's dialog action, under its shrunk name: b_2 hears a click on the dialog's
 * button at the index.
 */
public class b {
    public interface b_2 {
        void a(QMUIDialog dialog, int index);
    }
}
