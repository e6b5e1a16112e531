/*
 * Bridges a StringCallback to a LightRequestCallback: both the response text and any error are
 * turned into a JSONObject and handed to onResult, so the caller receives JSON objects only, not
 * exceptions or raw strings.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.servicegmu.rpc.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same string-to-JSON forwarding as RpcManagerRpcPostCallback.
 */
class RpcManagerRpcGetCallback extends StringCallback {

    final RpcManager rpcManager;
    final   LightRequestCallback callback;
    RpcManagerRpcGetCallback(RpcManager rpcManager, LightRequestCallback callback) {
        this.rpcManager = rpcManager;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // The error text is expected to be JSON from the wrapping in RpcManagerLightPostRetryCallback or
        // RpcManagerLightDownloadRetryCallback.
        // Anything else falls back to err_no "-1".
        JSONObject jsonObject = null;
        try {
            if (e.getMessage() != null) {
                jsonObject = new JSONObject(e.getMessage());
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", "");
            }
        } catch (JSONException e1) {
            // Here err_info holds the JSON parser's message rather than the original error text.
            e1.printStackTrace();
            jsonObject = new JSONObject();
            try {
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", e1.getMessage());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        callback.onResult(jsonObject);
    }

    @Override
    public void onResponse(String response, int id) {
        // A body that is valid JSON is passed on as parsed; the error shape is used only when
        // parsing fails.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            // A body that is not JSON, such as the text OK, is delivered as
            // {"err_no":"-1","err_info":"OK"}, with the same err_no that failures use.
            e.printStackTrace();
            jsonObject = new JSONObject();
            try {
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", response);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        callback.onResult(jsonObject);
    }
}
