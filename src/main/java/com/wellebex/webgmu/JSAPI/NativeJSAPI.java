package com.wellebex.webgmu.JSAPI;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.webgmu.WebGMUFragment;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * native.* page control: go back N steps, screen orientation, supported orientations, main tab,
 * GMU language and the web_perfor config. The work runs on the main thread.
 */
public class NativeJSAPI {

    IPluginCallback mPluginCallback;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /** native.goBack {number}: web history first, the rest from the page stack. */
    public void goBack(JSONObject params) {
        mHandler.post(new GoBackTask(this, params));
    }

    /** native.setScreenOrientation {orientation: portrait | landscape_right | landscape_left}. */
    public void setScreenOrientation(JSONObject params) {
        Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
        String orientation = params == null ? "" : params.optString("orientation");
        if (!(page instanceof PageBaseFragment)) {
            fail("10004", "API内部错误:当前页面不支持");
            return;
        }
        if ("landscape_right".equals(orientation) || "landscape".equals(orientation)) {
            mHandler.post(new SetLandscapeRightTask(this, page));
        } else if ("landscape_left".equals(orientation)) {
            mHandler.post(new SetLandscapeLeftTask(this, page));
        } else if ("portrait".equals(orientation)) {
            mHandler.post(new SetPortraitTask(this, page));
        } else {
            fail("10002", "参数格式不正确:[orientation]");
            return;
        }
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** native.setSupportScreenOrientation {supportScreenOrientation: [...], hideVirtualKey}. */
    public void setSupportScreenOrientation(JSONObject params) {
        JSONArray array = params == null ? null : params.optJSONArray("supportScreenOrientation");
        if (array == null) {
            fail("10001", "缺少必要的参数:[supportScreenOrientation]");
            return;
        }
        mHandler.post(new SetSupportScreenOrientationTask(this, params, array));
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** native.switchTab {index}. */
    public void switchTab(JSONObject params) {
        if (params == null) {
            fail("10001", "缺少必要的参数:[index]");
            return;
        }
        mHandler.post(new SwitchTabTask(this, params));
    }

    /** native.setLanguage {language: system | default | zh-Hans | zh-Hant | ja | en}. */
    public void setLanguage(JSONObject params) {
        mHandler.post(new SetLanguageTask(this, params));
    }

    /** native.getWebPerforConfig: the "web_perfor" runtime config. */
    public void getWebPerforConfig(JSONObject params) {
        mHandler.post(new GetWebPerforConfigTask(this));
    }

    private void fail(String code, String info) {
        if (mPluginCallback != null) {
            mPluginCallback.sendFailInfoJavascript(null, code, info);
        }
    }

    /**
     * Runnable that switches the page to landscape (sensor-independent, SCREEN_ORIENTATION_LANDSCAPE)
     * and hides the virtual keys. page must be a PageBaseFragment or run() throws ClassCastException.
     */
    static class SetLandscapeRightTask implements Runnable {
        final Object page;

        SetLandscapeRightTask(NativeJSAPI nativeJSAPI, Object page) {
            this.page = page;
        }

        /**
         * The orientation tag is stored even when the fragment has no PageBaseActivity, so the request
         * is recorded but not applied.
         */
        public void run() {
            // setLandscape
            if (((PageBaseFragment) this.page).getActivity() != null &&
                    ((PageBaseFragment) this.page).getActivity() instanceof PageBaseActivity) {
                ((PageBaseActivity) ((PageBaseFragment) this.page).getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ((PageBaseFragment) this.page).hideVirtualKey(((PageBaseActivity)((PageBaseFragment) this.page).getActivity()));
            }
            ((PageBaseFragment) this.page).screenOrientationFromJSAPI = "landscape_right";
        }
    }

    /**
     * Same as the landscape_right closure but requests SCREEN_ORIENTATION_REVERSE_LANDSCAPE and tags
     * "landscape_left". page must be a PageBaseFragment.
     */
    static class SetLandscapeLeftTask implements Runnable {
        final Object page;

        SetLandscapeLeftTask(NativeJSAPI nativeJSAPI, Object page) {
            this.page = page;
        }

        /**
         * The tag is written even when getActivity() is null or not a PageBaseActivity.
         */
        public void run() {
            // setLandscape
            if (((PageBaseFragment) this.page).getActivity() != null &&
                    ((PageBaseFragment) this.page).getActivity() instanceof PageBaseActivity) {
                ((PageBaseActivity) ((PageBaseFragment) this.page).getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                ((PageBaseFragment) this.page).hideVirtualKey(((PageBaseActivity)((PageBaseFragment) this.page).getActivity()));
            }
            ((PageBaseFragment) this.page).screenOrientationFromJSAPI = "landscape_left";
        }
    }

    /**
     * Portrait counterpart of the landscape closures: it shows the virtual keys again rather than
     * hiding them. page must be a PageBaseFragment.
     */
    static class SetPortraitTask implements Runnable {
        final Object page;

        SetPortraitTask(NativeJSAPI nativeJSAPI, Object page) {
            this.page = page;
        }

        /**
         * screenOrientationFromJSAPI becomes "portrait" even when no activity is attached.
         */
        public void run() {
            // setPortrait
            if (((PageBaseFragment) this.page).getActivity() != null &&
                    ((PageBaseFragment) this.page).getActivity() instanceof PageBaseActivity) {
                ((PageBaseActivity) ((PageBaseFragment) this.page).getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((PageBaseFragment) this.page).showVirtualKey(((PageBaseActivity)((PageBaseFragment) this.page).getActivity()));
            }
            ((PageBaseFragment) this.page).screenOrientationFromJSAPI = "portrait";
        }
    }

    /**
     * Applies the page's allowed orientations and hideVirtualKey flag to whatever page is current when
     * run() executes, not to the caller's page.
     */
    static class SetSupportScreenOrientationTask implements Runnable {
        final JSONArray supportScreenOrientationJSONArray;
        final JSONObject params;

        SetSupportScreenOrientationTask(NativeJSAPI nativeJSAPI, JSONObject params, JSONArray supportScreenOrientationJSONArray) {
            this.params = params;
            this.supportScreenOrientationJSONArray = supportScreenOrientationJSONArray;
        }

        public void run() {
            Object currentPage = HybridCore.getInstance().getPageManager().getCurrentPage();
            // Any other page type leaves both settings untouched, with no callback.
            if (currentPage instanceof PageBaseFragment) {
                ((PageBaseFragment)currentPage).supportHideVirtualKey = this.params.optBoolean("hideVirtualKey", false);
                ((PageBaseFragment)currentPage).setSupportScreenOrientationList(this.supportScreenOrientationJSONArray);
            }
        }
    }

    /**
     * Go-back handler. "number" is a count of steps back; it is spent on WebView history first, and
     * the remainder goes to the native page stack.
     */
    static class GoBackTask implements Runnable {
        final NativeJSAPI nativeJSAPI;
        JSONObject params = null;

        GoBackTask(NativeJSAPI nativeJSAPI, JSONObject params) {
            this.nativeJSAPI = nativeJSAPI;
            this.params = params;
        }

        /**
         * Success is reported before any navigation, so a later failure is not sent back to JS.
         */
        public void run() {
            // 判断是否有“number”参数
            int delta = 0;
            if (params != null && params.has("number")) {
                // 只要number合法，必定是goBack操作
                try {
                    delta = params.getInt("number");
                    // Negative values are rejected, and 0 is a silent no-op with no callback at all.
                    if (delta < 0) {
                        if (nativeJSAPI.mPluginCallback != null) {
                            nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:number必须为字符串或整数类型的数字");
                        }
                        return;
                    }
                    if (delta == 0) {
                        return;
                    }
                } catch (JSONException e) {
                    if (nativeJSAPI.mPluginCallback != null) {
                        nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002",
                                "参数格式不正确:number必须为字符串或整数类型的数字");
                    }
                    return;
                }
            }

            if (nativeJSAPI.mPluginCallback != null) {
                nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            }

            Object currentPage = HybridCore.getInstance().getPageManager()
                    .getCurrentPage();
            if (currentPage instanceof WebGMUFragment) {
                WebView rootwebview = ((WebGMUFragment) currentPage).getWebView();
                if (rootwebview != null) {
                    if (params != null && params.has("number")) {
                        if (rootwebview.canGoBack()) {
                            int number = params.optInt("number", 0);
                            // Worked example: number=5, and the WebView can go back only 2 steps. The
                            // loop stops at number=2, delta becomes 5-2=3, and backForward(3) pops
                            // three pages.
                            if (rootwebview.canGoBackOrForward(-number)) {
                                rootwebview.goBackOrForward(-number);
                                return;
                            }
                            // step back as far as the web history allows; the rest is taken from the page stack
                            while (!rootwebview.canGoBackOrForward(-(--number))) {
                            }
                            // Without a WebView or without history, delta keeps the full count, so
                            // every step goes to the page stack.
                            delta = delta - number;
                            rootwebview.goBackOrForward(-number);
                        }
                    } else {
                        // Without "number", a single web history step is preferred over closing the
                        // page.
                        if (rootwebview.canGoBack()) {
                            rootwebview.goBack();
                            return;
                        }
                    }
                }
            }
            PageManager manager = HybridCore.getInstance().getPageManager();
            if (params != null && params.has("number")) {
                HybridCore.getInstance().getPageManager().backForward(delta);
            } else {
                manager.back();
            }
        }
    }

    /**
     * Switches the main tab to "index". When the main GMUActivity is not in front, the index is saved
     * in AppConfig instead.
     */
    static class SwitchTabTask implements Runnable {
        final NativeJSAPI nativeJSAPI;
        JSONObject params;

        SwitchTabTask(NativeJSAPI nativeJSAPI, JSONObject params) {
            this.nativeJSAPI = nativeJSAPI;
            this.params = params;
        }

        @Override public void run() {
            try {
                String index = params.optString("index");
                // "[0-9]*" also matches an empty string, so a missing index passes this check. getInt
                // then throws, and the catch reports it as 10004.
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(index);
                if (!isNum.matches()) {
                    if (nativeJSAPI.mPluginCallback != null) {
                        nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                                (JSONObject) null, "10002", "参数格式不正确:[index]须为字符串或整数类型的数字");
                    }
                    return;
                }
                // "index" may arrive as a digit string or an int. getInt accepts both.
                int indexInt = params.getInt("index");
                JSONArray arrays = GmuManager.getInstance().getMainMenus();
                if (arrays != null) {
                    // The upper bound is checked only when main menus exist. No negative check is
                    // needed, because the pattern rejects a minus sign.
                    if (indexInt > arrays.length() - 1) {
                        if (nativeJSAPI.mPluginCallback != null) {
                            nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                                    null, "10002", "参数格式不正确:[index]超出已有的Tab个数");
                        }
                        return;
                    }
                }


                FragmentActivity currentPage = HybridCore.getInstance().getPageManager()
                        .getCurrentActivity();
                if (currentPage instanceof GMUActivity) {
                    ((GMUActivity)currentPage).switchTab(indexInt);
                } else {
                    // not on the main activity: store the index for a later tab switch
                    AppConfig.setConfig("switchTabIndex", indexInt + "");
                    AppConfig.setConfig("action_stfs", "true");
                }
                // Like the failure branches, this and the catch call mPluginCallback only when it is
                // set.
                if (nativeJSAPI.mPluginCallback != null) {
                    nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (nativeJSAPI.mPluginCallback != null) {
                    nativeJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the "web_perfor" runtime config as a JSON object.
     */
    static class GetWebPerforConfigTask implements Runnable {
        final NativeJSAPI nativeJSAPI;

        GetWebPerforConfigTask(NativeJSAPI nativeJSAPI) {
            this.nativeJSAPI = nativeJSAPI;
        }

        @Override public void run() {
            String config = AppConfig.getRuntimeConfig("web_perfor");
            // An empty config, or one that does not parse, sends no callback at all.
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    if (nativeJSAPI.mPluginCallback != null) {
                        nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the GMU language folder: "gmu" for the default, or "gmu-<language>", then reloads the GMU.
     */
    static class SetLanguageTask implements Runnable {
        final NativeJSAPI nativeJSAPI;
        JSONObject params;

        SetLanguageTask(NativeJSAPI nativeJSAPI, JSONObject params) {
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

    /**
     * Main-thread handler that turns a network worker's messages into JS callbacks. msg.what selects
     * the payload type of msg.obj.
     */
    static class NetworkResultHandler extends Handler {
        final NativeJSAPI nativeJSAPI;

        NetworkResultHandler(NativeJSAPI nativeJSAPI, Looper mainLooper) {
            super(mainLooper);
            this.nativeJSAPI = nativeJSAPI;
        }

        @Override public void handleMessage(Message msg) {
            // With no callback registered, every message is dropped.
            if (nativeJSAPI.mPluginCallback != null) {
                // 10001 carries no payload, 10002 an Integer server status, 10004 a String, and 10003
                // the JSONObject result. A mismatched obj throws ClassCastException.
                if (msg.what == 10001) {
                    nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                            null, "10002", "参数格式不正确:[url]不是有效的http/https地址!");
                } else if (msg.what == 10002) {
                    int res = (Integer) msg.obj;
                    nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                            null, "10004", "API内部错误:连接问题,服务器返回:" + res);
                } else if (msg.what == 10004) {
                    String temMsg = (String) msg.obj;
                    nativeJSAPI.mPluginCallback.sendFailInfoJavascript(
                            null, "10004", "API内部错误:" + temMsg);
                } else if (msg.what == 10003) {
                    JSONObject resObj = (JSONObject) msg.obj;
                    nativeJSAPI.mPluginCallback.sendSuccessInfoJavascript(resObj);
                }
            }
        }
    }
}
