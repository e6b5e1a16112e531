/*
 * Shows a notice dialog with the given title and message and keeps it in the activity's
 * mNoticeDialog. Later runs reshow that same dialog instead of building a new one. The dialog
 * cannot be cancelled by touching outside it. Releasing back is handed to the activity, and the
 * positive button opens href through GmuManager.
 */
package com.wellebex.frameworkgmu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.wellebex.gmubase.manager.GmuManager;

class GMUActivityMaintenanceNoticeTask implements Runnable {
    final GMUActivity activity;
    final String title;
    final String message;
    final String href;

    GMUActivityMaintenanceNoticeTask(GMUActivity activity, String title, String message, String href) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.href = href;
    }

    public void run() {
        if (this.activity.mNoticeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.title);
            builder.setMessage(this.message);
            // A positive button is added only when href is non-empty and starts with "http" in any
            // case. Its listener is null because the real click handler is set on the button after
            // show, which keeps the dialog open when it is clicked.
            if (!(TextUtils.isEmpty(this.href) || !this.href.toLowerCase().startsWith("http"))) {
                builder.setPositiveButton("去看看", null);
            }
            // Nothing is shown on a finishing activity, because a dialog cannot be attached to a
            // window that is going away.
            if (!this.activity.isFinishing()) {
                this.activity.mNoticeDialog = builder.show();
                this.activity.mNoticeDialog.setCanceledOnTouchOutside(false);
                this.activity.mNoticeDialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        GmuManager.getInstance().openGmu(activity, href);
                    }
                });
                this.activity.mNoticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Action 1 is ACTION_UP and key 4 is KEYCODE_BACK; returning true consumes
                        // the release, so back does not dismiss the dialog and reaches the
                        // activity instead.
                        if (event.getAction() != 1 || keyCode != 4) {
                            return false;
                        }
                        activity.onBackPressed();
                        return true;
                    }
                });
            }
        } else if (!this.activity.isFinishing()) {
            // The existing dialog is reused, so the title, message and href passed to this run are
            // not applied to it.
            this.activity.mNoticeDialog.show();
        }
    }
}
