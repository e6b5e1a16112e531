package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

/**
 * Reply of the log task poll: the tasks are parsed and their files uploaded.
 */
class AppLogManagerClosure implements LightRequestCallback {
    final AppLogManager manager;

    AppLogManagerClosure(AppLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(JSONObject result) {
        // The reply goes on unchanged, null included; all parsing happens in the manager.
        manager.pareResultJson(result);
    }
}
