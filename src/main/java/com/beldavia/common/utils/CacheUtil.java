package com.beldavia.common.utils;

import android.content.Context;

import java.io.File;

/**
 * WebView 应用缓存目录.
 */
public class CacheUtil {
    /**
     * Makes the directory if it is missing and returns its absolute path on every call.
     */
    public static String getAppCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "webview_app_cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
