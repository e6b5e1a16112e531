/*
 * Wraps a GET callback to retry once after a token-expiry error. When the result's "err_info"
 * contains the token-expiry marker, it starts a new thread that refreshes the token and repeats
 * the same GET. Every other result, including null, goes straight to the caller's callback.
 */
package com.wellebex.gmubase.network;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

class TokenExpiredRetryGetCallback implements LightRequestCallback {
    final LightRequestHelper helper;

    final URL url;

    final String flag;

    final JSONObject params;

    final LightRequestCallback callback;

    TokenExpiredRetryGetCallback(LightRequestHelper helper, URL url, String flag, JSONObject params, LightRequestCallback callback) {
        this.helper = helper;
        this.url = url;
        this.flag = flag;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResult(JSONObject result) {
        // optString can return an empty string even when the key exists, so the isEmpty check
        // keeps an empty err_info from being treated as expiry.
        if (result != null && result.has("err_info")) {
            String errStr = result.optString("err_info");
            if (!TextUtils.isEmpty(errStr) && errStr.contains("token过期")) {
                // The token call and retry run on a fresh thread, so onResult returns immediately;
                // the caller's callback is then called later from that thread.
                new Thread(new TokenExpiredRetryGetRunnable(this)).start();
                return;
            }
        }
        callback.onResult(result);
    }
}
