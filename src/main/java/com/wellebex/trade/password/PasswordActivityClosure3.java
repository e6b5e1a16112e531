package com.wellebex.trade.password;

import android.os.Handler;
import android.os.Message;

/**
 * Reply handler of the password change: closes the progress dialog and handles the reply on the
 * UI thread.
 */
class PasswordActivityClosure3 extends Handler {
    final PasswordActivity activity;

    PasswordActivityClosure3(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed before the reply is handed on, so it closes whatever the reply
        // holds.
        activity.dismissProgressDialog();
        activity.runOnUiThread(new PasswordActivityClosure3x1(this, msg));
    }
}
