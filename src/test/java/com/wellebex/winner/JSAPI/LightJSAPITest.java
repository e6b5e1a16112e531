package com.wellebex.winner.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.common.manager.HsActivityManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** winner's light-app bridge: writeData / readData as an H5 page calls them. */
@RunWith(RobolectricTestRunner.class)
public class LightJSAPITest {

    private final Recorder callback = new Recorder();

    @Test
    public void writtenValueIsReadBackAndAMissingKeyIsRefused() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        HsActivityManager.getInstance().pushActivity(top);
        LightJSAPI.setPluginCallback(callback);
        LightJSAPI api = new LightJSAPI();

        api.writeData(new JSONObject("{\"key\":\"theme\",\"value\":\"night\"}"));
        api.readData(new JSONObject("{\"key\":\"theme\"}"));
        assertEquals("night", callback.success.optString("value"));
        assertNull(callback.failCode);

        api.readData(new JSONObject("{}"));
        assertEquals("-1", callback.failCode);
        HsActivityManager.getInstance().removeActivity(top);
        LightJSAPI.setPluginCallback(null);
    }

    static class Recorder implements IPluginCallback {
        JSONObject success;
        String failCode;

        public void sendSuccessInfoJavascript(JSONArray data) { }
        public void sendSuccessInfoJavascript(JSONObject data) { success = data; }
        public void sendSuccessInfoJavascript(JSONArray data, boolean keepCallback) { }
        public void sendSuccessInfoJavascript(JSONObject data, boolean keepCallback) { success = data; }
        public void sendFailInfoJavascript(JSONObject data, String errorCode, String errorInfo) { failCode = errorCode; }
        public void sendFailInfoJavascript(String data, String errorCode, boolean keepCallback) { failCode = errorCode; }
        public void sendFailInfoJavascript(String data, String errorCode) { failCode = errorCode; }
        public void sendFailInfoJavascript(JSONObject data, String errorCode, String errorInfo, boolean keepCallback) { failCode = errorCode; }
        public void sendFailInfoJavascript(String data, String errorCode, String errorInfo, String errorExtInfo, boolean keepCallback) { failCode = errorCode; }
        public void sendFailInfoJavascript(String data, String errorCode, String errorInfo, String errorExtInfo) { failCode = errorCode; }
        public String getBundleUrl() { return null; }
    }
}
