package com.wellebex.webgmu.JSAPI;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

/**
 * Main-thread handler that turns a network worker's messages into JS callbacks. msg.what selects
 * the payload type of msg.obj.
 */
class NativeJSAPIClosure11 extends Handler {
    final NativeJSAPI nativeJSAPI;

    NativeJSAPIClosure11(NativeJSAPI nativeJSAPI, Looper mainLooper) {
        super(mainLooper);
        this.nativeJSAPI = nativeJSAPI;
    }

    @Override public void handleMessage(Message msg) {
        // With no callback registered, every message is dropped.
        if (nativeJSAPI.mPluginCallback != null) {
            // 10001 carries no payload, 10002 an Integer server status, 10004 a String, and 10003
            // the JSONObject result. A mismatched obj throws ClassCastException.
            if (msg.what == 10001) {
                nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                        null, "10002", "参数格式不正确:[url]不是有效的http/https地址!");
            } else if (msg.what == 10002) {
                int res = (Integer) msg.obj;
                nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                        null, "10004", "API内部错误:连接问题,服务器返回:" + res);
            } else if (msg.what == 10004) {
                String temMsg = (String) msg.obj;
                nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                        null, "10004", "API内部错误:" + temMsg);
            } else if (msg.what == 10003) {
                JSONObject resObj = (JSONObject) msg.obj;
                nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript(resObj);
            }
        }
    }
}
