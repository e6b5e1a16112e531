/*
 * Acts as a callback that, when an earlier step finishes, builds the request URL from the server
 * flag and function and issues helper.getWithCheck. The caller's callback is passed through. A
 * malformed URL is reported to that callback as null.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class GetWithCheckCallback implements LightRequestCallback {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    GetWithCheckCallback(LightRequestHelper helper, String serverFlag, String function, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    /**
     * The incoming json is ignored; the URL is rebuilt on each call rather than at construction,
     * so it reflects gateway state at the time the earlier step completes.
     */
    public void onResult(JSONObject json) {
        try {
            URL reqUrl = helper.getGSVUrl(serverFlag, function);
            helper.getWithCheck(reqUrl, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }
}
