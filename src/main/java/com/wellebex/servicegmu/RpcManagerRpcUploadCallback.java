/*
 * Converts upload results from a StringCallback into JSONObjects for a LightRequestCallback;
 * responses and errors both end in one onResult call.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.servicegmu.rpc.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RpcManagerRpcUploadCallback extends StringCallback {

    final RpcManager rpcManager;
    final LightRequestCallback callback;

    RpcManagerRpcUploadCallback(RpcManager rpcManager, LightRequestCallback callback) {
        this.rpcManager = rpcManager;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        JSONObject jsonObject = null;
        try {
            // When the error message is a JSON string, for example the wrapped timeout or
            // connection error, it is passed on as that object.
            if (e.getMessage() != null) {
                jsonObject = new JSONObject(e.getMessage());
            } else {
                // A null message is reported as err_no "-1" with an empty err_info.
                jsonObject = new JSONObject();
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", "");
            }
        } catch (JSONException e1) {
            // If the message is not JSON, err_info holds the parser's error text and the original
            // message is lost.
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
        JSONObject jsonObject = null;
        try {
            // The server's reply is expected to be JSON and is forwarded as parsed.
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            // For a reply that cannot be parsed, the raw text goes into err_info beside err_no
            // "-1".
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
