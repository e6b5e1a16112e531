/*
 * Validates a JSON event request coming from the JavaScript side and forwards it to
 * InformationCollection. sendEvent checks event, then attributes, then duration, and stops at the
 * first bad field with a fail callback. Only when all three pass and the collector exists does it
 * send the event and report success. Every outcome goes through the one static callback, so
 * setPluginCallback must run before sendEvent.
 */
package com.wellebex.gmubase.buryingPoint;

import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * api调用类
 */
public class LightJSAPI {
    /**
     * Static, so a callback set through any instance replaces it for all instances.
     */
    private static IPluginCallback mPluginCallback;

	public void setPluginCallback(IPluginCallback pluginCallback) {
		mPluginCallback = pluginCallback;
	}

    public void sendEvent(JSONObject parm) {
        // Default code for internal failures: a missing collector or a JSONException.
        String errorCode = "10004";
        try {
            if (parm == null || !parm.has("event")) {
                errorCode = "10001";
                mPluginCallback.sendFailInfoJavascript(null, errorCode, "缺少必要的参数:[event]");
                return;
            }
            String event = parm.getString("event");
            event = event.trim();
            // After trimming, "  " becomes empty. The literal "null" is rejected too, because
            // getString turns a JSON null into that text.
            if (TextUtils.isEmpty(event) || event.equals("null")) {
                errorCode = "10002";
                mPluginCallback.sendFailInfoJavascript(null, errorCode, "参数格式不正确:[event]不能为空");
                return;
            }
            HashMap<String, String> segmentationMap = new HashMap<String, String>();
            if (parm.has("attributes")) {
                if (parm.get("attributes") instanceof JSONObject) {
                    JSONObject segments = parm.optJSONObject("attributes");
                    Iterator<String> it = segments.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        // getString turns non-string values into text, so {"n":1} stores "1".
                        String value = segments.getString(key);
                        segmentationMap.put(key, value);
                    }
                } else {// 例如:带有参数attributes为""
                    errorCode = "10002";
                    mPluginCallback.sendFailInfoJavascript(null, errorCode, "参数格式不正确:[attributes]");
                    return;
                }
            }
            long duration = 0;
            if(parm.has("duration")) {
                // Only an Integer is accepted, so 1.5 or the string "10" fails with 10002. An
                // absent duration stays 0.
                if(parm.get("duration") instanceof Integer) {
                    String durationString = String.valueOf(parm.optInt("duration"));
                    duration = Long.parseLong(durationString);
                }else {
                    errorCode = "10002";
                    mPluginCallback.sendFailInfoJavascript(null, errorCode, "参数格式不正确:[duration]");
                    return;
                }
            }
            // With no collector instance, nothing is sent and the default code 10004 is reported.
            if(InformationCollection.getInstance() != null) {
                InformationCollection.getInstance().sendEvent(event,segmentationMap,duration);
                mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
            }else {
                mPluginCallback.sendFailInfoJavascript(null, errorCode, "API内部错误:"+"埋点服务未设置");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, errorCode, "API内部错误:" + e.getMessage());
        }
    }

}
