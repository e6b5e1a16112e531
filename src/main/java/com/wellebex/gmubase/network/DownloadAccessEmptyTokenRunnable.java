/*
 * Runs syncGetToken("") on the shared LightRequestHelper instance and then starts a download with
 * the stored arguments, both on the thread that runs it. The token call returns before the
 * download begins.
 */
package com.wellebex.gmubase.network;

import com.wellebex.h5update.H5DownLoadBean;

import org.json.JSONObject;

class DownloadAccessEmptyTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final H5DownLoadBean downLoadBean;

    final String serverFlag;

    final JSONObject reqparams;

    final String filepath;

    final LightRequestCallback callback;

    DownloadAccessEmptyTokenRunnable(LightRequestHelper helper, H5DownLoadBean downLoadBean, String serverFlag, JSONObject reqparams, String filepath, LightRequestCallback callback) {
        this.helper = helper;
        this.downLoadBean = downLoadBean;
        this.serverFlag = serverFlag;
        this.reqparams = reqparams;
        this.filepath = filepath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The token call goes through getInstance(), while the download uses the helper field;
        // both act on the same object only when helper is that instance.
        LightRequestHelper.getInstance().syncGetToken("");
        helper.download(downLoadBean, serverFlag, reqparams, filepath, callback);
    }
}
