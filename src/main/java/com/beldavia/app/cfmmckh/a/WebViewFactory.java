/*
 * Builds a full-screen WebView with JavaScript, DOM storage, pop-up windows, zoom, file access and
 * app caching turned on. It attaches an error-handling page client and a chrome client that shows
 * JavaScript alerts as long toasts. The view is returned with no page loaded.
 */
package com.beldavia.app.cfmmckh.a;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.beldavia.common.utils.CacheUtil;

/**
 * WebView初始配置工厂类
 */
public class WebViewFactory {
    /**
     * The same context backs the view, the cache path, the page client and the alert toasts, so it
     * must outlive the returned WebView.
     */
    public static WebView create(Context activity) {
        Log.e("alert", "activitye:" + activity);
        WebView kh = new WebView(activity);
        kh.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = kh.getSettings();
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启动缩放功能
        webSettings.setBuiltInZoomControls(true);
        //设置JS支持
        webSettings.setJavaScriptEnabled(true);
        //設置JS可以自動開窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置DOM storage API
        webSettings.setDomStorageEnabled(true);

        //设置app缓存配置
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        // The app cache size set just above is 1024 × 1024 × 5 = 5,242,880 bytes.
        String appCachePath = CacheUtil.getAppCacheDir(activity);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        ///设置是否开启appCache功能
        webSettings.setAppCacheEnabled(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // setRendererPriorityPolicy exists only from API 26; passing true lets the renderer
        // priority be waived while the view is not visible.
        if (Build.VERSION.SDK_INT >= 26) {
            //设置渲染进程优先级
            /**
             * int RENDERER_PRIORITY_WAIVED=0;
             * int RENDERER_PRIORITY_BOUND=1;
             * int RENDERER_PRIORITY_IMPORTANT=2;
             */
            kh.setRendererPriorityPolicy(1, true);
        }

        kh.setWebViewClient(new ErrorWebViewClient(activity));
        kh.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        kh.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult jsresult) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                // Confirming resolves the page's pending alert call, and returning true stops
                // WebView from showing its own dialog.
                jsresult.confirm();
                return true;
            }
        });
        return kh;
    }
}
