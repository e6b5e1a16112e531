package com.wellebex.webgmu.JSAPI;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the "web_perfor" runtime config as a JSON object.
 */
class NativeJSAPIClosure9 implements Runnable {
    final NativeJSAPI nativeJSAPI;

    NativeJSAPIClosure9(NativeJSAPI nativeJSAPI) {
        this.nativeJSAPI = nativeJSAPI;
    }

    @Override public void run() {
        String config = AppConfig.getRuntimeConfig("web_perfor");
        // An empty config, or one that does not parse, sends no callback at all.
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                if (nativeJSAPI.mPluginCallback != null) {
                    nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
