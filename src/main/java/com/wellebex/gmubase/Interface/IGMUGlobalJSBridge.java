/*
 * Contract for a script bridge: scripts are registered per namespace, run directly or by
 * namespace, and execute results go to an IGMUGlobalJSCallback.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface IGMUGlobalJSBridge {
    void init(String type, String js);
    void register(String namespace, String js);
    boolean isRegistered(String namespace);
    void destroy();
    void fireEvent(String event, JSONObject data);
    void executeScript(String js);
    void execute(String namespace, JSONObject args, boolean raw, IGMUGlobalJSCallback callback);
}
