/*
 * Builds the User-Agent string once and caches it. The string holds the device model, the Android
 * release, a fixed framework version, the device UUID and the default display's pixel size, and
 * ends with "(LightOS/Web)". If getting the UUID or the screen size throws, only that part is left
 * out. The partial string is still cached, so it is never rebuilt.
 */
package com.wellebex.stream;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;

public class HttpUtil {
    private static String cachedUserAgent;

    public static String getUserAgent() {
        if (TextUtils.isEmpty(cachedUserAgent)) {
            StringBuffer userAgent = new StringBuffer();
            //dev/设备型号 sys/操作系统 sysv/系统版本 fwv/框架版本号 did/设备标识 rt/宽*高 (LightOS/Web)
            userAgent.append("dev/" + Build.MODEL);
            userAgent.append(" sys/android");
            userAgent.append(" sysv/" + Build.VERSION.RELEASE);
            userAgent.append(" fwv/1.0.0");

            try {
                userAgent.append(" did/" + LightRequestHelper.getInstance().getDeviceUUID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // If HybridCore or its context is null, the exception is caught and the rt/ part
                // is left out.
                WindowManager wm = (WindowManager) HybridCore.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                // Appends the size as width*height in pixels, for example rt/1080*1920.
                userAgent.append(" rt/" + displayMetrics.widthPixels + "*" + displayMetrics.heightPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }

            userAgent.append(" (LightOS/Web)");

            cachedUserAgent = userAgent.toString();
        }
        return cachedUserAgent;
    }
}
