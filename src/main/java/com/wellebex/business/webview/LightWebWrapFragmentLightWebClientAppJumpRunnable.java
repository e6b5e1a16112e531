package com.wellebex.business.webview;

import android.os.Build;

import org.json.JSONObject;

/**
 * Tells the page about an app jump by calling LightJSBridge.onAppJump with the given JSON.
 * json.toString() yields an object literal, and try/catch silences errors such as a missing
 * bridge. evaluateJavascript is used from API 19, and a javascript: URL before that.
 */
class LightWebWrapFragmentLightWebClientAppJumpRunnable implements Runnable {
    final LightWebWrapFragment.LightWebClient client;
    final JSONObject json;

    LightWebWrapFragmentLightWebClientAppJumpRunnable(LightWebWrapFragment.LightWebClient client, JSONObject json) {
        this.client = client;
        this.json = json;
    }

        @Override
        public void run() {
            String script = "try{LightJSBridge.onAppJump(" + json.toString() + ");}catch(e){}";
            if(Build.VERSION.SDK_INT >= 19){
                client.owner.mWebView.evaluateJavascript(script, null);
            }else{
                client.owner.mWebView.loadUrl("javascript:"+script);
            }
        }
}
