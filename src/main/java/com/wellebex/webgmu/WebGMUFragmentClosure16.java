package com.wellebex.webgmu;

import android.os.Build;

import org.json.JSONObject;

/**
 * Sends an app-jump payload to the page's LightJSBridge.onAppJump.
 */
class WebGMUFragmentClosure16 implements Runnable {


    final WebGMUFragment fragment;
    final JSONObject jsonObject;

    WebGMUFragmentClosure16(WebGMUFragment webgmufragment, JSONObject jsonobject) {
        super();
        fragment=webgmufragment;
        jsonObject=jsonobject;
    }

    public void run() {
        String s = (new StringBuilder()).append("try{LightJSBridge.onAppJump(").append(jsonObject.toString()).append(");}catch(e){}").toString();
        // evaluateJavascript exists from API 19; older devices use a javascript: URL instead.
        if (Build.VERSION.SDK_INT >= 19) {
            fragment.mWebView.evaluateJavascript(s, null);
        } else {
            fragment.mWebView.loadUrl((new StringBuilder()).append("javascript:").append(s).toString());
        }
    }
}
