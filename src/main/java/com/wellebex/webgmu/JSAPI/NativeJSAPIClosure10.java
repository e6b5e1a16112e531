package com.wellebex.webgmu.JSAPI;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.LogUtils;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Sets the GMU language folder: "gmu" for the default, or "gmu-<language>", then reloads the GMU.
 */
class NativeJSAPIClosure10 implements Runnable {
    final NativeJSAPI nativeJSAPI;
    JSONObject params;

    NativeJSAPIClosure10(NativeJSAPI nativeJSAPI, JSONObject params) {
        this.nativeJSAPI = nativeJSAPI;
        this.params = params;
    }

    @Override public void run() {
        String language = "";
        // A missing or empty "language" fails with 10001. The message in the non-null branch names
        // [path].
        if (params != null) {
            if (params.has("language")) {
                language = params.optString("language");
            }
            if (TextUtils.isEmpty(language)) {
                if (nativeJSAPI.mPluginCallback != null) {
                    nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[path]");
                }
                return;
            }
        } else {
            if (nativeJSAPI.mPluginCallback != null) {
                nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[language]");
            }
            return;
        }
        String gmuPath = "gmu";
        if (language.equals("system")) {
            String curLocale = Locale.getDefault().toString();
            // Example: a locale string zh_CN_#Hans contains "HANS" and maps to zh-Hans. zh_TW with
            // no script maps to zh-Hant, and only a CN country falls back to simplified.
            if (curLocale.toUpperCase().contains("ZH")) {
                if (curLocale.toUpperCase().contains("HANS")) {
                    language = "zh-Hans";
                } else {
                    if (Locale.getDefault()
                            .getCountry()
                            .toUpperCase()
                            .contains("CN")) {
                        language = "zh-Hans"; // 安卓 zh_CN默认为简体中文,zh_HK zh_TW 为繁体中文
                    } else {
                        language = "zh-Hant";
                    }
                }
            } else {
                // A script suffix after '#' is appended. For example, sr_RS_#Latn gives "sr-Latn".
                // Otherwise only the language code is used, such as "en".
                int i = curLocale.indexOf("#");
                if (i != -1) {
                    language =
                            Locale.getDefault().getLanguage() + "-" + curLocale.substring(i + 1);
                } else {
                    language = Locale.getDefault().getLanguage();
                }
            }
            // The system path is built for any device language, even one outside the explicit list
            // below.
            gmuPath = "gmu-" + language;
        } else if (language.equals("default")) {
            gmuPath = "gmu";
        } else if (language.equals("zh-Hans") || language.equals("zh-Hant") ||
                language.equals("ja") || language.equals("en")) {
            gmuPath = "gmu-" + language;
        } else {
            if (nativeJSAPI.mPluginCallback != null) {
                nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                        null, "10002", "参数格式不正确:[" + language + "]解析失败");
            }
            return;
        }
        LogUtils.d("native", "setGMUPath=" + gmuPath);
        // Success is reported only when reloadGMU returns true.
        boolean result = GmuManager.getInstance().reloadGMU(gmuPath);
        if (nativeJSAPI.mPluginCallback != null) {
            if (result) {
                nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            } else {
                nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:加载gmu文件失败!");
            }
        }
    }
}
