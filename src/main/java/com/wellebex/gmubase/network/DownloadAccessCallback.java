/*
 * Waits for an earlier step to report and then queues a download on the helper's thread pool. It
 * uses the bean, server flag, parameters, file path and caller callback captured at construction.
 */
package com.wellebex.gmubase.network;

import com.wellebex.h5update.H5DownLoadBean;

import org.json.JSONObject;

class DownloadAccessCallback implements LightRequestCallback {
    final LightRequestHelper helper;

    final H5DownLoadBean downLoadBean;

    final String serverFlag;

    final JSONObject reqparams;

    final String filepath;

    final LightRequestCallback callback;

    DownloadAccessCallback(LightRequestHelper helper, H5DownLoadBean downLoadBean, String serverFlag, JSONObject reqparams, String filepath, LightRequestCallback callback) {
        this.helper = helper;
        this.downLoadBean = downLoadBean;
        this.serverFlag = serverFlag;
        this.reqparams = reqparams;
        this.filepath = filepath;
        this.callback = callback;
    }

    /**
     * The incoming JSON is ignored, and even a null result still triggers the download; the caller
     * hears back only through the stored callback.
     */
    public void onResult(JSONObject jsonObject) {
        helper.mThreadPool.submit(new DownloadAccessCallbackRunnable(this));
    }

}
