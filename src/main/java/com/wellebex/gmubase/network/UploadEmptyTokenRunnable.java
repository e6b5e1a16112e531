/*
 * Calls syncGetToken("") on the shared helper instance, then uploads the file at filepath to the
 * URL built from the server flag and function. It uses helper.upload with the stored parameters
 * and callback. If the URL cannot be built, the callback receives null and nothing is logged.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;

import org.json.JSONObject;

class UploadEmptyTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final String filepath;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    UploadEmptyTokenRunnable(LightRequestHelper helper, String serverFlag, String function, String filepath, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.filepath = filepath;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("");
        try {
            helper.upload(helper.getGSVUrl(serverFlag, function), filepath, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            callback.onResult(null);
        }
    }
}
