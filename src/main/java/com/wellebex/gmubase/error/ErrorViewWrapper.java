package com.wellebex.gmubase.error;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.gmubase.manager.AppConfig;

/**
 * The framework's error page (error.html of the sandbox) in its own WebView; once loaded it gets
 * the LightJSBridge script so the page can reload or ask for the error details.
 */
public class ErrorViewWrapper {

    private final WebView mWebView;

    public ErrorViewWrapper(Context context) {
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new BridgeInjectingWebViewClient(this, mWebView));
    }

    /** Loads the error page for the url that failed. */
    public void show(String failingUrl) {
        mWebView.loadUrl("file://" + AppConfig.QII_LOCAL_PATH + "error.html?failingUrl=" + Uri.encode(failingUrl));
    }

    public WebView getView() {
        return mWebView;
    }

    /**
     * Injects the LightJSBridge script into the error page once it has finished loading.
     */
    static class BridgeInjectingWebViewClient extends WebViewClient {
        /**
         * Kept so the script is run on this view, not the one passed to onPageFinished.
         */
        final ErrorViewWrapper errorViewWrapper;
        final WebView webView;

        BridgeInjectingWebViewClient(ErrorViewWrapper errorViewWrapper, WebView webView) {
            super();
            this.errorViewWrapper = errorViewWrapper;
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // evaluateJavascript exists from API 19; older devices fall back to a javascript: URL,
            // which gets no result back.
            if (Build.VERSION.SDK_INT >= 19) {
                // The script returns early when window.LightJSBridge already exists, so repeated
                // page-finished calls do not reset its callback table. Callback ids run as "hsbcb_1",
                // "hsbcb_2" and so on, and a deviceready event is fired after setup.
                this.webView.evaluateJavascript(" (function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage,getErrorInfo:getErrorInfo};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function getErrorInfo(callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;try{window.callnativemethod.getErrorInfo(callbackId)}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();", (ValueCallback) null);
            } else {
                // Must stay identical to the script above so both API paths expose the same bridge.
                this.webView.loadUrl(new StringBuilder().append("javascript:").append(" (function(){var url=window.location.href;if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call,callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:reloadCurrentPage,getErrorInfo:getErrorInfo};var callbacks={};var uniqueId=1;function call(action,param,callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod.enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function getErrorInfo(callback){var callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;try{window.callnativemethod.getErrorInfo(callbackId)}catch(e){console.log(e)}}function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();").toString());
            }
        }
    }
}
