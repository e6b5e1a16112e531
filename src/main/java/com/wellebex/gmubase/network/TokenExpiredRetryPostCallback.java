/*
 * Mirrors the GET retry wrapper for POST requests. An "err_info" containing the token-expiry
 * marker starts a thread that refreshes the token and reposts with the same URL, flag and
 * parameters. Any other result, including null or a missing "err_info", is passed unchanged to the
 * caller's callback on the current thread.
 */
package com.wellebex.gmubase.network;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

class TokenExpiredRetryPostCallback implements LightRequestCallback {
    final LightRequestHelper helper;

    final URL url;

    final String flag;

    final JSONObject params;

    final LightRequestCallback callback;

    TokenExpiredRetryPostCallback(LightRequestHelper helper, URL url, String flag, JSONObject params, LightRequestCallback callback) {
        this.helper = helper;
        this.url = url;
        this.flag = flag;
        this.params = params;
        this.callback = callback;
    }

    public void onResult(JSONObject result) {
        if (result != null && result.has("err_info")) {
            String errStr = result.optString("err_info");
            if (!TextUtils.isEmpty(errStr)
                    && errStr.contains("token过期")) {
                // Returning right after starting the thread keeps the caller's callback from also
                // receiving the expired-token result.
                new Thread(new TokenExpiredRetryPostRunnable(this)).start();
                return;
            }
        }
        callback.onResult(result);
    }
}
