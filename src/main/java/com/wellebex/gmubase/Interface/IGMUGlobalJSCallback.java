/*
 * Receives the JSONObject result of an IGMUGlobalJSBridge execute call.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface IGMUGlobalJSCallback {
    void onResult(JSONObject result);
}
