/*
 * Implements LightRequestCallback as a sink that ignores the result, for requests whose reply is
 * not needed.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

final class RpcManagerGetConfigCallback implements LightRequestCallback {
    @Override
    public void onResult(JSONObject result) {
        // 空回调，不处理结果
    }
}
