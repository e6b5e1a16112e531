/*
 * Shows a caller-supplied HTML string or URL in a transparent, full-window WebView that is added
 * straight to the host activity's WindowManager, and reports results back through an
 * IPluginCallback. show() checks the request and resolves a page id, then posts to the main
 * thread, where any earlier overlay is released and initWebView() builds, attaches and loads the
 * new one. The page finishes by calling sendResult(), which wraps the result as text or JSON and
 * closes the overlay; load errors report code 10004 and close it too. Only one overlay exists at a
 * time, held in mWebView and shared by show, the WebView callbacks, dismiss and releaseWebView.
 */
package com.wellebex.JSAPI;

import android.app.Activity;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UAManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供了一个WebView容器去加载H5页面，能够建立JavaScript和Native之间的连接，方便实现基于H5的动态弹窗
 */
public class OverlayJSAPI
{
    /**
     * Receives every failure and success report; each report is skipped when this is null.
     */
    IPluginCallback mPluginCallback = null;
    
    /**
     * The one live overlay, or null; set only in initWebView and cleared only in releaseWebView
     * when the released view is still this one.
     */
    WebView mWebView = null;
    
    /**
     * The request's data, dataType, callbackDataType and pageid are kept in fields because the
     * main-thread runnable and later WebView callbacks read them after show() has returned.
     */
    String mData;
    
    String mDataType;
    
    /**
     * Either "text" or "json" once show() has accepted a request; sendResult uses it to choose the
     * shape of the reply.
     */
    private String mCallbackDataType;
    
    /**
     * Also stored as the WebView tag, so error callbacks can check that the failing view belongs
     * to this page before reporting.
     */
    String mPageId;

    public void setPluginCallback(IPluginCallback callback) {
        mPluginCallback = callback;
    }

    /**
     * Checks run in order and each failure reports once and returns: missing or empty input gives
     * 10002, no "data" key gives 10001, then data, dataType and callbackDataType are each checked
     * for 10002, and a page that cannot be resolved gives 10004; only a request that passes every
     * check reaches the main-thread post.
     */
    public void show(JSONObject jsonObject) {
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.toString())) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:Params are empty!");
            }
            return;
        }

        if (!jsonObject.has("data")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[data]");
            }
            return;
        }

        // dataType defaults to "strh5" and callbackDataType to "text" when their keys are absent,
        // so a request holding only {"data":"<p>hi</p>"} is accepted.
        mData = jsonObject.optString("data");
        mDataType = jsonObject.optString("dataType", "strh5");
        mCallbackDataType = jsonObject.optString("callbackDataType", "text");

        // Catches data that is only whitespace and an explicit JSON null; dataType must be exactly
        // "strh5" or "url", and callbackDataType exactly "text" or "json", compared with case, so
        // "URL" gives 10002.
        if (TextUtils.isEmpty(mData.trim()) || jsonObject.isNull("data")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[data]");
            }
            return;
        } else if (TextUtils.isEmpty(mDataType) || !(mDataType.equals("strh5") || mDataType.equals("url"))) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[dataType]");
            }
            return;
        } else if (TextUtils.isEmpty(mCallbackDataType) || !(mCallbackDataType.equals("text") || mCallbackDataType.equals("json"))) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[callbackDataType]");
            }
            return;
        }

        //webView必须在UI线程中初始化，页面id会设置到webview的tag上，加载出错时用来判断页面是否一致
        mPageId = jsonObject.optString("pageid");
        // With no pageid given, the current activity supplies it, and it must be a
        // PageBaseActivity; otherwise the request fails with 10004 before anything is posted.
        if (TextUtils.isEmpty(mPageId)) {
            Object current = HybridCore.getInstance().getPageManager().getCurrentActivity();
            if (current instanceof PageBaseActivity) {
                mPageId = ((PageBaseActivity) current).getPageId();
            } else {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10004",
                            "API内部错误:需要继承于Light基类");
                }
                return;
            }
        }
        
        // The WebView is created on the main thread whatever thread show() was called from, so the
        // runnable reads the fields when it runs, not when it is posted.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // A page can be an activity or a fragment; a fragment gives its host activity,
                // which must be non-null for the overlay to be built.
                Object page = HybridCore.getInstance().getPageManager().getPage(mPageId);
                Activity activity = null;

                if (page != null && page instanceof PageBaseActivity) {
                    activity = (PageBaseActivity) page;
                } else if (page != null && page instanceof PageBaseFragment) {
                    activity = ((PageBaseFragment) page).getActivity();
                }

                if (activity != null) {
                    // An overlay that is still showing is removed and destroyed before the new one
                    // is made, which keeps at most one view attached to the window.
                    if (mWebView != null) {
                        releaseWebView(mWebView);
                    }
                    initWebView(activity, mData, mDataType);
                } else if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10004",
                            "API内部错误:需要继承于Light基类");
                }
            }
        });
        
    }

    /**
     * Must run on the main thread. It configures the settings, hooks up the clients and the two
     * script bridges, adds the view to the window, and only then starts loading. Any exception on
     * the way is reported as 10004 with its message, and the partly built overlay is dismissed.
     */
    final void initWebView(Activity activity, String data, String dataType) {
        try {
            mWebView = new WebView(activity);
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setTextZoom(100);
            //设置页面支持缩放
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setSavePassword(false);
            // File and content URLs may be loaded, but on API 16 and above pages from file URLs
            // cannot read other files or other origins.
            settings.setAllowFileAccess(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }
            settings.setAllowContentAccess(true);
            settings.setDatabaseEnabled(true);
            //HTML5中的数据存储
            String dbPath = GmuUtils.getSandBoxPathNoSlash() + "/webcache";

            // Database and app cache both live in a "webcache" folder under the sandbox path from
            // GmuUtils.
            settings.setDatabasePath(dbPath);
            settings.setAppCachePath(dbPath);
            settings.setAppCacheEnabled(true);

            settings.setDefaultTextEncodingName("UTF -8");
            // The default user agent is passed to UAManager and its result replaces it, so pages
            // can tell they run inside this container.
            String ua = settings.getUserAgentString();
            String newUa = UAManager.getLightUA(ua, "");
            settings.setUserAgentString(newUa);

            // Geolocation data goes in the app-private "database" directory from Activity.getDir.
            settings.setGeolocationDatabasePath(activity.getDir("database", Context.MODE_PRIVATE).getPath());
            settings.setGeolocationEnabled(true);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
                mWebView.removeJavascriptInterface("accessibility");
            }
            // Remote debugging of WebView contents is switched on only when the app is built
            // debuggable and runs API 19 or above.
            if (Build.VERSION.SDK_INT >= 19
                    && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            // On API 21 and above, mixed http/https content is allowed in compatibility mode and
            // third-party cookies are accepted for this view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView , true);
            }

            //背景透明
            mWebView.setBackgroundColor(0);
            // Colour 0 is fully transparent, and the background's alpha is zeroed too, so the host
            // screen shows through wherever the page draws nothing.
            if (mWebView.getBackground() != null) {
                mWebView.getBackground().setAlpha(0);
            }
    
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    
            mWebView.setLayoutParams(params);
            // The tag is compared with mPageId in every error callback below.
            mWebView.setTag(mPageId);
            mWebView.setWebViewClient(new WebViewClient()
            {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon)
                {

                }
    
                // Only main-frame failures count; a broken image or script does not close the
                // overlay. The failure is reported only if the view's tag still matches mPageId,
                // but dismiss runs either way.
                @TargetApi(23)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if(request.isForMainFrame()) {
                        String tag = (String) view.getTag();
                        if (mPageId.equals(tag)) {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004",
                                        "API内部错误:[load html failed]");
                            }
                        }
                        dismiss();
                    }
                }

                // The older overload acts only below API 23, because from 23 on the request-based
                // overload above handles the same error and would otherwise report it twice.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    LogUtils.d("dfy","onReceivedError failingUrl= "+failingUrl);
                    if(Build.VERSION.SDK_INT < 23) {
                        String tag = (String) view.getTag();
                        if (mPageId.equals(tag)) {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004",
                                        "API内部错误:[load html failed]");
                            }
                        }
                        dismiss();
                    }
                }

                // An HTTP error status on the main document, such as a 404 for the overlay page,
                // is handled the same way as a network error.
                @TargetApi(23)
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    if(request.isForMainFrame()) {
                        String tag = (String) view.getTag();
                        if (mPageId.equals(tag)) {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004",
                                        "API内部错误:[load html failed]");
                            }
                        }
                        dismiss();
                    }
                }

                // An empty or about:blank URL counts as a failed load. After that check, a stub
                // script is run that defines no-op LightJSBridge and hsbridge objects, unless
                // LightJSBridge already exists, and then fires a "deviceready" event so the page's
                // startup code runs.
                @Override
                public void onPageFinished(WebView view, String url)
                {
                    if (TextUtils.isEmpty(url) || url.equals("about:blank")) {
                        dismiss();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004",
                                    "API内部错误:[load html failed]");
                        }
                    }
                    /*
                     * 兼容 4.4以下的版本
                     */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // evaluateJavascript exists from API 19; below that, the same script is
                        // run by loading it as a javascript: URL.
                        mWebView.evaluateJavascript(
                                "(function(){if(window.LightJSBridge){return;}window.LightJSBridge={};window.LightJSBridge.call=function(){};window" +
                                        ".hsbridge=function(){};window.hsbridge.exec=function(){};function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();", null);
                    } else {
                        String strfun =
                                "javascript:" + "(function(){if(window.LightJSBridge){return;}window.LightJSBridge={};window.LightJSBridge.call=function(){};window" + ".hsbridge=function(){};window.hsbridge.exec=function(){};function sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();";
                        mWebView.loadUrl(strfun);
                    }
        
                }
            });
    
            mWebView.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    super.onProgressChanged(view, newProgress);
                }
    
                // Alerts are cancelled and reported as handled, so window.alert never shows a
                // dialog and the script carries on.
                @Override
                public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                    result.cancel();
                    return true;
                }

                @Override
                public void onReceivedTitle(WebView view, String title)
                {

                }
        });
    
            // The page reaches OverlayViewJSBridge as window.gmuOverlay, and this object as
            // window.hsbridge, whose only @JavascriptInterface method is exec.
            mWebView.addJavascriptInterface(new OverlayViewJSBridge(this), "gmuOverlay");
            mWebView.addJavascriptInterface(this, "hsbridge");
    /*
     * 弹出窗口params定位权限设定
     */
            WindowManager wm = activity.getWindowManager();
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(1000,256,WindowManager.LayoutParams.WRAP_CONTENT);

        /*
         *  适配安卓9.0的刘海屏
         */
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, the overlay may draw into the display cutout area along
                // short edges.
                wmParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // The view is attached before the load starts, so the page renders inside the window;
            // the WebView's context is this activity, which lets releaseWebView find the
            // WindowManager again.
            wm.addView(mWebView, wmParams);

            // For "url" the data is resolved by getUrl. For "strh5" the HTML is Base64-encoded
            // from its UTF-8 bytes, so characters such as '#' or '%' in raw markup are not read as
            // URL syntax by loadData.
            if(dataType != null && dataType.equals("url")) {
                String url = getUrl(mData);
                mWebView.loadUrl(url);
            } else {
                mWebView.loadData(Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP),
                        "text/html; charset=UTF-8", "base64");
            }
        } catch (Exception e) {
            // A failure here can leave the view attached but not loaded, so dismiss is needed to
            // remove it from the window.
            e.printStackTrace();
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004",
                        "API内部错误:" + e.getMessage());
            }
            dismiss();
        }
    }

    /**
     * 支持url，原路径，相对路径
     * @param url
     */
    private String getUrl(String url) {
        // Returns an empty string for empty input; otherwise the URL schemes checked without
        // regard to case, and existing absolute file paths, pass through unchanged.
        String tempUrl = "";
        if (TextUtils.isEmpty(url)) {
            return tempUrl;
        } else if (url.toLowerCase().startsWith("https://") || url.toLowerCase().startsWith("http://")
                || url.toLowerCase().startsWith("file://") || url.toLowerCase().startsWith("local:") || url.toLowerCase().startsWith("javascript:")) {
            tempUrl = url;
        } else if (new File(url).exists()){
            tempUrl = url;
        } else {// 相对路径
            String gmuFilePath = GmuManager.getInstance().getGmuFilePath();
            if (url.startsWith("file://") || TextUtils.isEmpty(gmuFilePath)) {
                tempUrl = "file://" + GmuUtils.getSandBoxPathNoSlash() + "/data/" + url;
            } else {
                String path = "data/";
                // In preview mode the "www/" folder is used instead of "data/".
                if (GmuManager.getInstance().getPreviewStatus()) {
                    path = "www/";
                }
                if (!GmuUtils.fileIsExists(gmuFilePath + path)) {
                    String assetsName = GmuUtils.constructAssetName("www");
                    tempUrl = "file:///android_asset/" + assetsName + "/" + url;
                } else {
                    tempUrl = "file://" + gmuFilePath + path + url;
                }
            }
        }

        return tempUrl;
    }
    
    /**
     * 提供给Overlay来返回执行结果
     * @param result
     */
    public void sendResult(String result) {
        // With no callback nothing is sent, and the overlay is not dismissed either, since that
        // happens only at the end.
        if (mPluginCallback == null) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject();

            // In json mode the result must parse as a JSON object: "{\"a\":1}" gives
            // {"data":{"a":1}} and null gives {"data":{}}. In text mode "ok" gives {"data":"ok"}
            // and null gives {"data":""}.
            if (!TextUtils.isEmpty(mCallbackDataType) && mCallbackDataType.equals("json")) {
                if (result != null) {
                    dataObj.put("data" , new JSONObject(result));
                } else {
                    dataObj.put("data" , new JSONObject());
                }
            } else {
                if (result != null) {
                    dataObj.put("data" , result);
                } else {
                    dataObj.put("data" , "");
                }
            }

            mPluginCallback.sendSuccessInfoJavascript(dataObj);
        } catch (Exception e) {
            // A result that fails to parse, such as "abc" in json mode, still gets a success reply
            // with empty data ({} or ""), and the parse error is only logged.
            JSONObject dataObj = new JSONObject();
            try {
                if (!TextUtils.isEmpty(mCallbackDataType) && mCallbackDataType.equals("json")) {
                    dataObj.put("data" , new JSONObject());
                } else {
                    dataObj.put("data" , "");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            mPluginCallback.sendSuccessInfoJavascript(dataObj);
            if (e.getMessage() != null)
                LogUtils.e(this.getClass().getSimpleName(), e.getMessage());
        }
    
        // Each result closes the overlay, so the page can answer only once per show().
        dismiss();
    }
    
    /**
     * Can be called from any thread; the release is posted to the main thread.
     */
    public void dismiss() {
        //放在主线程中调用
        final WebView webView = mWebView;
        if (webView != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable()
            {
                @Override
                public void run() {
                    // The view to close is captured now, and it is released only if it is still
                    // current when the post runs, so a newer overlay made by a later show() is
                    // left alone.
                    if (mWebView == webView) {
                        releaseWebView(webView);
                    }
                }
            });
        }
    }

    private void releaseWebView(WebView webView) {
        // Views made by initWebView have an Activity context, so they are taken out of that
        // activity's window synchronously before destroy.
        if(webView.getContext() != null && webView.getContext() instanceof Activity) {
            Activity activity = (Activity) webView.getContext();
            activity.getWindowManager().removeViewImmediate(webView);
        }
        // After destroy the view must not be used again, which is why mWebView is cleared here.
        webView.clearHistory();
        webView.destroy();
        // The field is cleared only when it still points at this view, so releasing an older view
        // leaves a newer overlay in place.
        if (mWebView == webView) {
            mWebView = null;
        }
    }
    
    /**
     * Reachable from the page as window.hsbridge.exec; every call gets null back whatever its
     * arguments.
     */
    @JavascriptInterface
    public String exec(String service, String action, String actionId, String args) {
        return null;
    }
}
