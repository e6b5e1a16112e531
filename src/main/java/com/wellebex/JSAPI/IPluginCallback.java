/*
 * Callback through which native API code sends a call's result back to page JavaScript. Success
 * overloads take a JSONObject or JSONArray payload, and failure overloads take a payload plus an
 * error code. Further variants add error info, extended info or a keepCallback flag. getBundleUrl
 * exposes the page resource root to callers.
 */
package com.wellebex.JSAPI;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IPluginCallback
{
    void sendSuccessInfoJavascript(JSONArray data);
    
    void sendSuccessInfoJavascript(JSONObject data);
    
    void sendSuccessInfoJavascript(JSONArray data, boolean keepCallback);
    
    void sendSuccessInfoJavascript(JSONObject data, boolean keepCallback);
    
    void sendFailInfoJavascript(JSONObject data, String errorCode, String errorInfo);
    
    void sendFailInfoJavascript(String data, String errorCode, boolean keepCallback);
    
    void sendFailInfoJavascript(String data, String errorCode);
    
    void sendFailInfoJavascript(JSONObject data, String errorCode, String errorInfo, boolean keepCallback);
    
    void sendFailInfoJavascript(String data, String errorCode, String errorInfo, String errorExtInfo,
            boolean keepCallback);
    
    void sendFailInfoJavascript(String data, String errorCode, String errorInfo, String errorExtInfo);
    
    /**
     * 获取页面资源的根目录
     */
    String getBundleUrl();
}
