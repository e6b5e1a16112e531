/*
 * Callback that, when an earlier step reports, uploads the file at filepath to a URL built from
 * the server flag and function. It uses helper.upload with the stored parameters and caller
 * callback. A MalformedURLException from getGSVUrl is delivered to that callback as null.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;

import org.json.JSONObject;

class UploadCallback implements LightRequestCallback {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final String filepath;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    UploadCallback(LightRequestHelper helper, String serverFlag, String function, String filepath, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.filepath = filepath;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    /**
     * The result argument is ignored, and the URL is built at this point, so it uses whatever
     * gateway settings are current when the earlier step completes.
     */
    public void onResult(JSONObject result) {
        try {
            helper.upload(helper.getGSVUrl(serverFlag, function), filepath, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            callback.onResult(null);
        }
    }
}
