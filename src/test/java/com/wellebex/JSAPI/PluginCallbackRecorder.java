package com.wellebex.JSAPI;

import org.json.JSONArray;
import org.json.JSONObject;

/** The page's side of a JS API call: keeps the last success object and the last error code answered. */
public class PluginCallbackRecorder implements IPluginCallback {
    /**
     * Each call overwrites these, so only the latest values remain; successes given as arrays
     * aren't recorded.
     */
    public JSONObject success;
    public String failCode;

    public void sendSuccessInfoJavascript(JSONArray data) { }
    public void sendSuccessInfoJavascript(JSONObject data) { success = data; }
    public void sendSuccessInfoJavascript(JSONArray data, boolean keepCallback) { }
    public void sendSuccessInfoJavascript(JSONObject data, boolean keepCallback) { success = data; }
    /**
     * Every fail overload records only the error code, whatever else it carries.
     */
    public void sendFailInfoJavascript(JSONObject data, String errorCode, String errorInfo) { failCode = errorCode; }
    public void sendFailInfoJavascript(String data, String errorCode, boolean keepCallback) { failCode = errorCode; }
    public void sendFailInfoJavascript(String data, String errorCode) { failCode = errorCode; }
    public void sendFailInfoJavascript(JSONObject data, String errorCode, String errorInfo, boolean keepCallback) { failCode = errorCode; }
    public void sendFailInfoJavascript(String data, String errorCode, String errorInfo, String errorExtInfo, boolean keepCallback) { failCode = errorCode; }
    public void sendFailInfoJavascript(String data, String errorCode, String errorInfo, String errorExtInfo) { failCode = errorCode; }
    public String getBundleUrl() { return null; }
}
