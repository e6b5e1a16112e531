/*
 * Tells page script when the app moves to the background or the foreground, by running
 * LightJSBridge calls in the activity's WebView whenever one exists.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.Interface.IAPPStateListener;

class WebGmuActivityAppStateListener implements IAPPStateListener {


    final WebGmuActivity activity;

    WebGmuActivityAppStateListener(WebGmuActivity activity) {
        super();
        this.activity=activity;
    }

    public void onAPPEnterBackground() {
        if(activity.mWebView != null) {
            activity.mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
        }
    }

    public void onEnterForeground() {
        if(activity.mWebView != null) {
            // The argument is the milliseconds since activity.mResumePeriod, for example 1500 if
            // it was set 1.5 seconds earlier.
            activity.mWebView.loadUrl(new StringBuilder().append("javascript:try{ LightJSBridge.AppWillEnterForeground(").append(System.currentTimeMillis()-activity.mResumePeriod).append(");}catch(e){}").toString());
        }
    }
}
