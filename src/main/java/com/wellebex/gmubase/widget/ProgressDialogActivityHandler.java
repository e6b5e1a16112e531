/*
 * Applies download progress from 1001 messages to the activity's progress dialog, using arg1 as
 * bytes so far and arg2 as total bytes. Other messages, or a missing dialog, change nothing.
 */
package com.wellebex.gmubase.widget;

import android.os.Handler;
import android.os.Message;

class ProgressDialogActivityHandler extends Handler{
    final ProgressDialogActivity activity;

    ProgressDialogActivityHandler(ProgressDialogActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message m) {
        super.handleMessage(m);
        if(m.what == 1001){
            if(activity.progressDialog != null){
                //设置对话框当前进度
                activity.progressDialog.setProgress(m.arg1);
                //设置进度条最大值
                activity.progressDialog.setMax(m.arg2);
            }
        }
    }
}
