/*
 * Listens for offline-pack sync broadcasts. The first time the start page's vhost reports an end,
 * it posts the reload step to the main thread.
 */
package com.wellebex.webgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.update.H5OfflinePackManager;

class WebGmuActivitySyncOfflinePackReceiver extends BroadcastReceiver {


    final WebGmuActivity activity;

    WebGmuActivitySyncOfflinePackReceiver(WebGmuActivity activity) {
        super();
        this.activity=activity;
    }

    public void onReceive(Context context, Intent intent) {
        String startPage=activity.mGmuConfig.getInputParams().optString("startPage");
        // The extra is keyed by the vhost host name. A missing extra reads as 0 and is ignored.
        int syncState=intent.getIntExtra(H5OfflinePackManager.getInstance().getVhostHost(startPage), 0);
        if (syncState == 1 || syncState == -1)//同步完成或都同步失败都刷新
            if(!activity.isSyncFinish){
                activity.isSyncFinish=true;
                new Handler(Looper.getMainLooper()).post(new WebGmuActivitySyncFinishRunnable(this));
            }
    }
}
