package com.wellebex.business.view;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.LinkedList;

/**
 * Shows app dialogs one at a time: queued dialogs wait until the one showing is dismissed.
 */
public class DialogManger {

    private static DialogManger instance;

    private final LinkedList<Dialog> queue = new LinkedList<Dialog>();
    private Dialog current;

    private final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // A dialog shown while another was current replaces it, so the older one's dismissal
            // doesn't advance the queue.
            if (dialog == current) {
                current = null;
                showNext();
            }
        }
    };

    public static synchronized DialogManger getInstance() {
        if (instance == null) {
            instance = new DialogManger();
        }
        return instance;
    }

    public boolean isDialogShowing() {
        return current != null && current.isShowing();
    }

    /** Queues the dialog; it shows once the dialogs before it are dismissed. */
    public void enqueue(Dialog dialog) {
        // Null is ignored.
        if (dialog != null) {
            queue.add(dialog);
        }
    }

    /** Queues the dialog and shows it at once when no other dialog is showing. */
    public void addDialog(Dialog dialog) {
        enqueue(dialog);
        // Queued dialogs don't count as showing; only the current one blocks.
        if (!isDialogShowing()) {
            showNext();
        }
    }

    /** Shows the dialog now, ahead of the queue. */
    public void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // The dialog already showing is not closed; both stay up, and the queue is left as it is.
        current = dialog;
        // Replaces any dismiss listener the caller set on the dialog.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    private void showNext() {
        Dialog next = queue.poll();
        if (next != null) {
            showDialog(next);
        }
    }
}
