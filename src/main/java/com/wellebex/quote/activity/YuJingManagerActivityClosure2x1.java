package com.wellebex.quote.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm button of the delete-alert dialog: keeps the clicked row's delete button (its tag is the
 * row position) and deletes that alert, off the UI thread.
 */
class YuJingManagerActivityClosure2x1 implements DialogInterface.OnClickListener {
    final YuJingManagerActivityClosure2 listener;
    final View view;

    YuJingManagerActivityClosure2x1(YuJingManagerActivityClosure2 listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored. The task on the new thread reads listener
        // and view through this object to find the alert to delete.
        new Thread(new YuJingManagerActivityClosure2x1x1(this)).start();
    }
}
