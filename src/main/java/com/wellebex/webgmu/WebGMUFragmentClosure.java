package com.wellebex.webgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.update.H5OfflinePackManager;

/**
 * Listens for the offline-pack sync broadcast of this fragment's start-page vhost and refreshes
 * the page once.
 */
class WebGMUFragmentClosure extends BroadcastReceiver {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onReceive(Context context, Intent intent) {
        String jsonObject=fragment.mGmuConfig.getInputParams().optString("startPage");
        // The extra is keyed by the vhost host; a missing extra reads as 0 and is ignored.
        int i=intent.getIntExtra(H5OfflinePackManager.getInstance().getVhostHost(jsonObject), 0);
        // 1 is sync done and -1 is sync failed; both refresh the page.
        if (i == 1 || i == -1)//同步完成或都同步失败都刷新
            if(!fragment.isSyncFinish){
                // Set before posting so a repeated broadcast cannot queue a second reload.
                fragment.isSyncFinish=true;
                new Handler(Looper.getMainLooper()).post(new WebGMUFragmentSyncFinishRunnable(this));
            }
    }
}
