/*
 * Routes a cloud-control click (CenterControlData) to a screen. handleEvent parses the event
 * string as a URI and picks a target by its scheme: a gmu web container, a native page, the system
 * browser, an in-app web or rich-text container, or a mapped jump page. Before routing, it copies
 * every query parameter except login_flag into an Intent as extras. needLogin and login_flag can
 * divert the user to a login page first; in that case a local broadcast receiver is registered for
 * the login-success actions. Static fields hold the last context, the current receiver and a
 * lazily built dialog, and later helpers read them.
 */
package com.wellebex.business.center;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.model.AccountObject;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskRequset;
import com.wellebex.business.view.AlertDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.MiniPtogramConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.permission.PermissionUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the stored context, receiver and dialog are shared by every caller in
 * the process.
 */
public class CenterControlUtils {
    /**
     * Action the receiver listens for after a user-login redirect; a registration for
     * TRADE_LOGIN_ACTION also adds this action.
     */
    public static final String USER_LOGIN_ACTION = "user_login_success";
    /**
     * 登录页请求登录成功的广播Action。
     */
    public static final String TRADE_LOGIN_ACTION = "trade_login_success";

    /**
     * Holds only the receiver from the most recent registerLoginReceiver call; it becomes null
     * again after unregisterLoginReceiver.
     */
    private static BroadcastReceiver loginReceiver;
    /**
     * Set at the start of every handleEvent call, even when the data is null. openNativePage,
     * requestMediaPermissions and autoSelectAccount read this field instead of taking a parameter,
     * so they act on whatever context the last handleEvent stored.
     */
    static Context context;

    /**
     * 设置登录成功的监听。
     */
    public static void registerLoginReceiver(Context context, String action) {
        // A new receiver instance is created on each call, and the field then refers to this
        // latest one.
        loginReceiver = new CenterControlUtilsLoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // When waiting for a trade login, a plain user-login broadcast also triggers the receiver,
        // so either success wakes it. The action must be non-null because equals is called on it.
        if (action.equals(TRADE_LOGIN_ACTION)) {
            intentFilter.addAction(USER_LOGIN_ACTION);
        }
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * 注销登录广播.
     */
    public static void unregisterLoginReceiver(Context context) {
        // The null guard makes a second call, or a call with nothing registered, a no-op.
        if (loginReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
        // Clearing the field keeps a later call from unregistering the same receiver again.
        loginReceiver = null;
    }

    /**
     * 执行云控事件。
     *
     * @param data    云控数据存储。
     * @param context 上下文。
     */
    public static void handleEvent(CenterControlData data, Context context) {
        // Stored before any check, so an event that is ignored further down still replaces the
        // shared context.
        CenterControlUtils.context = context;
        if (data == null) {
            return;
        }
        String evt = data.getEvt();
        if (TextUtils.isEmpty(evt)) {
            return;
        }
        // This Intent collects the URI's query parameters as extras. The login redirect and the
        // web container both reuse it, so those extras travel with either target.
        Intent intent = new Intent();
        Uri uri = Uri.parse(evt);
        String scheme = uri.getScheme();
        // An event string with no scheme is dropped silently; for example, Uri.parse("2-57") has a
        // null scheme.
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        if (scheme != null && scheme.startsWith("gmu")){
            if (evt.length() <= "gmu".length() + 1) {
                return;
            }
            //去掉gmu:前缀
            String startPage = evt.substring("gmu".length() + 1) + "/index.html";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("startPage", startPage);
            } catch (Exception exception) {
                HsLog.error(exception);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_key_need_cache", false);
            GmuManager.getInstance().openGmu(context, "gmu://web", jsonObject, bundle);
            return;
        }
        String login_flag;
        if (uri.toString().contains("/#")) {
            Uri updatedUri = Uri.parse(uri.toString().replace("/#", ""));
            login_flag = extractQueryParams(intent, updatedUri, "login_flag", updatedUri.getQueryParameterNames().iterator());
        } else {
            login_flag = extractQueryParams(intent, uri, "login_flag", uri.getQueryParameterNames().iterator());
        }
        // A true result means a login page was opened and a receiver registered, so this event
        // stops here.
        if (redirectIfLoginNeeded(data, context, intent, uri, login_flag)) return;

        // Only the event id "2-100" can be blocked here; for every other id the check passes.
        if (!checkZhfxSupported(data)) {
            return;
        }
        String pageId = uri.getHost();
        if (pageId != null) {
            // Carriage returns, line feeds and surrounding spaces are removed from the host, so a
            // host that contains them still matches the page ids compared below.
            pageId = pageId.replaceAll("\r", "").replaceAll("\n", "").trim();
        }
        // A null intent makes extractQueryParams only read preHandle, without copying the
        // parameters into extras a second time.
        String preHandle = extractQueryParams(null, uri, "preHandle", uri.getQueryParameterNames().iterator());
        boolean forceNative;
        if (TextUtils.isEmpty(preHandle)) {
            forceNative = false;
        } else {
            try {
                // parseBoolean gives true only for "true" in any letter case, so preHandle=1
                // leaves forceNative false.
                forceNative = Boolean.parseBoolean(preHandle);
            } catch (Exception ex) {
                forceNative = false;
            }
        }
        // A native link opens through openNativePage only when forced or listed in isNativeRoute.
        // Other native hosts fail this test and reach the native/page branch further down.
        if ("native".equals(scheme) && (forceNative || isNativeRoute(pageId))) {
            openNativePage(data, pageId);
        } else if (scheme != null && (scheme.startsWith("http") || scheme.equals("richtext"))) {
            // startsWith("http") matches both http and https; a richtext link is never sent to the
            // browser.
            boolean needIntent = false;
            if (scheme.startsWith("http")) {
                needIntent = isBrowserOpen(uri);
            }
            if (needIntent) {
                try {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    // When an activity resolves the VIEW intent, it is started through
                    // ForwardUtils; otherwise a chooser is shown. Any exception resets needIntent
                    // so that the link opens in the in-app container instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        ForwardUtils.startActivityIntent(context, intent);
                    } else {
                        context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                    needIntent = true;
                } catch (Exception e) {
                    needIntent = false;
                }
            }
            if (needIntent) {
                return;
            }
            // key_url starts as the full event string. applyLoginFlagAndParams may replace it, and
            // resolveWebActivityId may strip a no_cache flag from it.
            intent.putExtra("key_url", evt);
            applyLoginFlagAndParams(data, evt, intent);
            // With no text on the data, no_title is true only for richtext links; an http link
            // without text gets no_title false.
            if (Tool.isEmpty(data.getText())) {
                intent.putExtra("no_title", scheme.equals("richtext"));
            } else {
                intent.putExtra("activity_title_key", data.getText());
            }
            intent.putExtra("icon_home_id", data.getId());
            // Entries from the data's intents map are added after the query parameters, so on
            // equal keys they override the link's values.
            Map<String, String> intents = data.getIntents();
            if (intents != null) {
                for (String key : intents.keySet()) {
                    intent.putExtra(key, intents.get(key));
                }
            }
            // A control_web_title extra, whether it came from the query or from the intents map,
            // replaces any title set above.
            if (intent.hasExtra("control_web_title")) {
                intent.putExtra("activity_title_key", intent.getStringExtra("control_web_title"));
            }
            if ("native".equals(data.getType())) {
                intent.putExtra("key_need_request_richtext", false);
            }
            // The container id is chosen only after all extras are in place, because
            // resolveWebActivityId reads and may rewrite key_url.
            ForwardUtils.forward(context, resolveWebActivityId(intent), intent);
        } else if (scheme != null && (scheme.equals("native") || scheme.equals("page"))) {
            // The query parameters collected earlier reach the jump page as bundle entries, along
            // with the optional title and the jumpId that openJumpPage reads.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                // 如果原来没有 Bundle，就新建一个
                bundle = new Bundle();
            }
            if (!Tool.isEmpty(data.getTitle())) {
                bundle.putString("title_name", data.getTitle());
            }
            bundle.putString("jumpId", pageId);
            openJumpPage(bundle, context);
        } else {
            // Reached for any scheme not handled above, for example ftp or mailto.
            Tool.showToast("当前版本不支持，请更新到最新版本。");
        }
    }

    /**
     * 检查2-100页面在当前交易账户下是否可用。
     *
     * @param data 点击事件的数据。
     * @return 不可用时返回false。
     */
    private static boolean checkZhfxSupported(@NonNull CenterControlData data) {
        // Events without an id always pass this check.
        if (data.getId() == null) {
            return true;
        }
        switch (data.getId()) {
            case "2-100":
                // When no trade session is set, 2-100 is allowed. With a session, server type "2"
                // or "4" is mapped to "5" and passes; any other type, such as "3", becomes "" and
                // shows the not-supported toast.
                if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    String type = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType();
                    switch (type) {
                        case "2":
                        case "4":
                            type = "5";
                            break;
                        default:
                            type = "";
                            break;
                    }
                    if (!"5".equals(type)) {
                        Tool.showToast(HsConfiguration.getInstance().getContext().getString(R.string.zhfx_not_supported));
                        return false;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 检查页面是否需要进行用户重定向，以引导用户完成登录。
     * 根据data对象中的登录需求信息和当前用户的登录状态，决定是否重定向用户；同时如果用户登录状态和所需登录状态不一致，则根据用户的实际登录状态重定向。
     *
     * @param data       包含页面和用户需其希望登录信息的CenterControlData对象。
     * @param context    应用程序上下文。
     * @param intent     用于启动新活动的Intent对象。
     * @param uri        包含查询参数的Uri对象，可能包含登录标志。
     * @param login_flag 用户传入的登录标志，如果不为空则决定登录类型。
     * @return 如果用户被重定向到登录页面，则返回true；否则返回false。
     */
    private static boolean redirectIfLoginNeeded(CenterControlData data, Context context, Intent intent, Uri uri, String login_flag) {
        //1:需要登录，2：检测登录。0：不需要登录状态。其它：不检测登录。
        int need_login = "1".equals(data.getNeedLogin()) ? 1 : "2".equals(data.getNeedLogin()) ? 2 : 0;
        //链接中的login_flag参数优先
        need_login = "0".equals(login_flag) ? 0 : ("1".equals(login_flag)) ? 1 : "2".equals(login_flag) ? 2 : need_login;
        // need_login starts from the data: "1" or "2" keep their value and anything else gives 0.
        // A login_flag of "0", "1" or "2" in the link then overrides it, while other or missing
        // flags keep the data's value. For example, needLogin "1" with login_flag=0 gives 0, and
        // no redirect happens.
        if (0 != need_login) {
            if (1 == need_login) {
                // When the runtime config reports that a user login is needed, the data is carried
                // along to 1-50-4, and the receiver waits for USER_LOGIN_ACTION.
                if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
                    intent.putExtra("icon_home_data", data);
                    ForwardUtils.forward(context, "1-50-4", intent);
                    registerLoginReceiver(context, USER_LOGIN_ACTION);
                    return true;
                }
            } else if (2 == need_login) {
                // An unregistered user goes to 1-50-4 with the chain 1-21-1 and then the event's
                // own id. The trade-action receiver also fires on user login.
                if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                    intent.putExtra("icon_home_data", data);
                    intent.putExtra("next_activity_id", "1-21-1");
                    intent.putExtra("next_next_activity_id", data.getId());
                    ForwardUtils.forward(context, "1-50-4", intent);
                    registerLoginReceiver(context, CenterControlUtils.TRADE_LOGIN_ACTION);
                    return true;
                } else {
                    // The trade-login page itself, requested while the user is logged in, goes
                    // through account selection, and handleEvent stops there.
                    if ("1-21-1".equals(uri.getHost())) {
                        // A new Bundle is used, so only the query extras already in the intent and
                        // the login flag reach the account selection.
                        startWithAccountSelection(new Bundle(), context, uri.getHost(), intent);
                        return true;
                    } else {
                        // A registered user with no current trade session is sent to 1-21-1 with
                        // trade_type 2, and this event's id is given as the next page.
                        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                        if (session == null) {
                            intent.putExtra("icon_home_data", data);
                            intent.putExtra("trade_type", 2);
                            intent.putExtra("next_activity_id", data.getId());
                            ForwardUtils.forward(context, "1-21-1", intent);
                            registerLoginReceiver(context, TRADE_LOGIN_ACTION);
                            return true;
                        } else {
                            HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
                        }
                    }
                }
            }
        }
        // false lets handleEvent continue routing.
        return false;
    }

    /**
     * 判断给定的页面ID是否为原生路由。
     *
     * @param pageId 要检查的页面ID。
     * @return 如果页面ID是原生路由中的一个，则返回true，否则返回false。
     */
    private static boolean isNativeRoute(String pageId) {
        // Exact match against eleven ids, and each has its own branch in openNativePage. A null
        // pageId returns false.
        return Arrays.asList(
                "2-57",
                "2-59",
                "2-16",
                "1-21",
                "1-21-1",
                "2-8-15",
                "2-8-16",
                "2-8-17",
                "3-11",
                "1-21-31",
                "1-18").contains(pageId);
    }

    /**
     * Requests camera plus external storage read and write through PermissionUtils with the stored
     * context. This method opens no page itself; the result goes to the callback object.
     */
    private static void requestMediaPermissions(CenterControlData data, String pageId) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionUtils.requestPermissions(context, permissions, new CenterControlUtilsOpenAccountPermissionCallback());
    }

    /**
     * 打开原生的页面。
     *
     * @param data   云控数据存储。
     * @param pageId 页面ID。
     */
    private static void openNativePage(CenterControlData data, String pageId) {
        if ("2-57".equals(pageId)) {
            // Unregistered users go to 1-50-4 with 2-57 as the next page; registered users open
            // 2-57 directly.
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {//未登录，先跳转登录
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(context, "1-50-4", intent);
            } else {
                ForwardUtils.forward(context, "2-57");
            }
        } else if ("2-59".equals(pageId)) {
            // Two gates in order. An unregistered user goes to 1-50-4 with the chain 1-21-1 and
            // then 2-59. A registered user without a current session goes to 1-21-1 with 2-59 as
            // the next page. Only when both are satisfied does 2-59 open directly.
            Intent intent = new Intent();
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {//未登录，先跳转登录
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "2-59");
                ForwardUtils.forward(context, "1-50-4", intent);
            } else{
                if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {//没有交易账户登录，先跳转交易登录
                    intent.putExtra("next_activity_id", "2-59");
                    ForwardUtils.forward(context, "1-21-1", intent);
                } else {//已登录跳转
                    ForwardUtils.forward(context, "2-59");
                }
            }
        }else if ("2-16".equals(pageId)) {
            // For 2-16 the only action here is the permission request.
            requestMediaPermissions(data, pageId);
        } else if ("3-11".equals(pageId)) {
            // The stored context is cast to Activity, so this branch requires handleEvent to have
            // been called with an Activity.
            if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                try {
                    // Any failure while launching the mini program shows the update toast and is
                    // logged, instead of propagating.
                    MiniPtogramConfig miniPtogramConfig = new MiniPtogramConfig(context);
                    miniPtogramConfig.launchWeixinMiniProgram();
                } catch (Exception e) {
                    Tool.showToast("当前版本不支持，请更新到最新版本。");
                    HsLog.error(e);
                }
            } else {
                Tool.showToast("您未安装微信");
            }
        } else if ("1-21".equals(pageId)) {
            // Unlike most branches, this one forwards from the top activity instead of the stored
            // context.
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
            } else {
                if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-21-1");
                } else {
                    // With a trade session already set, the "trade" page is opened and all
                    // activities except the main one are finished.
                    openPageOnUiThread("trade", null);
                    HsActivityManager.getInstance().finishAllExceptMain();
                }
            }
        } else if ("1-21-1".equals(pageId)) {
            // The login extra is set on both paths, so 1-21-1 receives it whether it is reached
            // directly or after 1-50-4.
            Intent intent = new Intent();
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("login", true);
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
            } else {
                intent.putExtra("login", true);
                ForwardUtils.forward(context, "1-21-1", intent);
            }
        } else if ("2-8-15".equals(pageId)) {
            MobclickAgentUtils.trackEvent(context, "quote_cloud_condition_sheet");
            Intent intent = new Intent();
            intent.putExtra("title", data.getText());
            // The condition-sheet URL gets an empty contract_code parameter appended and is shown
            // in the 2-8-16 container, the same container used for the detail sheet below.
            intent.putExtra("URL", Tool.getConditionSheetUrl() + "&contract_code=");
            ForwardUtils.forward(context, "2-8-16", intent);
        } else if ("2-8-16".equals(pageId)) {
            // Same container as 2-8-15, but with the detail URL and isview passed as the string
            // "false", not a boolean.
            MobclickAgentUtils.trackEvent(context, "quote_cloud_condition_sheet");
            Intent intent = new Intent();
            intent.putExtra("title", data.getText());
            intent.putExtra("isview", "false");
            intent.putExtra("URL", Tool.getConditionSheetDetailUrl());
            ForwardUtils.forward(context, "2-8-16", intent);
        } else if ("2-8-17".equals(pageId)) {
            MobclickAgentUtils.trackEvent(context, "trade_stop_by_profit_only");
            Intent intent = new Intent();
            intent.putExtra("title", data.getText());
            intent.putExtra("isview", "false");
            intent.putExtra("URL", Tool.getStopProfitOnlyUrl());
            ForwardUtils.forward(context, "2-8-17", intent);
        } else if ("1-21-31".equals(pageId)) {
            // For the app type "tzyjghls", the page opens at index 3 with directJump. Any other
            // app type gets only jumpId and the optional title.
            Bundle bundle = new Bundle();
            bundle.putString("jumpId", pageId);
            if ("tzyjghls".equals(Tool.getAppType())) {
                bundle.putInt("index", 3);
                bundle.putBoolean("directJump", true);

            }
            if (!Tool.isEmpty(data.getTitle())) {
                bundle.putString("title_name", data.getTitle());
            }
            openPageOnUiThread(pageId, bundle);
            HsActivityManager.getInstance().finishAllExceptMain();
        } else {
            // Only an id outside the eleven routes, reached through preHandle=true, falls to the
            // toast.
            if ("1-18".equals(pageId)) {
                Bundle bundle = new Bundle();
                bundle.putString("jumpId", pageId);
                if (!Tool.isEmpty(data.getTitle())) {
                    bundle.putString("title_name", data.getTitle());
                }
                openPageOnUiThread(pageId, bundle);
                HsActivityManager.getInstance().finishAllExceptMain();
            } else {
                Tool.showToast("当前版本不支持，请更新到最新版本。");
            }
        }
    }

    /**
     * 打开网页时是否需要通过系统浏览器打开。
     *
     * @param uri 网页地址。
     * @return 是否需要外部浏览器打开。
     */
    private static boolean isBrowserOpen(Uri uri) {
        boolean browserOpen = false;
        Iterator<String> currentParamNames;
        // Parameter names and values are taken from the link with "/#" removed.
        if (uri.toString().contains("/#")) {
            uri = Uri.parse(uri.toString().replace("/#", ""));
            currentParamNames = uri.getQueryParameterNames().iterator();
        } else {
            currentParamNames = uri.getQueryParameterNames().iterator();
        }
        while (currentParamNames.hasNext()) {
            String key = currentParamNames.next();
            if ("openType".equals(key)) {
                String openType = uri.getQueryParameter(key);
                if ("browser".equals(openType)) {
                    browserOpen = true;
                    break;
                }
            }
        }
        return browserOpen;
    }

    /**
     * 从给定的Uri中提取查询参数。
     *
     * @param intent          Intent对象，如果提供，将被设置额外的参数。
     * @param uri             包含查询参数的Uri对象。
     * @param currentParam    当前感兴趣的参数名称。
     * @param currentParamNames 包含要检查的参数名称的迭代器。
     * @return 如果在Uri中找到了当前感兴趣的参数，则返回该参数的值；否则返回null。
     */
    private static String extractQueryParams(Intent intent, Uri uri, String currentParam, Iterator<String> currentParamNames) {
        String login_flag = null;
        while (currentParamNames.hasNext()) {
            String key = currentParamNames.next();
            if (key.equals(currentParam)) {
                login_flag = uri.getQueryParameter(currentParam);
            } else if (intent != null) {
                String value = uri.getQueryParameter(key);
                intent.putExtra(key, value);
            }
        }
        return login_flag;
    }

    /**
     * 根据链接选择网页容器。
     *
     * @param intent 含有key_url的Intent。
     * @return 返回网页容器id
     */
    public static String resolveWebActivityId(Intent intent) {
        String url = intent.getStringExtra("key_url");
        // A non-null URL without "richtext" anywhere in it goes to 1-90-3 when either config flag
        // is on. That return comes before the no_cache handling, so in that case the URL keeps its
        // no_cache flag.
        if (null != url && !url.contains("richtext")) {
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_future_light_control")) {
                return "1-90-3";
            } else {
                if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_use_light_web_container")) {
                    return "1-90-3";
                }
            }
        }
        if (!TextUtils.isEmpty(url)) {
            // The no_cache flag is removed from the URL and selects the no-cache container. For
            // example, "a?no_cache=1&b=2" becomes "a?b=2" with "1-190", and "a?b=2&no_cache=1"
            // becomes "a?b=2" with "1-190".
            if (url.contains("?no_cache=1")) {
                // Both replacements are applied, so the flag is removed whether or not other
                // parameters follow it.
                intent.putExtra("key_url", url.replace("?no_cache=1&", "?").replace("?no_cache=1", ""));
                return "1-190";
            } else if (url.contains("&no_cache=1")) {
                intent.putExtra("key_url", url.replace("&no_cache=1", ""));
                return "1-190";
            }
        }
        // Default container when no flag or no_cache rule applies, including a null or empty URL.
        return "1-90";
    }

    private static void applyLoginFlagAndParams(CenterControlData data, String evt, Intent intent) {
        if (evt.endsWith("?login_flag=1") || evt.endsWith("?login_flag=2") || evt.endsWith("?login_flag=0") || evt.endsWith("?login_flag=3")) {
            if (evt.endsWith("?login_flag=1")) {
                evt = evt.replace("?login_flag=1", "");
            } else if (evt.endsWith("?login_flag=2")) {
                evt = evt.replace("?login_flag=2", "");
            } else if (evt.endsWith("?login_flag=0")) {
                evt = evt.replace("?login_flag=0", "");
            } else if (evt.endsWith("?login_flag=3")) {
                evt = evt.replace("?login_flag=3", "");
            }
        }
        if (data.getId() == null) {
            return;
        }
        // Only the id 2-100 is handled specially. For every other non-null id, the cleaned string
        // is simply stored as key_url.
        switch (data.getId()) {
            case "2-100":
                //交易已登录时在链接后拼接账户参数
                if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    // When a trade session is set, the fund account, client id, configured market
                    // type, a fixed trading_desks of 5 and the channel id are appended as a new
                    // query starting with "?".
                    String fund_account = (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("fund_account");
                    String client_id = HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2");
                    String market_type = HsConfiguration.getInstance().getParamConfig().getString("zhfx_market_type");
                    int trading_desks = 5;
                    String channel_id = HsConfiguration.getInstance().getParamConfig().getString("bs_channel_id");
                    evt = evt + "?fund_account=" + fund_account + "&client_id=" + client_id + "&market_type=" + market_type + "&trading_desks=" + trading_desks + "&channel_id=" + channel_id;
                }
                // need_quit is set for 2-100 whether or not a session was found.
                intent.putExtra("need_quit", true);
        }
        intent.putExtra("key_url", evt);
    }

    private static void startActivityWithFlags(String id, String evt, Boolean p, Context context) {
        // Passes a null bundle; startActivityWithBundle then passes a null data string on to
        // startActivityImpl.
        startActivityWithBundle(id, evt, p, null, context);
    }

    private static void startActivityWithBundle(String id, String evt, Boolean p, Bundle bundle, Context context) {
        startActivityImpl(id, evt, p, bundle, context, null);
    }

    private static void startActivityImpl(String id, String evt, Boolean p, Bundle bundle, Context context, String data) {

    }

    /**
     * Built once by showLoginDialog and reused afterwards, so it stays bound to the context of the
     * first call.
     */
    static AlertDialog alertDialog;
    static Handler handler = new CenterControlUtilsRiskHandler();
    static boolean isLoginPending = false;

    /**
     * The dialog is created only on the first call, but both buttons are rebound on every call
     * with a fresh bundle, intent and the given context.
     */
    private static void showLoginDialog(Context context) {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        if (null == alertDialog) {
            alertDialog = new AlertDialog(context).builder();
        }
        alertDialog.setPositiveButton("", new CenterControlUtilsAccountSkipListener(bundle, intent, context));
        alertDialog.setNegativeButton("", new CenterControlUtilsAccountLoginListener(bundle, intent, context));
        alertDialog.show();
    }

    static String lastUrl = "";


    /**
     * 打开云控指定的页面。
     *
     * @param bundle 指定页面所需的重要参数。
     */
    private static void openJumpPage(Bundle bundle, Context context) {
        // The page id comes from the bundle's jumpId. ViewMapping.init runs before each lookup, so
        // the map is filled before containsKey is checked.
        String pageId = bundle.getString("jumpId");
        ViewMapping.init();
        if (ViewMapping.getViewMap().containsKey(pageId)) {
            // With asset_view off, 1-21 is not opened as a page. It goes through the same login
            // and then trade-login chain as in openNativePage, and opens the "trade" page once a
            // session exists.
            if (!(HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view"))
                    && pageId.equals("1-21")) {
                if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {//未登录，先跳转登录
                    Intent intent = new Intent();
                    intent.putExtra("next_activity_id", "1-21-1");
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
                    return;
                } else {
                    if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-21-1");
                        return;
                    } else {
                        openPageOnUiThread("trade", null);
                    }
                }
            } else {
                if ("2-33".equals(pageId)) {
                    ForwardUtils.forward(context, "2-33");
                } else if ("2-35".equals(pageId)) {
                    ForwardUtils.forward(context, "2-35");
                } else if ("2-32".equals(pageId)) {
                    Intent intent = new Intent();
                    intent.putExtra("key_url", "file:///android_asset/www/hyqh/information/xianhuoyewu.html");
                    intent.putExtra("activity_title_key", "现货业务");
                    ForwardUtils.forward(context, "2-32", intent);
                } else if ("2-31".equals(pageId)) {
                    String url = HsConfiguration.getInstance().getParamConfig().getString("overseas_inverstment_url");
                    Intent intent = new Intent();
                    intent.putExtra("key_url", url);
                    intent.putExtra("activity_title_key", "境外投资");
                    ForwardUtils.forward(context, "2-31", intent);
                } else {
                    if ("1-21-31".equals(pageId)) {
                        if ("tzyjghls".equals(Tool.getAppType())) {
                            bundle.putInt("index", 3);
                            bundle.putBoolean("directJump", true);
                        }
                    }
                    openPageOnUiThread(pageId, bundle);
                }
            }
            //跳转完成以后，如果是首页，则关闭首页
            if (context instanceof AbstractBaseActivity) {
                // Runs after any mapped page except the two early returns above. If the calling
                // activity reports id 1-4-1 or unknown_id, it is finished.
                AbstractBaseActivity activity = (AbstractBaseActivity) context;
                String activityId = activity.getActivityId();
                if ("1-4-1".equals(activityId) || "unknown_id".equals(activityId)) {
                    activity.finish();
                }
            }
        } else if ("1-7".equals(pageId)) {
            // 1-7 has no page of its own here. It opens 1-21-31 at index 1 with directJump and
            // quote page 2-4-1, then closes the calling activity under the same rule as above.
            bundle.putInt("index", 1);
            bundle.putBoolean("directJump", true);
            bundle.putString("quote_page_id", "2-4-1");
            openPageOnUiThread("1-21-31", bundle);
            //跳转完成以后，如果是首页，则关闭首页
            if (context instanceof AbstractBaseActivity) {
                AbstractBaseActivity activity = (AbstractBaseActivity) context;
                String activityId = activity.getActivityId();
                if ("1-4-1".equals(activityId) || "unknown_id".equals(activityId)) {
                    activity.finish();
                }
            }
        } else if (pageId.equals("2-37")) {
            // The telephone is appended with "&tel=", so question_url is expected to already
            // contain a query.
            Intent intent = new Intent();
            intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getString("question_url") + "&tel="
                    + HsConfiguration.getInstance().getParamConfig().getString("sercices_telephone"));
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), pageId, intent);
        } else if (pageId.equals("1-21-52")) {
            // tradeType 1 and isAccountEnable travel through every hop. A needed user login goes
            // to 1-50-4 with next 1-21-1. With no session, 1-21-1 is opened with next 1-21-4-14-7.
            // Otherwise 1-21-4-14-7 opens directly.
            Intent intent = new Intent();
            intent.putExtra("tradeType", 1);
            intent.putExtra("isAccountEnable", true);
            if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(context, "1-50-4", intent);
                return;
            }
            String targetId;
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
                targetId = "1-21-1";
                intent.putExtra("next_activity_id", "1-21-4-14-7");
            } else {
                targetId = "1-21-4-14-7";
            }
            ForwardUtils.forward(context, targetId, intent);
        } else if (pageId.equals("3-2")) {
            // info_model_type "1" opens the configured URL in the 1-90 web container. Any other
            // value opens the gmu WebZiXun page with a fixed start page, where a JSON failure is
            // only printed.
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("info_model_type"))) {
                Intent intent = new Intent();
                intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getString("investor_education_url"));
                intent.putExtra("activity_title_key", "投教学院");
                ForwardUtils.forward(context, "1-90", intent);
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", "投教学院");
                    jsonObject.put("startPage",
                            "info.vhost.light.com/model/general_model.html?user_impType=android&levelType=1&title=投教学院&chnl=tzyjcloudqh");
                    jsonObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, "web", "WebZiXun", jsonObject, null);
            }
        } else if (pageId.equals("2-58")) {
            Intent intent = new Intent();
            intent.putExtra("icon_home_id", "2-58");
            String url = HsConfiguration.getInstance().getParamConfig().getString("winnner_list_url");
            intent.putExtra("key_url", url);
            ForwardUtils.forward(context, "2-58", intent);
        } else if (pageId.equals("1-21-4-6")) {
            // Uses postForwardEvent, not forward, for 1-21-4 with trade_type 1 and index 3.
            Intent intent = new Intent();
            intent.putExtra("trade_type", 1);
            intent.putExtra("index", 3);
            ForwardUtils.postForwardEvent(context, "1-21-4", intent);
        } else if (pageId.equals("1-21-1")) {
            // The bundle is copied into a new intent.
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // Any extra whose value equals "1-21-1", such as jumpId, is removed, so the forwarded
            // intent carries no entry pointing back at 1-21-1. Only the intent is changed; the
            // bundle keeps every entry.
            for (String key : bundle.keySet()) {
                if (null != bundle.get(key) && bundle.get(key).equals("1-21-1")) {
                    intent.removeExtra(key);
                }
            }
            // When a user login is needed, the user goes to 1-50-4 with next 1-21-1 and trade_type
            // 1. Otherwise account selection takes over with the unfiltered bundle.
            if (HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("trade_type", 1);
                ForwardUtils.forward(context, "1-50-4", intent);
            } else {
                startWithAccountSelection(bundle, context, pageId, intent);
            }
        } else if (pageId.equals("2-70")) {
            //判断是否登录，如果未登录，则需要执行登录跳转。
            Intent intent = new Intent();
            // Registered with a session: the risk evaluation is queried for the session's client
            // id. Registered without a session: 1-21-1, then 2-70. Unregistered: 1-50-4, then
            // 1-21-1, then 2-70.
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {//已经登录，检测是否交易登录
                if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {//已经登录，随后查询数据
                    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                    queryRiskEvaluation(session.getClientId());
                } else {//没有交易登录，先跳转交易登录
                    intent.putExtra("next_activity_id", "2-70");
                    ForwardUtils.forward(context, "1-21-1", intent);
                }
            } else {//没有登录，先跳转登录
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "2-70");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else {
            // Any other id, mapped or not, is used directly as the forward target, with the
            // bundle's entries as extras.
            Intent intent = new Intent();
            intent.putExtras(bundle);
            ForwardUtils.forward(context, pageId, intent);
        }
    }

    /**
     * 查询风险测评结果。
     *
     * @param clientId 客户编号。
     */
    private static void queryRiskEvaluation(String clientId) {
        // Posts client_id, organ_flag "0" and paper_type "1" to RiskRequset.RISK_URL; the response
        // goes to the callback object, not back to this method.
        Map<String, String> postParam = new HashMap<>();
        postParam.put("client_id", clientId);
        postParam.put("organ_flag", "0");
        postParam.put("paper_type", "1");
        OkHttpUtils.post2(RiskRequset.RISK_URL, postParam, new CenterControlUtilsRiskQueryCallback());
    }

    /**
     * Mutates the caller's bundle by adding login=true. Without a trade session, pageId opens
     * directly with that bundle.
     */
    private static void startWithAccountSelection(Bundle bundle, Context context, String pageId, Intent intent) {
        //启交易账户选择或者弹出交易登录
        boolean login = true;
        bundle.putBoolean("login", login);
        if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
            List<Session> tradeSessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
            HashMap<String, Boolean> sessionHashMap = new HashMap<String, Boolean>();
            if (tradeSessions.size() > 0) {
                for (Session session : tradeSessions) {
                    // Keys have the form "accountContent,typeId" for every session in the list;
                    // the history records are matched against these keys.
                    sessionHashMap.put(session.getAccountContent() + "," + session.getTradeType().getTypeId(), true);
                }
            }
            DBUtils dbUtils = DBUtils.getInstance(context);
            HashMap<String, Boolean> dupTemp = new HashMap<String, Boolean>();
            ArrayList<AccountObject> accountObjects = new ArrayList<AccountObject>();

            if (dbUtils != null) {
                // The history is split into records on "|" and into fields on ",", and each record
                // must have at least three fields. For example, "A1,1,0|A1,1,0|B2,2,1" yields two
                // account objects, because the repeated "A1,1" key is skipped.
                String accountHisList = dbUtils.getValue("account_his_list");
                if (!Tool.isEmpty(accountHisList)) {
                    String[] accountRems = accountHisList.split("\\|");
                    for (int i = 0; i < accountRems.length; i++) {
                        String[] items = accountRems[i].split(",");
                        if (!dupTemp.containsKey(items[0] + "," + items[1])) {
                            dupTemp.put(items[0] + "," + items[1], true);
                            AccountObject accountObject = new AccountObject(items[0], items[1], getAccountTypeName(items[1]), "", false, false);
                            accountObject.setAccountType(items[2]);
                            // An account is marked logged in only when a session with the same
                            // name and type id exists.
                            if (sessionHashMap.containsKey(items[0] + "," + items[1])) {
                                accountObject.setLogin(true);
                            }
                            accountObjects.add(accountObject);
                        }
                    }
                }
            }

            // The loop stops at the first session whose counter is "0" and hands the account list
            // to autoSelectAccount. If none has counter "0", currentSession ends as the last
            // session and pageId opens normally. With an empty session list, nothing is opened.
            if (tradeSessions.size() > 0) {
                Session currentSession = null;
                int i = 0;
                for (; i < tradeSessions.size(); i++) {
                    currentSession = tradeSessions.get(i);
                    if (currentSession.getCounter().equals("0")) {
                        autoSelectAccount(accountObjects);
                        break;
                    }
                }
                if (!currentSession.getCounter().equals("0")) {
                    intent.putExtras(bundle);
                    ForwardUtils.forward(context, pageId, intent);
                }
            }
        } else {
            intent.putExtras(bundle);
            ForwardUtils.forward(context, pageId, intent);
        }
    }

    /**
     * 获取类型的名称。
     *
     * @param type 类型标识。
     * @return 类型名称。
     */
    private static String getAccountTypeName(String type) {
        try {
            // A numeric type 1 to 4 maps to a fixed name, so "2" gives the futures label. Other
            // numbers, and text such as "x" that fails parsing, give the unknown-type label.
            int trNum = Integer.parseInt(type);
            switch (trNum) {
                case 1:
                    return "普通交易";
                case 2:
                    return "期货交易";
                case 3:
                    return "融资融券";
                case 4:
                    return "股票期权";
                default:
                    return "未知类型";
            }
        } catch (Exception ex) {
            return "未知类型";
        }
    }

    /**
     * 选择指定的账户登录。
     *
     * @param accounts 可选的账户列表。
     */
    public static void autoSelectAccount(ArrayList<AccountObject> accounts) {
        // For each session with counter "0", looks for a logged-in account with the same name and
        // trade type id. On a match, it makes that session current, saves the account, and opens
        // the "trade" page. The break leaves only the account loop, so the session loop goes on to
        // the remaining sessions.
        List<Session> tradeSessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
        if (null == tradeSessions || tradeSessions.size() <= 0) {
            return;
        }
        int size = tradeSessions.size();
        for (int i = 0; i < size; i++) {
            Session session = tradeSessions.get(i);
            if (session.getCounter().equals("0")) {
                for (int k = 0; k < accounts.size(); k++) {
                    if (accounts.get(k).getName().equals(session.getAccountContent())) {
                        AccountObject accountObj = accounts.get(k);
                        if (accountObj.isLogin()
                                && String.valueOf(tradeSessions.get(i).getTradeType().getTypeId()).equals(accountObj.getTradeType())
                                && (session.getAccountContent().equals(accountObj.getName()) || session.getFundAccount().equals(accountObj.getName()))) {
                            HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
                            // This uses the static context stored by handleEvent, not a parameter.
                            DBUtils dbUtils = DBUtils.getInstance(context);
                            // Holding the DBUtils instance's lock keeps the four writes inside one
                            // transaction from interleaving with other code that locks the same
                            // instance.
                            synchronized (dbUtils) {
                                dbUtils.getDatabase().beginTransaction();
                                String type = accountObj.getTradeType();
                                List<TradeType> tradeTypes = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes();
                                // The trade type id is replaced by its position in the trade-type
                                // list. With type ids [1, 2] and account type "2", the keys become
                                // remember1, account1, acctype1 and tradetype "1". If no id
                                // matches, the raw type string is kept.
                                for (int t = 0; t < tradeTypes.size(); t++) {
                                    if (type.equals(String.valueOf(tradeTypes.get(t).getTypeId()))) {
                                        type = String.valueOf(t);
                                        break;
                                    }
                                }
                                dbUtils.putValue("remember" + type, "true", null);
                                dbUtils.putValue("account" + type, accountObj.getName(), null);
                                dbUtils.putValue("acctype" + type, accountObj.getAccountType(), null);
                                dbUtils.putValue("tradetype", String.valueOf(type), null);
                                dbUtils.getDatabase().setTransactionSuccessful();
                                dbUtils.getDatabase().endTransaction();
                            }
                            openPageOnUiThread("trade", null);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 切换到指定交易类型的会话。
     *
     * @param type 交易类型标识。
     */
    private static void switchToSession(int type) {
        // Returns early when the current session already has the requested type. Otherwise the
        // first session with that type id becomes current. When nothing matches, the current
        // session stays as it was. A non-empty list requires a current session to exist, because
        // its type is read first.
        List<Session> tradeSessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
        if (null != tradeSessions && tradeSessions.size() > 0) {
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId() == type) {
                return;
            }
            int size = tradeSessions.size();
            for (int i = 0; i < size; i++) {
                Session session = tradeSessions.get(i);
                if (type == tradeSessions.get(i).getTradeType().getTypeId()) {
                    HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
                    break;
                }
            }
        }
    }

    private static boolean isOnMainThread() {
        // A thread with no Looper has a null myLooper, so it counts as not the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 使用主线程，打开指定的页面。
     *
     * @param pageId 页面标识。
     * @param bundle 页面参数。
     */
    private static void openPageOnUiThread(final String pageId, final Bundle bundle) {
        // On the main thread the page opens at once through UiManager. Otherwise a task with the
        // same id and bundle is posted to the top activity, which must exist at that moment.
        if (isOnMainThread()) {
            UiManager.getInstance().openPage(pageId, bundle);
        } else {
            HsActivityManager.getInstance().getTopActivity().runOnUiThread(new CenterControlUtilsOpenPageTask(pageId, bundle));
        }
    }

}
