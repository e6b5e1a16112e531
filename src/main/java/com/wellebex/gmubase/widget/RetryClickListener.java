/*
 * Handles the retry button of the forced-update failure dialog. It closes the dialog and the
 * activity, then restarts the download with the APK name and URL held by the update utility.
 */
package com.wellebex.gmubase.widget;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.UpdateUtil;

class RetryClickListener implements android.content.DialogInterface.OnClickListener{
    final ProgressDialogActivity activity;

    RetryClickListener(ProgressDialogActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mDownloadDialog.dismiss();
        activity.finish();

        String mApkName = UpdateUtil.getInstance().getmApkName();
        String murl = UpdateUtil.getInstance().getMurl();
        // If either value is empty, no download starts, and the progress activity has already
        // finished.
        if(!TextUtils.isEmpty(mApkName)&&!TextUtils.isEmpty(murl)){
            UpdateUtil.getInstance().download(HybridCore.getInstance().getCurrentActivity(),murl,mApkName);
        }
    }
}
