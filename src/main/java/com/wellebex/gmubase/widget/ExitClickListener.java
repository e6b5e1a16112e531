/*
 * Handles the exit button of the forced-update failure dialog. It closes the dialog, then either
 * stops a running push service or finishes the activity, clears all pages and ends the process.
 */
package com.wellebex.gmubase.widget;

import android.content.DialogInterface;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.manager.HybridCore;

class ExitClickListener implements android.content.DialogInterface.OnClickListener{

    final ProgressDialogActivity activity;

    ExitClickListener(ProgressDialogActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mDownloadDialog.dismiss();
        // While the push manager exists and is still running, the process is not ended here.
        // Message 1 starts the activity's status handler, which ends the process once the service
        // reports stopped.
        if(AbstractPushManager.getInstance()!=null&&!(AbstractPushManager.getInstance().isStop())){
            AbstractPushManager.getInstance().stopPushService();
            activity.mCheckPushStatusHandler.sendEmptyMessage(1);
        }else{
            activity.finish();
            HybridCore.getInstance().clearAllPages();
            System.exit(0);
        }
    }
}
