package com.wellebex.webgmu.JSAPI;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONObject;

/**
 * head.* header and status bar control of the current page: show, alpha, colour, status bar
 * hidden, and a search header whose clicks come back to the page. The work runs on the main
 * thread.
 */
public class HeadJSAPI {

    IPluginCallback mPluginCallback;

    final ISearchHeaderCallBack searchHeaderCallBack = new HeadJSAPIClosure8(this);

    /**
     * Header views may be touched only on the main thread, so every change is posted here whatever
     * thread the call arrives on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /** head.setHeader {show, alpha, statusBarHidden, statusBarStyle}. */
    public void setHeader(JSONObject params) {
        // A null params becomes an empty object, so the posted work never sees null. No reply is
        // sent here; the posted work answers the page.
        mHandler.post(new HeadJSAPIClosure10(this, params == null ? new JSONObject() : params));
    }

    /** head.setAlpha {alpha: 0..1}. */
    public void setAlpha(JSONObject params) {
        mHandler.post(new HeadJSAPIClosure11(this, params == null ? new JSONObject() : params));
    }

    /** head.setBackgroundColor {color: "#rrggbb"}. */
    public void setBackgroundColor(JSONObject params) {
        String color = params == null ? "" : params.optString("color");
        if (TextUtils.isEmpty(color)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[color]");
            }
            return;
        }
        // The colour string is not checked here. Success is sent right after posting, before the
        // colour is applied.
        mHandler.post(new HeadJSAPIClosure6(this, color));
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** head.hideStatusBar / head.showStatusBar on the current fragment page. */
    public void hideStatusBar(JSONObject params) {
        setStatusBar(true);
    }

    public void showStatusBar(JSONObject params) {
        setStatusBar(false);
    }

    private void setStatusBar(boolean hidden) {
        // The page is read on the calling thread. A page that is not a PageBaseFragment fails at
        // once and nothing is posted.
        Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
        if (!(page instanceof PageBaseFragment)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:当前页面不支持");
            }
            return;
        }
        mHandler.post(hidden ? new HeadJSAPIClosure(this, page) : new HeadJSAPIClosure2(this, page));
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** head.setSearchHeader {placeholder, ...}: clicks are sent back with keepCallback. */
    public void setSearchHeader(JSONObject params) {
        // params goes on unchanged and may be null.
        mHandler.post(new HeadJSAPIClosure9(this, params));
    }
}
