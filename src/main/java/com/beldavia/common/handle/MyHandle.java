/*
 * Drives one WebView from a single shared Handler. Setters store the activity, the container
 * layout, the WebView and the server URL. Messages then swap a screen-sized loader for the
 * WebView, or install a cookie and load the URL. The callJS methods queue javascript: URLs onto
 * the handler's thread. The isFinish and isLoading flags let the page-finished message and the
 * show-page message arrive in either order.
 */
package com.beldavia.common.handle;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beldavia.common.utils.EncodingUtils;
import com.beldavia.common.view.LLoading;

import org.json.JSONObject;

public class MyHandle extends Handler {

    private Activity activity;
    private RelativeLayout layout;
    /**
     * Set by CALLBACK_PAGE_FINSH once the page has finished; setWebView clears it.
     */
    private boolean isFinish = false;
    /**
     * True while the loader view is shown, so a later page-finished message knows it must swap in
     * the WebView.
     */
    private boolean isLoading = false;
    WebView webView;
    private String serverUrl;
    private static MyHandle myHandle;

    /**
     * Creates the shared instance lazily on first call. The no-argument Handler constructor binds
     * it to the looper of the thread making that first call, and every posted task and message
     * then runs there.
     */
    public static MyHandle getMyHandle() {
        if (myHandle == null) {
            myHandle = new MyHandle();
        }
        return myHandle;
    }

    public void callJSFunc(String jsFunc) {
        StringBuffer url = new StringBuffer("javascript:").append(jsFunc);
        // Posts through the shared instance, so loadUrl runs on its looper thread whatever thread
        // calls this; an exception from loadUrl is printed and dropped.
        myHandle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl(url.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void callJsonJSFunc(final String jsFunc,final JSONObject json) {
        myHandle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds a call such as fn('81',{...}), with the JSON object's string form
                    // inlined as the second argument.
                    webView.loadUrl("javascript:" + jsFunc + "('81'," + json + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void callPostJSFunc(String jsFunc) {
        StringBuffer url = new StringBuffer("javascript:").append(jsFunc);
        myHandle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the javascript: URL as a POST whose body comes from
                    // EncodingUtils.getBytes.
                    webView.postUrl(url.toString(), EncodingUtils.getBytes("", "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs at once on the calling thread, not inside the queued task.
        webView.clearHistory();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandleCode.LOAD_PAGE_FINSH:
                // Emptying the container first means it holds exactly one child, loader or
                // WebView, after this case.
                layout.removeAllViews();
                // If the page has already finished, the WebView is shown; otherwise a screen-sized
                // loader stays up until CALLBACK_PAGE_FINSH sends this message again.
                if(isFinish){
                    layout.addView(webView);
                    isLoading = false;
                }else {
                    WindowManager windowManager = activity.getWindowManager();
                    int screenWidth = windowManager.getDefaultDisplay().getWidth();
                    int screenHeight = windowManager.getDefaultDisplay().getHeight();
                    LLoading load = new LLoading(activity,screenWidth,screenHeight);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,screenHeight);
                    load.setLayoutParams(params);
                    layout.addView(load);
                    isLoading = true;
                }
                break;
            case HandleCode.CALLBACK_PAGE_FINSH:
                Log.d("handle","页面加载完成");
                isFinish = true;
                if(isLoading){
                    // With the loader up, rerunning LOAD_PAGE_FINSH now takes the isFinish branch
                    // and shows the WebView; if no loader is showing, the WebView appears on the
                    // next LOAD_PAGE_FINSH instead.
                    sendEmptyMessage(HandleCode.LOAD_PAGE_FINSH);
                }
                break;
            case HandleCode.RE_LOAD_PAGE:
                boolean isRegister = false;
                if (webView != null) {
                    String url = webView.getUrl();
                    isRegister = url.contains("register") ? true : false;
                }
                break;
            case HandleCode.SYSN_COOKIE_FINSH:
                // Below API 21 the CookieSyncManager instance is created here so the sync call
                // after setCookie has one.
                if(Build.VERSION.SDK_INT < 21){
                    CookieSyncManager.createInstance(activity);
                }
                CookieManager manager = CookieManager.getInstance();
                // Expects the cookie string in the message bundle under the key "cookies".
                String cookieStr = msg.getData().getString("cookies");
                // Scopes the cookie to the URL before any query string, e.g. base?a=1 gives base.
                String cookieUrl = serverUrl.split("\\?")[0];
                if (Build.VERSION.SDK_INT >= 21){
                    manager.setAcceptThirdPartyCookies(webView,true);
                }
                manager.setAcceptCookie(true);
                // Clears every stored cookie so earlier ones don't sit alongside the new string.
                manager.removeAllCookie();
                manager.setCookie(cookieUrl,cookieStr);
                if(Build.VERSION.SDK_INT < 21){
                    CookieSyncManager.getInstance().sync();
                }
                // The cookie is set up before this load starts.
                webView.loadUrl(serverUrl);
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    /**
     * Call before any message that touches the WebView; resetting both flags makes a new page
     * start as neither finished nor showing the loader.
     */
    public void setWebView(WebView webView,String url) {
        this.webView = webView;
        isFinish = false;
        isLoading = false;
        this.serverUrl = url;
    }
}
