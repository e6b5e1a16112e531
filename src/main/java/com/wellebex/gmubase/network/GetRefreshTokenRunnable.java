/*
 * Calls syncGetToken("refresh_token") and then issues a GET built from the server flag and
 * function name. The URL comes from helper.getGSVUrl and is sent through helper.get with the
 * stored parameters and callback. If building the URL throws MalformedURLException, the callback
 * receives null instead, so that failure still produces an answer.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class GetRefreshTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    GetRefreshTokenRunnable(LightRequestHelper helper, String serverFlag, String function, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("refresh_token");
        try {
            // The URL is built only after the token call, so any state that call changes is
            // visible to getGSVUrl.
            URL reqUrl = helper.getGSVUrl(serverFlag, function);
            helper.get(reqUrl, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }
}
