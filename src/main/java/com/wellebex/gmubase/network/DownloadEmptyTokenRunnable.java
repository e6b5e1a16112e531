/*
 * Calls syncGetToken("") on the shared LightRequestHelper instance and then downloads with the
 * stored arguments, both on the running thread. The download therefore starts only after the token
 * call returns, and the caller's callback receives the download result.
 */
package com.wellebex.gmubase.network;

import com.wellebex.h5update.H5DownLoadBean;

import org.json.JSONObject;

class DownloadEmptyTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final H5DownLoadBean downLoadBean;

    final String serverFlag;

    final JSONObject reqparams;

    final String filepath;

    final LightRequestCallback callback;

    DownloadEmptyTokenRunnable(LightRequestHelper helper, H5DownLoadBean downLoadBean, String serverFlag, JSONObject reqparams, String filepath, LightRequestCallback callback) {
        this.helper = helper;
        this.downLoadBean = downLoadBean;
        this.serverFlag = serverFlag;
        this.reqparams = reqparams;
        this.filepath = filepath;
        this.callback = callback;
    }

    public void run() {
        // The token call goes through getInstance(), separate from the helper field used for the
        // download.
        LightRequestHelper.getInstance().syncGetToken("");
        helper.download(downLoadBean, serverFlag, reqparams, filepath, callback);
    }
}
