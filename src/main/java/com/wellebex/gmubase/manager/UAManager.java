/*
 * Builds and rewrites user-agent strings for web content. getDefaultLightUA assembles device,
 * system, screen and framework tokens ending in the "LightOS/web" marker. getLightUA checks a
 * webview UA for that marker. If found, it rewrites the parenthesised customer segment; if not, it
 * appends the default tokens, the customer value and the custom UA. setCustomUA and getCustomUA
 * keep that custom UA in shared preferences.
 */
package com.wellebex.gmubase.manager;

import android.os.Build;
import android.text.TextUtils;

import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

/**
 * UA管理类
 */
public class UAManager {

    /**
     * 获取默认的LightUA
     */
    public static String getDefaultLightUA() {
        // Every token starts with a space so the result can be appended straight onto a webview
        // UA.
        StringBuffer userAgent = new StringBuffer("");
        userAgent.append(" dev/" + Build.MODEL);
        userAgent.append(" sys/android");
        userAgent.append(" sysv/" + Build.VERSION.RELEASE);
        if (!TextUtils.isEmpty(LightRequestHelper.getInstance()
                .getDeviceUUID())) {
            userAgent.append(" did/"
                    + LightRequestHelper.getInstance().getDeviceUUID());
        }
        userAgent.append(" fwv/1.0.0");
        // Screen size is written as width*height in pixels, such as "rt/1080*1920".
        userAgent.append(" rt/"
                + HybridCore.getInstance().getContext().getResources()
                .getDisplayMetrics().widthPixels
                + "*"
                + HybridCore.getInstance().getContext().getResources()
                .getDisplayMetrics().heightPixels);
        userAgent.append(" LightOS/web");
        return userAgent.toString();
    }

    /**
     * 获取LightUA
     *
     * @param webviewUserAgent webView 默认userAgent
     * @param customer         自定义userAgent
     */
    public static String getLightUA(String webviewUserAgent, String customer) {
        if (TextUtils.isEmpty(webviewUserAgent)) {
            return webviewUserAgent;
        }
        try {
            String customerUA = getCustomUA();
            // A marker means the UA has already been processed, so it is rewritten in place rather
            // than appended again.
            if (webviewUserAgent.contains("LightOS/web")
                    || webviewUserAgent.contains("LightOS/native")) {
                if (webviewUserAgent.contains("LightOS/web(")) {
                    // Takes the text from "LightOS/web(" to the first ")" after it. For example,
                    // "x LightOS/web(abc) y" yields "LightOS/web(abc)", which becomes
                    // "LightOS/web(xyz)" for customer "xyz" or is removed when the customer is
                    // empty.
                    String lightUA = webviewUserAgent.substring(webviewUserAgent.indexOf("LightOS/web("),
                            webviewUserAgent.indexOf(")", webviewUserAgent.indexOf("LightOS/web(")) + 1);
                    if (TextUtils.isEmpty(customer)) {
                        return webviewUserAgent.replace(lightUA, "");
                    } else {
                        return webviewUserAgent.replace(lightUA, "LightOS/web(" + customer + ")");
                    }
                } else if (webviewUserAgent.contains("LightOS/native(")) {
                    String lightUA = webviewUserAgent.substring(webviewUserAgent.indexOf("LightOS/native("),
                            webviewUserAgent.indexOf(")", webviewUserAgent.indexOf("LightOS/native(")) + 1);
                    if (TextUtils.isEmpty(customer)) {
                        return webviewUserAgent.replace(lightUA, "");
                    } else {
                        return webviewUserAgent.replace(lightUA, "LightOS/native(" + customer + ")");
                    }
                } else if (webviewUserAgent.contains("LightOS/web")) {
                    // A bare marker with no parentheses gets the customer value added in
                    // parentheses.
                    return webviewUserAgent.replace("LightOS/web", "LightOS/web(" + customer + ")");
                } else if (webviewUserAgent.contains("LightOS/native")) {
                    return webviewUserAgent.replace("LightOS/native", "LightOS/native(" + customer + ")");
                } else {
                    return webviewUserAgent;
                }


            } else {
                // The default UA ends in "LightOS/web", so appending "(customer)" forms
                // "LightOS/web(customer)", which later calls match at the first branch.
                String newWebviewUserAgent = webviewUserAgent + getDefaultLightUA();
                if (TextUtils.isEmpty(customer))
                    return newWebviewUserAgent + " " + customerUA;
                else
                    return newWebviewUserAgent + "(" + customer + ") " + customerUA;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return webviewUserAgent;
        }
    }

    /**
     * 设置自定义userAgent
     */
    public static void setCustomUA(String customerUA) {
        // Same preference key that getCustomUA reads.
        SharedPreferencesManager.setPreferenceValue("light_custom_user_agent", customerUA);
    }

    /**
     * 获取自定义userAgent
     */
    public static String getCustomUA() {
        return SharedPreferencesManager.getStringPreferenceSaveValue("light_custom_user_agent");
    }


}
