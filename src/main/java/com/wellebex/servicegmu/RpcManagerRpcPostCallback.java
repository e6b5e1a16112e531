/*
 * Turns the string result of a StringCallback into a JSONObject for a LightRequestCallback, so
 * success and failure both reach the caller through the same onResult method.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.servicegmu.rpc.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RpcManagerRpcPostCallback extends StringCallback {

    final RpcManager rpcManager;
    final LightRequestCallback callback;

    RpcManagerRpcPostCallback(RpcManager rpcManager, LightRequestCallback callback) {
        this.rpcManager = rpcManager;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        JSONObject jsonObject = null;
        try {
            // An error message that is JSON, as built by the retry callbacks, is parsed and
            // forwarded as that object.
            if (e.getMessage() != null) {
                jsonObject = new JSONObject(e.getMessage());
            } else {
                // A missing message still gives the caller err_no "-1", here with an empty
                // err_info.
                jsonObject = new JSONObject();
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", "");
            }
        } catch (JSONException e1) {
            // Non-JSON message text is dropped; err_info carries the parser's error message
            // instead.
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
            // A JSON reply body is forwarded as parsed.
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            // A reply that is not JSON keeps its raw text in err_info under err_no "-1", so
            // callers see it in the same shape as a failure.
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
