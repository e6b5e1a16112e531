/*
 * Calls syncGetToken("refresh_token") on the shared helper instance and then runs the download
 * with the stored arguments. The two calls run in sequence on one thread, so the download starts
 * only after the token call has returned, and the caller's callback receives the download outcome.
 */
package com.wellebex.gmubase.network;

import com.wellebex.h5update.H5DownLoadBean;

import org.json.JSONObject;

class DownloadRefreshTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final H5DownLoadBean downLoadBean;

    final String serverFlag;

    final JSONObject reqparams;

    final String filepath;

    final LightRequestCallback callback;

    DownloadRefreshTokenRunnable(LightRequestHelper helper, H5DownLoadBean downLoadBean, String serverFlag, JSONObject reqparams, String filepath, LightRequestCallback callback) {
        this.helper = helper;
        this.downLoadBean = downLoadBean;
        this.serverFlag = serverFlag;
        this.reqparams = reqparams;
        this.filepath = filepath;
        this.callback = callback;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("refresh_token");
        helper.download(downLoadBean, serverFlag, reqparams, filepath, callback);
    }
}
