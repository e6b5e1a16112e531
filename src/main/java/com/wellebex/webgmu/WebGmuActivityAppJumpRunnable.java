/*
 * Passes an app-jump JSON object to the page's LightJSBridge.onAppJump handler in the activity's
 * WebView.
 */
package com.wellebex.webgmu;

import android.os.Build;

import org.json.JSONObject;

class WebGmuActivityAppJumpRunnable implements Runnable {


    final WebGmuActivity activity;
    final JSONObject jsonObject;

    WebGmuActivityAppJumpRunnable(WebGmuActivity activity, JSONObject jsonObject) {
        super();
        this.activity=activity;
        this.jsonObject=jsonObject;
    }

    public void run() {
        // The script's try/catch stops a page without the handler from throwing.
        // evaluateJavascript is used from API 19, and a javascript: URL before that.
        String script = (new StringBuilder()).append("try{LightJSBridge.onAppJump(").append(jsonObject.toString()).append(");}catch(e){}").toString();
        if (Build.VERSION.SDK_INT >= 19) {
            activity.mWebView.evaluateJavascript(script, null);
        } else {
            activity.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(script).toString());
        }
    }
}
