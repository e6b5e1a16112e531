package com.wellebex.gmubase.network;

import java.net.MalformedURLException;

import org.json.JSONObject;

/**
 * Calls syncGetToken("refresh_token") on the shared helper instance, then uploads the file at
 * filepath to the URL from getGSVUrl using the stored parameters and callback. The upload begins
 * only after the token call returns, and a MalformedURLException is reported to the callback as
 * null without logging.
 */
class UploadRunnable implements Runnable {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final String filepath;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    UploadRunnable(LightRequestHelper helper, String serverFlag, String function, String filepath, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.filepath = filepath;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("refresh_token");
        try {
            helper.upload(helper.getGSVUrl(serverFlag, function), filepath, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            callback.onResult(null);
        }
    }
}
