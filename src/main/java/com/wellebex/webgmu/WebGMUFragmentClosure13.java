package com.wellebex.webgmu;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.webgmu.Interface.DealShouldInterceptRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Serves intercepted WebView requests from a local file when one maps to the URL.
 */
class WebGMUFragmentClosure13 implements DealShouldInterceptRequest {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure13(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public WebResourceResponse dealShouldInterceptRequest(WebView webview, String s) {
        LogUtils.d("WebResourceUpdateManager", (new StringBuilder()).append("\n\n拦截到的地址==").append(s).toString());
        // Interception is on by default: a missing config or missing "asyncLoadEnabled" counts as
        // enabled.
        if (fragment.mGmuConfig == null || fragment.mGmuConfig.getConfig() == null ||
                fragment.mGmuConfig.getConfig().optBoolean("asyncLoadEnabled", true)){
            String localUrl = fragment.getLocalUrl(s);
            // Returning null lets the WebView load the request from the network.
            if (TextUtils.isEmpty(localUrl))
                return null;
            // The request's extra params are appended to the local path before it is checked on
            // disk.
            Uri uri = Uri.parse((new StringBuilder()).append(localUrl).append(fragment.getUrlExtraParam(s)).toString());
            File file = new File(uri.toString());
            if (file.exists()) {
                try {
                    return new WebResourceResponse("html", "UTF-8", new FileInputStream(file));
                } catch (FileNotFoundException filenotfoundexception) {
                    filenotfoundexception.printStackTrace();
                }
            }
            return null;
        }
        return null;
    }
}
