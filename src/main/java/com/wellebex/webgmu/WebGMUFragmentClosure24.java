package com.wellebex.webgmu;

import android.view.View;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.update.H5OfflinePackManager;

/**
 * Reloads the H5 page: hides the error page, then either syncs the offline pack first or loads the
 * start URL directly.
 */
class WebGMUFragmentClosure24 implements Runnable {

    final WebGMUFragment fragment;

    WebGMUFragmentClosure24(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void run() {
        if(fragment.mErrorPage != null)
            fragment.mErrorPage.setVisibility(View.GONE);
        // Cleared so a later error creates a new error page.
        fragment.mErrorPage = null;
        fragment.myWebViewClient.clearHistory();//清除历史记录
        String startPage = fragment.mInputParam.optString("startPage");
        String vhost = H5OfflinePackManager.getInstance().getVhostHost(startPage);
        // If sync is disabled for the vhost, the sync is treated as already finished.
        fragment.isSyncFinish = !H5OfflinePackManager.isSyncEnabled(vhost);
        if(fragment.needSyncLoad()){
            if(null != fragment.getActivity()) {
                fragment.processPageStartedAnimation();
                // 如果刷新页面时,需要进行新包下载同步操作,则切换到新的url地址去进行展示
                if(fragment.offlineUpadteBroadcastManager == null)
                    fragment.offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(fragment.getContext(), fragment.mSyncOfflinePackReceiver);
                // The receiver must be registered before the sync starts, or the finish broadcast
                // could be missed.
                fragment.offlineUpadteBroadcastManager.registerReceiver();// 广播通知框架同步完成
                GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(fragment.getActivity(), vhost);// 开始同步
            }
        }else{
            // Loads from prurl() and then forces a full reload so cached content is not reused.
            fragment.mUrl = fragment.prurl();
            fragment.loadUrl(fragment.mUrl);
            fragment.mWebView.loadUrl("javascript:window.location.reload( true )");
        }
    }
}
