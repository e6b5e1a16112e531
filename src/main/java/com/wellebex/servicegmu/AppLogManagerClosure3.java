package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

/**
 * Reply of one log file upload.
 */
class AppLogManagerClosure3 implements LightRequestCallback {
    final AppLogManager manager;
    final long id;

    AppLogManagerClosure3(AppLogManager manager, long id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void onResult(JSONObject result) {
        // The upload result is only logged. Neither success nor failure changes any state here.
        LogUtils.d("AppLogManager", "upload log file " + id + ": " + result);
    }
}
