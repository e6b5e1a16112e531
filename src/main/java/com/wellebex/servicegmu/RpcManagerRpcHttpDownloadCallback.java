/*
 * Adapts an HttpDownLoadCallback, created with a destination directory, to a LightRequestCallback:
 * the success JSON is forwarded as is, and errors are turned into JSON before one onResult call.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.servicegmu.rpc.callback.HttpDownLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RpcManagerRpcHttpDownloadCallback extends HttpDownLoadCallback {

    final RpcManager rpcManager;
    final  LightRequestCallback callback;
    RpcManagerRpcHttpDownloadCallback(RpcManager rpcManager, String destFileDir ,LightRequestCallback callback) {
        super(destFileDir);
        this.rpcManager = rpcManager;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        JSONObject jsonObject = null;
        try {
            // Messages that already hold JSON, as wrapped by the retry callbacks, become the
            // result object directly.
            if (e.getMessage() != null) {
                jsonObject = new JSONObject(e.getMessage());
            } else {
                // With a null message, err_info is an empty string under err_no "-1".
                jsonObject = new JSONObject();
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", "");
            }
        } catch (JSONException e1) {
            // Text that does not parse as JSON is replaced by the parser's error message, under
            // err_no "-1".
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
    public void onResponse(JSONObject response, int id) {
        // The JSONObject from HttpDownLoadCallback reaches the caller without change.
        callback.onResult(response);
    }
}
