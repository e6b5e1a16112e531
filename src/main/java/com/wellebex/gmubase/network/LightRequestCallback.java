package com.wellebex.gmubase.network;

import org.json.JSONObject;

/**
 * Result of a Light gateway request. LightRequestHelper calls onResult; a callback may override
 * onResult, onLightRequestResp or onResponse, each form handing on to the next.
 */
public interface LightRequestCallback {

    default void onResult(JSONObject result) {
        onLightRequestResp(result);
    }

    default void onLightRequestResp(JSONObject jsonObject) {
        onResponse(jsonObject, jsonObject == null ? null : jsonObject.optString("offid", null),
                jsonObject == null ? 0 : jsonObject.optInt("offver", 0));
    }

    default void onResponse(JSONObject object, String offid, int offver) {
    }
}
