package com.wellebex.gmubase.network;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * Result of a Light gateway request. LightRequestHelper calls onResult; a callback may override
 * onResult, onLightRequestResp or onResponse, each form handing on to the next.
 */
public interface LightRequestCallback {

    /** error_no of a gateway reply that asks for a token first. */
    int HTTP_RES_NEED_TOKEN = 401;
    /** error_no of a gateway reply that asks for the token to be refreshed. */
    int HTTP_RES_NEED_REFRESHTOKEN = 402;

    /**
     * A callback that overrides onResult skips both later forms, so these defaults then never call
     * onResponse.
     */
    default void onResult(JSONObject result) {
        onLightRequestResp(result);
    }

    default void onLightRequestResp(JSONObject jsonObject) {
        // offid and offver come from the reply itself. A null reply gives null and 0.
        onResponse(jsonObject, jsonObject == null ? null : jsonObject.optString("offid", null),
                jsonObject == null ? 0 : jsonObject.optInt("offver", 0));
    }

    default void onResponse(JSONObject object, String offid, int offver) {
    }

    /** Failure of an aquery-style request; the gateway requests report failures through onResult. */
    default void onError(String offid, int ver, AjaxStatus status) {
    }
}
