package com.wellebex.webgmu.JSAPI;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * native.* page control: go back N steps, screen orientation, supported orientations, main tab,
 * GMU language and the web_perfor config. The work runs on the main thread.
 */
public class NativeJSAPI {

    IPluginCallback mPluginCallback;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /** native.goBack {number}: web history first, the rest from the page stack. */
    public void goBack(JSONObject params) {
        // The step count is read inside the posted work; params may be null here.
        mHandler.post(new NativeJSAPIClosure5(this, params));
    }

    /** native.setScreenOrientation {orientation: portrait | landscape_right | landscape_left}. */
    public void setScreenOrientation(JSONObject params) {
        // The page is checked before the orientation, so a page that is not a PageBaseFragment
        // reports 10004 even when the orientation value is also bad.
        Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
        String orientation = params == null ? "" : params.optString("orientation");
        if (!(page instanceof PageBaseFragment)) {
            fail("10004", "API内部错误:当前页面不支持");
            return;
        }
        // "landscape" is taken as an alias of landscape_right.
        if ("landscape_right".equals(orientation) || "landscape".equals(orientation)) {
            mHandler.post(new NativeJSAPIClosure(this, page));
        } else if ("landscape_left".equals(orientation)) {
            mHandler.post(new NativeJSAPIClosure2(this, page));
        } else if ("portrait".equals(orientation)) {
            mHandler.post(new NativeJSAPIClosure3(this, page));
        } else {
            // Any other value, including a missing orientation (""), fails with 10002 and nothing
            // is posted.
            fail("10002", "参数格式不正确:[orientation]");
            return;
        }
        // Success is sent once the change is posted, before the orientation actually changes.
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** native.setSupportScreenOrientation {supportScreenOrientation: [...], hideVirtualKey}. */
    public void setSupportScreenOrientation(JSONObject params) {
        // Only the presence of the array is checked; its entries are read by the posted work.
        JSONArray array = params == null ? null : params.optJSONArray("supportScreenOrientation");
        if (array == null) {
            fail("10001", "缺少必要的参数:[supportScreenOrientation]");
            return;
        }
        mHandler.post(new NativeJSAPIClosure4(this, params, array));
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** native.switchTab {index}. */
    public void switchTab(JSONObject params) {
        // Only a null params is rejected. A missing index key is left to the posted work, which
        // sends its own reply.
        if (params == null) {
            fail("10001", "缺少必要的参数:[index]");
            return;
        }
        mHandler.post(new NativeJSAPIClosure7(this, params));
    }

    /** native.setLanguage {language: system | default | zh-Hans | zh-Hant | ja | en}. */
    public void setLanguage(JSONObject params) {
        // params goes on unchanged and may be null.
        mHandler.post(new NativeJSAPIClosure10(this, params));
    }

    /** native.getWebPerforConfig: the "web_perfor" runtime config. */
    public void getWebPerforConfig(JSONObject params) {
        mHandler.post(new NativeJSAPIClosure9(this));
    }

    /**
     * With no callback set, failures are dropped silently.
     */
    private void fail(String code, String info) {
        if (mPluginCallback != null) {
            mPluginCallback.sendFailInfoJavascript(null, code, info);
        }
    }
}
