/*
 * Adapts a DownLoadCallback, created with a destination directory, to a LightRequestCallback, so a
 * download ends with one onResult call carrying a JSONObject for either outcome.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.servicegmu.rpc.callback.DownLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same error-to-JSON mapping as RpcManagerRpcHttpDownloadCallback, but built on DownLoadCallback rather than
 * HttpDownLoadCallback.
 */
class RpcManagerRpcDownloadCallback extends DownLoadCallback {

    final RpcManager rpcManager;
    final   LightRequestCallback callback;
    RpcManagerRpcDownloadCallback(RpcManager rpcManager , String destFileDir ,LightRequestCallback callback) {
        super(destFileDir);
        this.rpcManager = rpcManager;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        JSONObject jsonObject = null;
        try {
            // A message that is itself JSON, such as {"err_no":"-1","err_info":"timeout"} from the
            // retry callbacks, is passed on as that object.
            if (e.getMessage() != null) {
                jsonObject = new JSONObject(e.getMessage());
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("err_no", "-1");
                jsonObject.put("err_info", "");
            }
        } catch (JSONException e1) {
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
        // The JSONObject delivered by DownLoadCallback is forwarded unchanged.
        callback.onResult(response);
    }
}
