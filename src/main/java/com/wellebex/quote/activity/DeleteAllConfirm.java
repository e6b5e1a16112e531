package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the delete-all dialog: fetches a token and then deletes every triggered
 * alert, off the UI thread.
 */
class DeleteAllConfirm implements DialogInterface.OnClickListener {
    final TriggeredWarningActivity activity;

    DeleteAllConfirm(TriggeredWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The token fetch and the deletes run in DeleteAllTokenTask on a new thread. The dialog
        // and which arguments are ignored.
        new Thread(new DeleteAllTokenTask(this)).start();
    }
}
