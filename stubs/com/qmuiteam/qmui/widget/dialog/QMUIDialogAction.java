package com.qmuiteam.qmui.widget.dialog;

/**
 * Stand-in for QMUI's dialog action: its ActionListener hears a click on the dialog's button at the
 * index.
 */
public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
