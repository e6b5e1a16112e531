package com.wellebex.webgmu.JSAPI;

import android.support.v4.app.FragmentActivity;

import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches the main tab to "index". When the main GMUActivity is not in front, the index is saved
 * in AppConfig instead.
 */
class NativeJSAPIClosure7 implements Runnable {
    final NativeJSAPI nativeJSAPI;
    JSONObject params;

    NativeJSAPIClosure7(NativeJSAPI nativeJSAPI, JSONObject params) {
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
