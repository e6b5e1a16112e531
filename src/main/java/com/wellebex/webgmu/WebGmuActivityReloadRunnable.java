/*
 * Reloads the activity's page. It hides the error page and clears the WebView history. Then it
 * either starts an offline-pack sync and waits for the sync broadcast, or loads the start address
 * at once.
 */
package com.wellebex.webgmu;

import android.view.View;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.update.H5OfflinePackManager;

class WebGmuActivityReloadRunnable implements Runnable {

    final WebGmuActivity activity;

    WebGmuActivityReloadRunnable(WebGmuActivity activity) {
        super();
        this.activity=activity;
    }

    public void run() {
        if(activity.mErrorPage != null)
            activity.mErrorPage.setVisibility(View.GONE);
        activity.mErrorPage = null;
        activity.myWebViewClient.clearHistory();//清除历史记录
        String startPage = activity.mInputParam.optString("startPage");
        String vhost = H5OfflinePackManager.getInstance().getVhostHost(startPage);
        // isSyncFinish is false only when sync is enabled for the start page's vhost. The sync
        // receiver later sets it back to true.
        activity.isSyncFinish = !H5OfflinePackManager.isSyncEnabled(vhost);
        if(activity.needSyncLoad()){
            // A sync needs a host activity; without one, nothing is loaded here.
            if(null != activity.getActivity()) {
                activity.processPageStartedAnimation();
                // 如果刷新页面时,需要进行新包下载同步操作,则切换到新的url地址去进行展示
                if(activity.offlineUpadteBroadcastManager == null)
                    activity.offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(activity, activity.mSyncOfflinePackReceiver);
                // The receiver must be registered before the sync starts, or the finish broadcast
                // could be missed.
                activity.offlineUpadteBroadcastManager.registerReceiver();// 广播通知框架同步完成
                GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(activity.getActivity(), vhost);// 开始同步
            }
        }else{
            // When no sync is needed, the address is rebuilt by prurl and loaded immediately.
            activity.mUrl = activity.prurl();
            activity.loadUrl(activity.mUrl);
        }
    }
}
