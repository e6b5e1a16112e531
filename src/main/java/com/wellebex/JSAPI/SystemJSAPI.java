/*
 * Bridges calls from hybrid-page JavaScript to native actions: opening a URI in another app,
 * starting app preview by reflection, changing the current window's keyboard mode, listening for
 * scheme events and pushing a container. Each public method checks its JSONObject params, acts on
 * the activity or page that HybridCore's page manager reports as current at call time, and reports
 * back through the IPluginCallback given to setPluginCallback. Failures use code 10001 for a
 * missing parameter, 10002 for a bad format and 10004 for an internal error. The scheme listener
 * is static, so all instances share it.
 */
package com.wellebex.JSAPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.wellebex.gmubase.Interface.ISchemeCallBack;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.SchemeUtils;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.plugin.HSJSCallbackManager;
import com.wellebex.update.H5OfflinePackManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemJSAPI {

    /**
     * Receives every success or failure reply from this class; most reply paths check it for null
     * before sending.
     */
    private IPluginCallback mPluginCallback = null;

    public void setPluginCallback(IPluginCallback callback) {
        mPluginCallback = callback;
    }

    /**
     * 使用本机应用程序打开内容
     *
     * @param params 参数{
     *               url(必要)：URI地址
     *               }
     */
    public void openURL(final JSONObject params) {
        // Checks run in order: no "url" key gives 10001, an empty value gives 10002, and no
        // current activity or no handler gives 10004.
        try {
            if (!params.has("url")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001",
                            "缺少必要的参数:[url]");
                }
                return;
            }

            // 参数格式正确性判断
            String sUrl = params.getString("url");
            if (TextUtils.isEmpty(sUrl)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[url]不能为空");
                }
                return;
            }

            // ACTION_VIEW lets the system choose a handler from the URI's scheme, so a "tel:" URI
            // goes to a dialer and a web URI to a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
            Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
            // Checking for a handler first avoids the ActivityNotFoundException that startActivity
            // would throw when nothing resolves the intent.
            if (activity != null && isIntentAvailable(activity, intent)) {
                // 发送intent
                activity.startActivity(intent);
                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            } else if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004",
                        "API内部错误:无法打开[url]");
            }

        } catch (Exception e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004",
                    "API内部错误:" + e.getMessage());
        }
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the same set an
     * implicit startActivity can reach; true when at least one matches.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 调用app预览功能
     */
    public void appPreview(final JSONObject params) {
        try {
            // Looks up the static startAppPreview(JSONObject, IPluginCallback) at run time and
            // invokes it with a null receiver. This method sends no success reply; that is left to
            // the invoked code, which receives the callback.
            Class.forName("com.wellebex.lightview.apppreview.AppPreviewManager")
                    .getMethod("startAppPreview", JSONObject.class, IPluginCallback.class)
                    .invoke(null, params, mPluginCallback);
        } catch (final ClassNotFoundException e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004",
                        "API内部错误:请加载LightIn组件才能进行appPreview");
            }
            e.printStackTrace();

        } catch (final Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004",
                        "API内部错误:" + e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * 设置键盘模式
     *
     * @param params 参数{
     *               mode（必填）：String类型
     *               }
     */
    public void setSoftInputMode(final JSONObject params) {
        // Same order of checks as openURL: no "mode" key gives 10001, an empty value gives 10002,
        // and no current activity gives 10004.
        try {
            if (!params.has("mode")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001",
                            "缺少必要的参数:[mode]");
                }
                return;
            }
            // 参数格式正确性判断
            String sMode = params.getString("mode");
            if (TextUtils.isEmpty(sMode)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[mode]不能为空");
                }
                return;
            }

            Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
            if (activity == null) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10004",
                            "API内部错误:当前Activity已销毁");
                }
                return;
            }

            // Matching is exact and case-sensitive, so "Resize" falls through to the 10002 branch
            // and the window is left unchanged.
            if (sMode.equals("resize")) {
                //当有键盘弹出的时候，会自动resize Activity的大小
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else if (sMode.equals("pan")) {
                //当有键盘弹出的时候，会自动检测Activity窗口中是否有焦点！ Activity的Window整体会向上推！
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            } else if (sMode.equals("nothing")) {
                //  Activity的Window不会被调整，总是保持原样
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[mode]参数解析失败，不支持配置项" + sMode);
                }
                return;
            }

            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        } catch (Exception e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004",
                    "API内部错误:" + e.getMessage());
        }
    }


    /**
     * Static, so it is created once per process and shared by every SystemJSAPI instance. It
     * replies to whichever page is current when a scheme event arrives, not to the page that
     * registered it.
     */
    private static ISchemeCallBack mSchemeCallBack = null;

    /**
     * 添加Scheme事件监听器
     */
    public void addSchemeListener(JSONObject params) {
        // Later calls reuse the existing listener and hand that same object to SchemeUtils again.
        if (mSchemeCallBack == null) {
            mSchemeCallBack = new ISchemeCallBack() {

                @Override
                public void onResult(String message, JSONObject jsonData) {
                    // Builds {"url": message, "extras": jsonData} and leaves out a key whose value
                    // is empty or null, so an event with neither gives {}.
                    JSONObject jsonResult = new JSONObject();
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            jsonResult.put("url", message);
                        }
                        if (jsonData != null) {
                            jsonResult.put("extras", jsonData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    IHybridPage page = (IHybridPage) HybridCore.getInstance().getPageManager().getCurrentPage();
                    // 判断当前页面是否为轻应用页面
                    boolean isLightPage = page.getClass().getSimpleName().equals("CommonJsNativeFragment");
                    IPluginCallback pluginCallback = null;
                    if (isLightPage) {
                        // 如果是轻量级应用的 调用在轻量级应用的Callback 那个托管类回调
                        try {
                            // Gets the singleton through getInstance and looks up the callback by
                            // page id and "addSchemeListener". Any failure leaves pluginCallback
                            // null, so the event is dropped without a reply.
                            Class<?> cg = Class.forName("com.wellebex.jsnative.extend.module.LightJSCallbackManager");
                            Object manager = cg.getMethod("getInstance").invoke(null);
                            pluginCallback = (IPluginCallback) cg.getMethod("getJSCallback", String.class, String.class).invoke(manager, page.getPageId(), "addSchemeListener");
                        } catch (Exception e) {

                        }
                    } else {
                        pluginCallback = HSJSCallbackManager.getInstance().getJSCallback(
                                page.getPageId(), "addSchemeListener");
                    }
                    if (pluginCallback != null) {
                        pluginCallback.sendSuccessInfoJavascript(jsonResult, true);
                    }
                }
            };
        }

        SchemeUtils.getInstance().addCallBack(mSchemeCallBack);
        if (mPluginCallback != null) {
            // Confirms the registration at once with an empty success reply, before any scheme
            // event has arrived.
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null, true);
        }
    }


    public void push(JSONObject params){
        // Checks run in order: null params gives 10002, no "container" key gives 10001, and a
        // non-string value such as 5 gives 10002.
        if (params == null) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:入参为空!");
            }
            return;
        }

        if(!params.has("container")){
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[container]");
            }
            return;
        }
        Object obj = params.opt("container");
        if(!(obj instanceof String)){
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[container]");
            }
            return;
        }

        String  container = (String) obj;
        // "inputParams" is optional; when it is absent, startPage stays "".
        JSONObject  inputParams = params.optJSONObject("inputParams");

        String startPage = "";
        if(inputParams != null){
            startPage = inputParams.optString("startPage");
        }

        Bundle bundle = new Bundle();
        int res = 0;
        if("lightweb".equals(container)){
            String a = "";
            if(!TextUtils.isEmpty(startPage)){
                // Takes the route after '#' and cuts it at '?', so "index.html#/home?id=1" gives
                // "/home". Without a '#' the route stays "".
                int index = startPage.indexOf("#");
                if(index != -1){
                    a = startPage.substring(index + 1);
                    index = a.indexOf("?");
                    if(index != -1){
                        a = a.substring(0, index);
                    }
                }
            }
            // Looks up the container's config for that route; a null result leaves b as "".
            GmuConfig gmuConfig = GmuManager.getInstance().parseGmuConfig(container,a, null);
            String b = "";
            if(gmuConfig != null && gmuConfig.getInputParams() != null){
                b = gmuConfig.getInputParams().optString("startPage");
                if(!TextUtils.isEmpty(startPage)){
                    //统一把前后的 "/"分割符去掉进行对比
                    startPage = startPage.replaceAll("/" ,"");
                }
                if(!TextUtils.isEmpty(b)){
                    // ".vhost.light.com" has 16 characters, so index + 17 keeps one more
                    // character, such as a following '/'. Math.min stops the cut at the string's
                    // end when the host is last.
                    int index = b.indexOf(".vhost.light.com");
                    if(index != -1){
                        //获取打包实际的url
                        String h5PageUrl = b.substring(0 ,Math.min(index + 17, b.length()));
                        List<Object> resource = H5OfflinePackManager.getInstance().resolveLocalResource(h5PageUrl);
                        // Uses the local resource path only when the first list element equals
                        // "useLocal", ignoring case; otherwise b keeps the config URL.
                        if ((resource != null) && "useLocal".equalsIgnoreCase((String) resource.get(0))) {
                            b = (String) resource.get(1);
                        }
                    }
                    //统一把前后的 "/"分割符去掉进行对比
                    b = b.replaceAll("/","");
                }

            }

            // contains("") is true, so when b is empty, for example with no config, only a
            // non-empty route is needed to open the container at that route.
            if(startPage.contains(b) && !TextUtils.isEmpty(a)){
                res = GmuManager.getInstance().openGmu(HybridCore.getInstance().
                        getPageManager().getCurrentActivity(),container, a, inputParams, bundle);
            }else{
                res = GmuManager.getInstance().openGmu(HybridCore.getInstance().
                        getPageManager().getCurrentActivity(),"gmu://" + container, inputParams, bundle);
            }

        }else{
            res = GmuManager.getInstance().openGmu(HybridCore.getInstance().
                    getPageManager().getCurrentActivity(),"gmu://" + container, inputParams, bundle);
        }

        // A result of 0 from openGmu counts as success; any other value is reported as 10004.
        if(res == 0){
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            }
        }else{
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004",
                        "API内部错误:跳转失败");
            }
        }
    }
}
