/*
 * Calls syncGetToken("") on the shared helper instance, then builds the URL and sends
 * helper.requestUnCheck with the stored parameters and callback, all on the running thread. A
 * MalformedURLException from getGSVUrl is passed to the callback as null without logging, so the
 * caller still gets a single answer on that path.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

class RequestUncheckedEmptyTokenRunnable implements Runnable {
    final LightRequestHelper helper;

    final String serverFlag;

    final String function;

    final JSONObject reqparams;

    final LightRequestCallback callback;

    RequestUncheckedEmptyTokenRunnable(LightRequestHelper helper, String serverFlag, String function, JSONObject reqparams, LightRequestCallback callback) {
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
            helper.requestUnCheck(reqUrl, serverFlag, reqparams, callback);
        } catch (MalformedURLException e) {
            callback.onResult(null);
        }
    }
}
