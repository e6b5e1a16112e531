/*
 * Calls syncGetToken("") on the shared helper, then builds the URL from the server flag and
 * function and sends helper.getWithCheck with the stored parameters and callback. If getGSVUrl
 * throws MalformedURLException, the stack trace is printed and the callback gets null. The token
 * call always runs before the URL is built.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class GetWithCheckEmptyTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    GetWithCheckEmptyTokenRunnable(LightRequestHelper helper, String serverFlag, String function, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run() {
        LightRequestHelper.getInstance().syncGetToken("");
        try {
            URL reqUrl = helper.getGSVUrl(serverFlag, function);
            helper.getWithCheck(reqUrl, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }
}
