/*
 * Dialog click listener that kills the app's own process for any button, so no activity lifecycle
 * callbacks run.
 */
package com.beldavia.app.sjkh.ui;

import android.content.DialogInterface;

class QuitOnClickListener implements DialogInterface.OnClickListener {
    final SjkhWebViewClient owner;
    
    QuitOnClickListener(SjkhWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
