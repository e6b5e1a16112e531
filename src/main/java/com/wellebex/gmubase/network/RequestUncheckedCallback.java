/*
 * Callback that, once an earlier step finishes, builds the URL from the server flag and function
 * and calls helper.requestUnCheck with the stored parameters and caller callback.
 * MalformedURLException is caught and turned into a null result for the caller, with nothing
 * logged.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class RequestUncheckedCallback implements LightRequestCallback {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    RequestUncheckedCallback(LightRequestHelper helper, String serverFlag, String function, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    /**
     * The json argument is ignored; a null result from the earlier step still leads to the request
     * being sent.
     */
    public void onResult(JSONObject json) {
        try {
            URL reqUrl = helper.getGSVUrl(serverFlag, function);
            helper.requestUnCheck(reqUrl, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            callback.onResult(null);
        }
    }
}
