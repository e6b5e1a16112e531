/*
 * Exposes page-callable log methods that write the string under "content" to LogUtils at the
 * chosen level, using the tag "Light". Each call reports success or failure through one
 * IPluginCallback. The callback is a static field shared by all instances, so setPluginCallback
 * must run before any log call for results to reach the page.
 */
package com.wellebex.JSAPI;

import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志打印api
 */
public class LogJSAPI
{
    private static IPluginCallback mPluginCallback;
    
    public static void setPluginCallback(IPluginCallback callback)
    {
        mPluginCallback = callback;
    }
    
    public void info(JSONObject params)
    {
       print("info", params);
    }
    
    public void debug(JSONObject params)
    {
       print("debug", params);
    }
    
    public void warn(JSONObject params)
    {
       print("warn", params);
    }
    public void error(JSONObject params)
    {
       print("error", params);
    }
    
    public void verbose(JSONObject params)
    {
       print("verbose", params);
    }
    
    /**
     * The validation order decides the error code. A null params or a missing "content" key gives
     * "10001", while a JSON null or non-String content gives "10002". For example, {"content":5}
     * yields "10002" and {} yields "10001". With no callback set, neither failures nor successes
     * are reported.
     */
    public void print(String type, JSONObject params) {
        try {
            if(params != null && params.has("content")) {
                if(!params.isNull("content")) {
                    if (params.get("content") instanceof String) {
                        String content = params.getString("content");
                        // A type outside the five known names logs nothing but still falls through
                        // to the success report below.
                        if("info".equals(type)) {
                            LogUtils.i("Light", content, true);
                        } else if("warn".equals(type)) {
                            LogUtils.w("Light", content, true);
                        } else if("debug".equals(type)) {
                            LogUtils.d("Light", content, true);
                        } else if("error".equals(type)) {
                            LogUtils.e("Light", content, true);
                        } else if("verbose".equals(type)) {
                            LogUtils.v("Light", content, true);
                        }
                        
                        if (mPluginCallback != null) {
                            mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
                        }
                    } else if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002",
                                "参数格式不正确:content应为String类型");
                    }
                } else if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:content应为String类型");
                }
            } else if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[content]");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004",
                    "API内部错误:" + e.getMessage());
        }
    }
}
