package com.wellebex.frameworkgmu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;

/**
 * Shows a light notice: closable, with a "去看看" button that opens the href when it is a web url.
 */
class GMUActivityLightNoticeTask implements Runnable {
    final GMUActivity activity;
    final String title;
    final String message;
    final String href;

    GMUActivityLightNoticeTask(GMUActivity activity, String title, String message, String href) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.href = href;
    }

    public void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        builder.setNegativeButton("关闭", null);
        if (!TextUtils.isEmpty(this.href) && this.href.toLowerCase().startsWith("http")) {
            builder.setPositiveButton("去看看", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    GmuManager.getInstance().openGmu(activity, href);
                }
            });
        }
        builder.show();
    }
}
