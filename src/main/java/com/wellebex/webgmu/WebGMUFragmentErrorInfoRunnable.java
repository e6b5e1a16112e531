/*
 * Builds a JSON error description from the codes held by the error-page bridge. It then returns
 * that description to page script as the result of the call named by callbackId, by running
 * LightJSBridge.callbackFromNative in the error-page WebView.
 */
package com.wellebex.webgmu;

import android.os.Build;
import android.webkit.ValueCallback;

import com.wellebex.gmubase.utils.GmuUtils;

import org.json.JSONObject;

class WebGMUFragmentErrorInfoRunnable implements Runnable {


    final WebGMUFragment.ErrorPageJsInterface bridge;
    final String callbackId;

    WebGMUFragmentErrorInfoRunnable(WebGMUFragment.ErrorPageJsInterface bridge, String callbackId) {
        super();
        this.bridge=bridge;
        this.callbackId=callbackId;
    }

    public void run() {
        JSONObject errorJsonObject = GmuUtils.getErrorInfoJSON(bridge.gmuErrorCode, bridge.sysErrorCode, bridge.sysErrorMsg);
        // evaluateJavascript exists only from API level 19, so older versions run the same call
        // through a javascript: URL.
        if (Build.VERSION.SDK_INT >= 19) {
            // If there is no error page, nothing is sent.
            if(bridge.fragment.mErrorPage!=null) {
                bridge.fragment.mErrorPage.evaluateJavascript((new StringBuilder()).append("LightJSBridge.callbackFromNative('").append(callbackId).append("',").append(errorJsonObject.toString()).append(")").toString(), (ValueCallback<String>) null);
            }
        } else {
            if(bridge.fragment.mErrorPage!=null) {
                bridge.fragment.mErrorPage.loadUrl((new StringBuilder()).append("javascript:LightJSBridge.callbackFromNative('").append(callbackId).append("',").append(errorJsonObject.toString()).append(")").toString());
            }
        }
    }
}
