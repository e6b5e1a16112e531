/*
 * Calls syncGetToken("refresh_token") on the shared helper instance, then builds the URL from the
 * flag and function and calls helper.requestUnCheck with the stored parameters and callback. If
 * building the URL fails with MalformedURLException, the callback receives null and nothing is
 * logged. The steps run in order on the executing thread.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class RequestUncheckedRefreshTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    RequestUncheckedRefreshTokenRunnable(LightRequestHelper helper, String serverFlag, String function, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("refresh_token");
        try {
            URL reqUrl = helper.getGSVUrl(serverFlag, function);
            helper.requestUnCheck(reqUrl, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            callback.onResult(null);
        }
    }
}
