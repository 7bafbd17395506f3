/*
 * This is a bare platform Dialog of unstyled views, with none of the library's theme, skin or
 * button styling.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI's message dialog: a title, a message and a row of buttons.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    /** The message dialog's builder: addAction adds a button, show shows the dialog. */
    public static class MessageDialogBuilder {
        private final Context context;
        private boolean cancelable = true;
        private String title = "";
        private String message = "";
        private final List<String> actions = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            actions.add(text);
            listeners.add(listener);
            return this;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            root.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            for (int i = 0; i < actions.size(); i++) {
                Button button = new Button(context);
                button.setText(actions.get(i));
                int index = i;
                button.setOnClickListener(v -> listeners.get(index).onClick(dialog, index));
                buttons.addView(button);
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
