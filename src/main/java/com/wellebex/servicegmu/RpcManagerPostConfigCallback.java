package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

/**
 * No-op callback for callers that ignore the result.
 */
final class RpcManagerPostConfigCallback implements LightRequestCallback {

    @Override
    public void onResult(JSONObject result) {
        // 空回调，不处理结果
    }
}
