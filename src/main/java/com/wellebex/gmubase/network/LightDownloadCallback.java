package com.wellebex.gmubase.network;

import org.json.JSONObject;

/**
 * Result of a file download through LightRequestHelper.httpDownload: result 0 when the file was
 * saved, -1 when it was not; jsonResp is the reply as text (null on failure).
 */
public interface LightDownloadCallback extends LightRequestCallback {

    void onDownloadResp(int result, String jsonResp);

    @Override
    default void onResult(JSONObject result) {
        // error_no takes precedence over err_no. A reply with neither counts as success, and a
        // null reply counts as failure.
        boolean ok = result != null && result.optInt("error_no", result.optInt("err_no", 0)) == 0;
        onDownloadResp(ok ? 0 : -1, result == null ? null : result.toString());
    }
}
