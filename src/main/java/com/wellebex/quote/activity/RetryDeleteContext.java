package com.wellebex.quote.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm button of the delete-one dialog: keeps the clicked row's delete button (its tag is the
 * row position) and deletes that row, off the UI thread.
 */
class RetryDeleteContext implements DialogInterface.OnClickListener {
    final TriggerButtonListener listener;
    final View view;

    RetryDeleteContext(TriggerButtonListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored. DeleteSingleRetryTask reaches the listener
        // and the clicked view through this object.
        new Thread(new DeleteSingleRetryTask(this)).start();
    }
}
