package com.wellebex.webgmu.JSAPI;

import android.webkit.WebView;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.webgmu.WebGMUFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Go-back handler. "number" is a count of steps back; it is spent on WebView history first, and
 * the remainder goes to the native page stack.
 */
class NativeJSAPIClosure5 implements Runnable {
    final NativeJSAPI nativeJSAPI;
    JSONObject params = null;

    NativeJSAPIClosure5(NativeJSAPI nativeJSAPI, JSONObject params) {
        this.nativeJSAPI = nativeJSAPI;
        this.params = params;
    }

    /**
     * Success is reported before any navigation, so a later failure is not sent back to JS.
     */
    public void run() {
        // 判断是否有“number”参数
        int delta = 0;
        if (params != null && params.has("number")) {
            // 只要number合法，必定是goBack操作
            try {
                delta = params.getInt("number");
                // Negative values are rejected, and 0 is a silent no-op with no callback at all.
                if (delta < 0) {
                    if (nativeJSAPI.mPluginCallback != null) {
                        nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:number必须为字符串或整数类型的数字");
                    }
                    return;
                }
                if (delta == 0) {
                    return;
                }
            } catch (JSONException e) {
                if (nativeJSAPI.mPluginCallback != null) {
                    nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:number必须为字符串或整数类型的数字");
                }
                return;
            }
        }

        if (nativeJSAPI.mPluginCallback != null) {
            nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }

        Object currentPage = HybridCore.getInstance().getPageManager()
                .getCurrentPage();
        if (currentPage instanceof WebGMUFragment) {
            WebView rootwebview = ((WebGMUFragment) currentPage).getWebView();
            if (rootwebview != null) {
                if (params != null && params.has("number")) {
                    if (rootwebview.canGoBack()) {
                        int number = params.optInt("number", 0);
                        // Worked example: number=5, and the WebView can go back only 2 steps. The
                        // loop stops at number=2, delta becomes 5-2=3, and backForward(3) pops
                        // three pages.
                        if (rootwebview.canGoBackOrForward(-number)) {
                            rootwebview.goBackOrForward(-number);
                            return;
                        }
                        // step back as far as the web history allows; the rest is taken from the page stack
                        while (!rootwebview.canGoBackOrForward(-(--number))) {
                        }
                        // Without a WebView or without history, delta keeps the full count, so
                        // every step goes to the page stack.
                        delta = delta - number;
                        rootwebview.goBackOrForward(-number);
                    }
                } else {
                    // Without "number", a single web history step is preferred over closing the
                    // page.
                    if (rootwebview.canGoBack()) {
                        rootwebview.goBack();
                        return;
                    }
                }
            }
        }
        PageManager manager = HybridCore.getInstance().getPageManager();
        if (params != null && params.has("number")) {
            HybridCore.getInstance().getPageManager().backForward(delta);
        } else {
            manager.back();
        }
    }
}
