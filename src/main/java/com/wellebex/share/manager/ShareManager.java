/*
 * Manages one app-wide share session: it reads the configs of the QQ, 微信, 微博, 钉钉 and system
 * modules (or the single share module as a fallback), turns them into a list of share widgets,
 * shows those widgets in an action sheet, and hands the chosen one the share data. The singleton
 * keeps the context, title, url, content, bitmap, share type, widget list, config map and callback
 * between calls. share(...) must run first, because showShareDialog and addWidget do nothing while
 * the widget list is null. shareToChannel skips the sheet and shares straight to one named
 * channel, building the configs lazily if no share(...) call has done so yet.
 */
package com.wellebex.share.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.plugin.ClassManager;
import com.wellebex.share.ShareFileUtils;
import com.wellebex.share.SystemShare;
import com.wellebex.share.consts.WidgetNameConstants;
import com.wellebex.share.dialog.ActionSheetDialog;
import com.wellebex.share.utils.CheckClientUtil;
import com.wellebex.share.utils.MessageUtils;
import com.wellebex.share.widget.CopyShareWidget;
import com.wellebex.share.widget.IShareCallBack;
import com.wellebex.share.widget.IShareWidget;
import com.wellebex.share.widget.MoreShareWidget;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享入口类
 * showShareDialog显示分享dialog
 */
public class ShareManager {
    /**
     * Share types passed through to the widgets. Only when the type is webpage are empty title,
     * content and url filled in from module input params; file sends the system channel down its
     * local-file branch.
     */
    public static final String TYPE_WEBPAGE = "webpage";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_FILE = "file";

    /**
     * Channel names that shareToChannel accepts. Each one selects a gmuConfigs entry by its label
     * (for example weixin_timeline selects 朋友圈, system selects 更多).
     */
    public static final String CHANNEL_WEIXIN = "weixin";
    public static final String CHANNEL_WEIBO = "weibo";
    public static final String CHANNEL_QQ = "qq";
    public static final String CHANNEL_DINGTALK = "dingtalk";
    public static final String CHANNEL_WEIXIN_TIMELINE = "weixin_timeline";
    public static final String CHANNEL_SYSTEM = "system";

    private static final String TAG = "ShareManager";
    /**
     * Lazily created single instance, so every field below is shared by all callers and keeps its
     * value from one share to the next.
     */
    private static ShareManager instance;
    private Context context;
    /**
     * shareType starts as webpage, and share(...) resets it on each call to the given value or to
     * webpage when the argument is empty.
     */
    private String title, url, content, shareType = TYPE_WEBPAGE;
    private Bitmap bitmap;
    /**
     * Keyed by widget display label ("QQ", "微信", "朋友圈", "微博", "钉钉", "复制", "更多"). Lookups use
     * widget.getContent(), so a widget's label must equal its key. 复制 and 更多 point at the same
     * config.
     */
    private HashMap<String, GmuConfig> gmuConfigs;
    /**
     * Order of this list is the order in the sheet, and the click listener finds its widget by its
     * position here.
     */
    private ArrayList<IShareWidget> widgets;
    private ActionSheetDialog actionSheetDialog;
    /**
     * Passed to whichever widget or activity runs the share. shareToChannel calls shareFailed on
     * it and then clears it, so a failure reaches a callback at most once.
     */
    private IShareCallBack shareCallBack;
    /**
     * Holds the system share built for the last local-file share done through shareToChannel.
     */
    private SystemShare systemShare;


    /**
     * 获取ShareManager实例
     *
     * @return ShareManager实例
     */
    public static synchronized ShareManager getInstance() {
        // Creation happens under the class lock, so concurrent first calls still get one instance.
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * 分享
     *
     * @param context 上下文
     * @param title   标题
     * @param url     URL地址
     * @param content 说明
     * @param bitmap  缩略图对象
     */
    public void share(Context context, String title, String url, String content, Bitmap bitmap) {
        // Same as the six-argument form with the type fixed to webpage.
        share(context, title, url, content, bitmap, "webpage");
    }

    /**
     * 分享
     *
     * @param context  上下文
     * @param title    标题
     * @param url      URL地址
     * @param content  说明
     * @param bitmap   缩略图对象
     * @param shareType 分享类型，为空时为webpage
     */
    public void share(Context context, String title, String url, String content, Bitmap bitmap, String shareType) {
        // Every call overwrites the stored session data, so a dialog opened afterwards always
        // shares the values from the latest call.
        this.context = context;
        this.title = title;
        this.url = url;
        this.content = content;
        this.bitmap = bitmap;
        // A null or empty type falls back to webpage. For example share(ctx, t, u, c, b, "")
        // stores webpage, and "image" is stored as given.
        if (!TextUtils.isEmpty(shareType)) {
            this.shareType = shareType;
        } else {
            this.shareType = TYPE_WEBPAGE;
        }
        // initWidgets must run before configureWidgets, because configuration looks up each
        // widget's config in the map that initWidgets fills.
        initWidgets();
        configureWidgets();

    }

    /**
     * 初始化分享项
     */
    private void initWidgets() {
        // Both collections are replaced on every call, so widgets added earlier through addWidget
        // and any configs from a previous session are dropped.
        widgets = new ArrayList<IShareWidget>();
        gmuConfigs = new HashMap<String, GmuConfig>();
        // One config is parsed per module URI, and a null result means that module is absent. The
        // share-module fallback further down runs only when all four social configs are null; the
        // system config does not count for that test.
        GmuConfig qqGmuConfig = GmuManager.getInstance().parseGmuConfig("gmu://socialqq");//qq
        GmuConfig weiTChatGmuConfig = GmuManager.getInstance().parseGmuConfig("gmu://socialwechat");//微信
        GmuConfig weiboGmuConfig = GmuManager.getInstance().parseGmuConfig("gmu://socialweibo");//微博
        GmuConfig dingGmuConfig = GmuManager.getInstance().parseGmuConfig("gmu://socialdingtalk");//钉钉
        GmuConfig systemGmuConfig = GmuManager.getInstance().parseGmuConfig("gmu://socialsystem");
        // The QQ config is put in the map even when no QQ widget ends up in the list, for example
        // when qq_appId is empty.
        if (null != qqGmuConfig) {
            JSONObject qqConfig = qqGmuConfig.getConfig();
            qqGmuConfig.getInputParams();
            gmuConfigs.put("QQ", qqGmuConfig);
            // A widget needs a non-empty qq_appId. If judgeAppIsInstalled is true, the widget is
            // added only when the client is found on the device; if the key is missing or false,
            // it is added without that check.
            if (null != qqConfig && qqConfig.has("qq_appId") && qqConfig.optString("qq_appId").length() > 0) {

                if (qqConfig.has("judgeAppIsInstalled") && qqConfig.optBoolean("judgeAppIsInstalled")) {
                    if (CheckClientUtil.isQQInstalled(context)) {
                        // The widget class is loaded by name through ClassManager and built
                        // through its (String label, int icon) constructor. If anything goes
                        // wrong, the exception is printed and the channel is simply left out of
                        // the list.
                        Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.QQShareWidget");
                        try {
                            Object instance = clazz.getConstructor(String.class, int.class).newInstance("QQ", WidgetNameConstants.QQ_ICON);
                            IShareWidget widget = (IShareWidget) instance;
                            widgets.add(widget);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.QQShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("QQ", WidgetNameConstants.QQ_ICON);
                        IShareWidget widget = (IShareWidget) instance;
                        widgets.add(widget);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // A single 微信 module config can give two entries, a session widget and a moments widget,
        // each switched on or off by its own key.
        if (null != weiTChatGmuConfig) {
            JSONObject weiChatConfig = weiTChatGmuConfig.getConfig();
            gmuConfigs.put("微信", weiTChatGmuConfig);
            if (weiChatConfig.has("wechat_appKey") && weiChatConfig.optString("wechat_appKey").length() > 0) {

                // The session widget is kept unless shareWeixinSession is the exact string
                // "false". A missing key, "true" or even "False" all keep it.
                if (!weiChatConfig.has("shareWeixinSession") || !weiChatConfig.optString("shareWeixinSession").equals("false")) {

                    if (weiChatConfig.has("judgeAppIsInstalled") && weiChatConfig.optBoolean("judgeAppIsInstalled")) {
                        if (CheckClientUtil.isWeChatInstalled(context)) {
                            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.WeiXinShareWidget");
                            try {
                                Object instance = clazz.getConstructor(String.class, int.class).newInstance("微信", WidgetNameConstants.WECHAT_ICON);
                                IShareWidget widget = (IShareWidget) instance;
                                widgets.add(widget);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.WeiXinShareWidget");
                        try {
                            Object instance = clazz.getConstructor(String.class, int.class).newInstance("微信", WidgetNameConstants.WECHAT_ICON);
                            IShareWidget widget = (IShareWidget) instance;
                            widgets.add(widget);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // The 朋友圈 key is mapped to the same module config only when the moments entry is
                // enabled, so that the widget created below finds its config.
                if (!weiChatConfig.has("shareWeixinFriend") || !weiChatConfig.optString("shareWeixinFriend").equals("false")) {
                    gmuConfigs.put("朋友圈", weiTChatGmuConfig);
                    if (weiChatConfig.has("judgeAppIsInstalled") && weiChatConfig.optBoolean("judgeAppIsInstalled")) {
                        if (CheckClientUtil.isWeChatInstalled(context)) {
                            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.FriendsCircleShareWidget");
                            try {
                                Object instance = clazz.getConstructor(String.class, int.class).newInstance("朋友圈", WidgetNameConstants.WECHAT_MOMENTS_ICON);
                                IShareWidget widget = (IShareWidget) instance;
                                widgets.add(widget);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.FriendsCircleShareWidget");
                        try {
                            Object instance = clazz.getConstructor(String.class, int.class).newInstance("朋友圈", WidgetNameConstants.WECHAT_MOMENTS_ICON);
                            IShareWidget widget = (IShareWidget) instance;
                            widgets.add(widget);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }

        }


        // Same rules as QQ: a non-empty weibo_appKey is required, with an optional
        // installed-client check.
        if (null != weiboGmuConfig) {
            JSONObject weiboConfig = weiboGmuConfig.getConfig();
            gmuConfigs.put("微博", weiboGmuConfig);
            if (weiboConfig.has("weibo_appKey") && weiboConfig.optString("weibo_appKey").length() > 0) {

                if (weiboConfig.has("judgeAppIsInstalled") && weiboConfig.optBoolean("judgeAppIsInstalled")) {
                    if (CheckClientUtil.isWeiboInstalled(context)) {
                        Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.SinaWeiboShareWidget");
                        try {
                            Object instance = clazz.getConstructor(String.class, int.class).newInstance("微博", WidgetNameConstants.WEIBO_ICON);
                            IShareWidget widget = (IShareWidget) instance;
                            widgets.add(widget);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.SinaWeiboShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("微博", WidgetNameConstants.WEIBO_ICON);
                        IShareWidget widget = (IShareWidget) instance;
                        widgets.add(widget);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        // Same rules again for 钉钉, keyed on dingtalk_appKey.
        if (null != dingGmuConfig) {
            JSONObject dingConfig = dingGmuConfig.getConfig();
            gmuConfigs.put("钉钉", dingGmuConfig);
            if (dingConfig.has("dingtalk_appKey") && dingConfig.optString("dingtalk_appKey").length() > 0) {

                if (dingConfig.has("judgeAppIsInstalled") && dingConfig.optBoolean("judgeAppIsInstalled")) {
                    if (CheckClientUtil.isDingTalkInstalled(context)) {
                        Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.DingDingShareWidget");
                        try {
                            Object instance = clazz.getConstructor(String.class, int.class).newInstance("钉钉", WidgetNameConstants.DINGTALK_ICON);
                            IShareWidget widget = (IShareWidget) instance;
                            widgets.add(widget);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.DingDingShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("钉钉", WidgetNameConstants.DINGTALK_ICON);
                        IShareWidget widget = (IShareWidget) instance;
                        widgets.add(widget);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        // The system module config backs both the copy entry and the more entry.
        if (null != systemGmuConfig) {
            JSONObject systemConfig = systemGmuConfig.getConfig();
            gmuConfigs.put("复制", systemGmuConfig);
            gmuConfigs.put("更多", systemGmuConfig);
            // The copy entry is shown only when showCopyUrl is present and true. A missing key or
            // false hides it.
            if (systemConfig.has("showCopyUrl")) {
                if (systemConfig.optBoolean("showCopyUrl", false)) {
                    widgets.add(new CopyShareWidget("复制", WidgetNameConstants.COPY_ICON));
                }
            }

            // The more entry is shown unless disableSystemShare is present and true. The default
            // of true is never read, because has() is checked first. A missing key or false both
            // show it.
            if (!systemConfig.has("disableSystemShare") || !systemConfig.optBoolean("disableSystemShare", true)) {
                widgets.add(new MoreShareWidget("更多", WidgetNameConstants.MORE_ICON));
            }

        }

        // 未配置各社交GMU时，改用share GMU中的配置
        if (qqGmuConfig == null && weiTChatGmuConfig == null && weiboGmuConfig == null && dingGmuConfig == null) {


            // The share module is parsed three times here: once as a null check, then once each
            // for its config and its input params.
            if (null != GmuManager.getInstance().parseGmuConfig("share", null, null)) {

                JSONObject config = GmuManager.getInstance().parseGmuConfig("share", null, null).getConfig();
                JSONObject paramObject = GmuManager.getInstance().parseGmuConfig("share", null, null).getInputParams();
                // Missing params or config become empty objects, so each has() check below is
                // simply false instead of failing on null.
                if (null == paramObject) {
                    paramObject = new JSONObject();
                }

                if(config == null){
                    config = new JSONObject();
                }


                // getString and getBoolean throw on a missing or unconvertible value. A single
                // catch covers the whole block, so one bad value, such as a judgeAppIsInstalled
                // that is not a boolean, skips every later channel and the param fill-in below.
                try {

                    if (config.has("wechat_appKey") && config.getString("wechat_appKey").length() > 0) {

                        // Each channel gets a new GmuConfig built from an object that holds only
                        // its key, copied from the share config, so that configureWidgets finds an
                        // entry under the widget's label.
                        JSONObject weiChatObject = new JSONObject();
                        weiChatObject.put("wechat_appKey", config.optString("wechat_appKey"));
                        GmuConfig mGmuConfig = new GmuConfig(weiChatObject);

                        // Here, unlike the module path, 朋友圈 gets its own config object and is
                        // mapped whether or not the moments widget is enabled.
                        gmuConfigs.put("微信", mGmuConfig);

                        //配置Friends
                        JSONObject weiChatFriendsObject = new JSONObject();
                        weiChatFriendsObject.put("wechat_appKey", config.optString("wechat_appKey"));
                        GmuConfig mFriendsGmuConfig = new GmuConfig(weiChatFriendsObject);
                        gmuConfigs.put("朋友圈", mFriendsGmuConfig);

                        // The same "false"-string rule and installed-client rule as the module
                        // path apply, but read from the shared share config.
                        if (!config.has("shareWeixinSession") || !config.getString("shareWeixinSession").equals("false")) {

                            if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                                if (CheckClientUtil.isWeChatInstalled(context)) {
                                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.WeiXinShareWidget");
                                    try {
                                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("微信", WidgetNameConstants.WECHAT_ICON);
                                        IShareWidget widget = (IShareWidget) instance;
                                        widgets.add(widget);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.WeiXinShareWidget");
                                try {
                                    Object instance = clazz.getConstructor(String.class, int.class).newInstance("微信", WidgetNameConstants.WECHAT_ICON);
                                    IShareWidget widget = (IShareWidget) instance;
                                    widgets.add(widget);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        if (!config.has("shareWeixinFriend") || !config.getString("shareWeixinFriend").equals("false")) {
                            if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                                if (CheckClientUtil.isWeChatInstalled(context)) {
                                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.FriendsCircleShareWidget");
                                    try {
                                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("朋友圈", WidgetNameConstants.WECHAT_MOMENTS_ICON);
                                        IShareWidget widget = (IShareWidget) instance;
                                        widgets.add(widget);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.FriendsCircleShareWidget");
                                try {
                                    Object instance = clazz.getConstructor(String.class, int.class).newInstance("朋友圈", WidgetNameConstants.WECHAT_MOMENTS_ICON);
                                    IShareWidget widget = (IShareWidget) instance;
                                    widgets.add(widget);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }


                    }

                    // QQ fallback: the same pattern, keyed on qq_appId.
                    if (config.has("qq_appId") && config.getString("qq_appId").length() > 0) {

                        JSONObject qqConfig = new JSONObject();
                        qqConfig.put("qq_appId", config.optString("qq_appId"));
                        GmuConfig mGmuConfig = new GmuConfig(qqConfig);

                        gmuConfigs.put("QQ", mGmuConfig);

                        if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                            if (CheckClientUtil.isQQInstalled(context)) {
                                Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.QQShareWidget");
                                try {
                                    Object instance = clazz.getConstructor(String.class, int.class).newInstance("QQ", WidgetNameConstants.QQ_ICON);
                                    IShareWidget widget = (IShareWidget) instance;
                                    widgets.add(widget);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.QQShareWidget");
                            try {
                                Object instance = clazz.getConstructor(String.class, int.class).newInstance("QQ", WidgetNameConstants.QQ_ICON);
                                IShareWidget widget = (IShareWidget) instance;
                                widgets.add(widget);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }


                    // 微博 fallback, keyed on weibo_appKey.
                    if (config.has("weibo_appKey") && config.getString("weibo_appKey").length() > 0) {

                        JSONObject wbConfig = new JSONObject();
                        wbConfig.put("weibo_appKey", config.optString("weibo_appKey"));
                        GmuConfig mGmuConfig = new GmuConfig(wbConfig);

                        gmuConfigs.put("微博", mGmuConfig);

                        if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                            if (CheckClientUtil.isWeiboInstalled(context)) {
                                Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.SinaWeiboShareWidget");
                                try {
                                    Object instance = clazz.getConstructor(String.class, int.class).newInstance("微博", WidgetNameConstants.WEIBO_ICON);
                                    IShareWidget widget = (IShareWidget) instance;
                                    widgets.add(widget);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.SinaWeiboShareWidget");
                            try {
                                Object instance = clazz.getConstructor(String.class, int.class).newInstance("微博", WidgetNameConstants.WEIBO_ICON);
                                IShareWidget widget = (IShareWidget) instance;
                                widgets.add(widget);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // 钉钉 fallback, keyed on dingtalk_appKey.
                    if (config.has("dingtalk_appKey") && config.getString("dingtalk_appKey").length() > 0) {

                        JSONObject ddConfig = new JSONObject();
                        ddConfig.put("dingtalk_appKey", config.optString("dingtalk_appKey"));
                        GmuConfig mGmuConfig = new GmuConfig(ddConfig);
                        gmuConfigs.put("钉钉", mGmuConfig);

                        if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                            if (CheckClientUtil.isDingTalkInstalled(context)) {
                                Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.DingDingShareWidget");
                                try {
                                    Object instance = clazz.getConstructor(String.class, int.class).newInstance("钉钉", WidgetNameConstants.DINGTALK_ICON);
                                    IShareWidget widget = (IShareWidget) instance;
                                    widgets.add(widget);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.DingDingShareWidget");
                            try {
                                Object instance = clazz.getConstructor(String.class, int.class).newInstance("钉钉", WidgetNameConstants.DINGTALK_ICON);
                                IShareWidget widget = (IShareWidget) instance;
                                widgets.add(widget);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }


                    // These entries are made only when no system module exists, and both wrap the
                    // full share config, so the copy and more widgets read the share module's
                    // settings.
                    if (null == systemGmuConfig) {
                        gmuConfigs.put("复制", new GmuConfig(config));
                        gmuConfigs.put("更多", new GmuConfig(config));
                    }
                    // Copy is added only if the share config says showCopyUrl is true; a present
                    // but non-boolean value throws into the catch below.
                    if (null == systemGmuConfig && config.has("showCopyUrl") && config.getBoolean("showCopyUrl")) {

                        widgets.add(new CopyShareWidget("复制", WidgetNameConstants.COPY_ICON));


                    }
                    // More is added unless disableSystemShare is true. Because this comes after
                    // the channel widgets, 更多 ends up last, which is what addWidget relies on.
                    if (null == systemGmuConfig && (!config.has("disableSystemShare") || !config.getBoolean("disableSystemShare"))) {
                        widgets.add(new MoreShareWidget("更多", WidgetNameConstants.MORE_ICON));
                    }


                    // For webpage shares, an empty title, content or url is filled in from the
                    // share module's input params. This writes the fields, so the values stay for
                    // later shares in the session.
                    if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && paramObject.has("title") && paramObject.getString("title").length() > 0) {
                        title = paramObject.getString("title");
                    }
                    if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && paramObject.has("content") && paramObject.getString("content").length() > 0) {
                        content = paramObject.getString("content");
                    }

                    if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && paramObject.has("url") && paramObject.getString("url").length() > 0) {
                        url = paramObject.getString("url");
                    }
                    // The type is taken from the params only while the stored type is empty.
                    if (TextUtils.isEmpty(shareType) && paramObject.has("type") && paramObject.getString("type").length() > 0) {
                        shareType = paramObject.getString("type");
                    }


                    // With no usable bitmap, one is decoded from the app assets. The path is
                    // GmuUtils.constructAssetName("gmu/gmu_icon") + "/" + image + ".png", so image
                    // "logo" becomes that folder plus "/logo.png". If the asset is missing, the
                    // IOException is printed and the bitmap stays as it was.
                    if (bitmap == null || bitmap.isRecycled()) {
                        if (paramObject.has("image") && paramObject.getString("image").length() > 0) {

                            try {
                                bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", paramObject.getString("image"))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }

    /**
     * 设置分享参数
     */
    private void configureWidgets() {
        // The list is still null when neither share(...) nor shareToChannel has run initWidgets
        // yet.
        if (widgets == null) {
            return;
        }
        for (IShareWidget widget : widgets) {
            // Each widget gets the config stored under its own label, so every widget put in the
            // list needs a gmuConfigs entry with the same key.
            widget.initConfig(context, gmuConfigs.get(widget.getContent()).getConfig());
        }
    }

    /**
     * 添加分享项
     *
     * @param widget 分享项
     */
    public void addWidget(IShareWidget widget) {

        // The widget is added only when the list already has entries. Before share(...), or when
        // no channel was configured, it is dropped without any notice.
        if (widgets != null && widgets.size() > 0) {
            // The duplicate check uses the widget's equals, so whether two instances count as the
            // same depends on how the widget class defines it.
            if (widgets.contains(widget)) {
                //存在于分享列表中，不添加
                return;
            }

            // 保持"更多"在最后
            boolean isLastMoreWidget = widgets.get(widgets.size() - 1) instanceof MoreShareWidget;
            // Both tests must pass before the trailing item is treated as the more entry: its type
            // must be MoreShareWidget and its label must be 更多. For example, adding X to [QQ, 更多]
            // gives [QQ, X, 更多], while adding X to [QQ, 微博] gives [QQ, 微博, X].
            boolean isLastMore = "更多".equals(widgets.get(widgets.size() - 1).getContent());
            if (isLastMoreWidget && isLastMore) {

                IShareWidget shareWidget = widgets.remove(widgets.size() - 1);
                widgets.add(widget);
                widgets.add(shareWidget);

            } else {
                widgets.add(widget);
            }

        }


    }

    /**
     * 显示分享面板
     */
    public void showShareDialog() {
        // The sheet opens only when the list exists and is not empty; otherwise nothing happens.
        if (widgets == null) {
            return;
        }
        if (widgets.size() > 0) {
            // A new dialog is built on each call from the context stored by the last share(...)
            // call.
            actionSheetDialog = new ActionSheetDialog(context);
            actionSheetDialog.setTitle("分享到");
            for (final IShareWidget widget : widgets) {
                // Each item carries the widget's position in the list, and its listener later uses
                // that position to pick what to share.
                actionSheetDialog.addItem(actionSheetDialog.new ActionItem(widget.getContent(), widget.getMode(), widgets.indexOf(widget), new OnSelectShareClickListener(widgets.indexOf(widget))));
            }
            // show2 is the ActionSheetDialog call used to display the filled sheet.
            actionSheetDialog.show2();
        }
    }


    /**
     * Stores a list position rather than the widget, so a click shares whatever sits at that
     * position when it happens.
     */
    private class OnSelectShareClickListener implements View.OnClickListener {
        private int index;

        @Override
        public void onClick(View v) {
            // The sheet is closed before the share starts, so the share flow does not open on top
            // of it.
            dismissShareDialog();
            shareByIndex(index);
        }

        public OnSelectShareClickListener(int index) {
            this.index = index;
        }
    }

    /**
     * 设置分享回调对象
     *
     * @param shareCallBack 分享回调对象
     */
    public void setShareCallBack(IShareCallBack shareCallBack) {
        // The callback is kept for all later shares until it is replaced, or until shareToChannel
        // clears it after a failure.
        this.shareCallBack = shareCallBack;
    }

    /**
     * 分享
     *
     * @param index 分享项索引
     */
    private void shareByIndex(final int index) {
        if (widgets == null) {
            return;
        }
        // Guards against a position past the end of the list, for example when a later share(...)
        // call has rebuilt a shorter list while the sheet was open; the user sees a failure toast.
        if (widgets.size() <= index) {
            MessageUtils.showToast(context, "分享失败");
            return;
        }

        if (null != gmuConfigs) {

            // The chosen widget's input params fill only the empty fields, using the same rules as
            // the fallback in initWidgets. Each change is written to the fields and kept for later
            // shares.
            GmuConfig mGmuConfig = gmuConfigs.get(widgets.get(index).getContent());

            if(null != mGmuConfig){
                JSONObject param = mGmuConfig.getInputParams();

                if(null != param){

                    if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && param.has("title") && param.optString("title").length() > 0) {
                        title = param.optString("title");
                    }
                    if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && param.has("content") && param.optString("content").length() > 0) {
                        content = param.optString("content");
                    }

                    if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && param.has("url") && param.optString("url").length() > 0) {
                        url = param.optString("url");
                    }

                    if (TextUtils.isEmpty(shareType) && param.has("type") && param.optString("type").length() > 0) {
                        shareType = param.optString("type");
                    }

                    // The same asset-name rule applies as in initWidgets: the image value becomes
                    // a .png file under the gmu_icon asset folder.
                    if (bitmap == null || bitmap.isRecycled()) {
                        if (param.has("image") && param.optString("image").length() > 0) {

                            try {
                                bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", param.optString("image"))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }
            }


        }

        // The 微博 and QQ channels go through a static actionStart method on an activity class
        // loaded by name; every other widget is called directly. The labels are compared with ==,
        // which matches here because the widgets were built with the same string literals from
        // this class.
        if (widgets.get(index).getContent() == "微博") {


            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.activity.WBShareActivity");
            try {
                // The lookup needs exactly this parameter list. invoke gets null as its target, so
                // actionStart must be static. Any reflection failure is printed and no share
                // starts.
                Method calm = clazz.getDeclaredMethod("actionStart", Context.class, String.class, String.class, String.class, Bitmap.class, String.class, IShareCallBack.class, IShareWidget.class);
                calm.invoke(null, context, title, url, content, bitmap, shareType, shareCallBack, widgets.get(index));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (widgets.get(index).getContent() == "QQ") {

            Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.activity.QQShareActivity");
            try {
                Method calm = clazz.getDeclaredMethod("actionStart", Context.class, String.class, String.class, String.class, Bitmap.class, String.class, IShareCallBack.class, IShareWidget.class);
                calm.invoke(null, context, title, url, content, bitmap, shareType, shareCallBack, widgets.get(index));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The data and callback must be given to the widget before share() is called.
            widgets.get(index).shareWithType(context, title, url, content, bitmap, shareType);
            widgets.get(index).setCallback(shareCallBack);
            widgets.get(index).share();
        }
    }

    /**
     * 关闭分享面板
     */
    public void dismissShareDialog() {
        // Safe to call when no sheet was ever built, or when it is already closed.
        if (actionSheetDialog != null && actionSheetDialog.isShowing()) {
            actionSheetDialog.dismiss();
        }
    }


    /**
     * 按渠道名直接分享，不显示分享面板
     */
    public void shareToChannel(final String channel, Context context, String title, String url, String content, Bitmap bitmap, String shareType) {
        // A null context or empty channel ends the call at once with a failure toast and a single
        // shareFailed call.
        if (context == null || TextUtils.isEmpty(channel)) {
            MessageUtils.showToast(context, "内部错误，分享失败");
            if (shareCallBack != null) {
                shareCallBack.shareFailed();
                shareCallBack = null;
            }
            return;
        }

        // The configs are built only on first use. initWidgets reads the context field from the
        // last share(...) call, not the context passed here, and it also replaces the widget list.
        if (gmuConfigs == null) {
            initWidgets();
        }

        // The title, url, content, bitmap, shareType and context used from here on are this
        // method's parameters, which hide the fields of the same names, so nothing here changes
        // the stored session.
        if (TextUtils.isEmpty(shareType)) {
            shareType = TYPE_WEBPAGE;
        }

        if (gmuConfigs != null) {

            try {
                JSONObject config = null;
                IShareWidget widget = null;
                JSONObject param;
                // A branch runs only when the channel name matches and its labelled config exists.
                // For example, "qq" with no QQ entry falls through to the unknown-channel error at
                // the end.
                if (channel.equals(CHANNEL_DINGTALK) && gmuConfigs.get("钉钉") != null) {
                    config = gmuConfigs.get("钉钉").getConfig();
                    param = gmuConfigs.get("钉钉").getInputParams();

                    if (null != param) {

                        // Unlike shareByIndex, a non-empty type in the params replaces the type
                        // the caller passed. A caller's "image" becomes "webpage" if the params
                        // say so, and then the text fields may be filled in.
                        if (param.has("type")) {
                            String type = param.optString("type");
                            if (!TextUtils.isEmpty(type)) {
                                shareType = type;
                            }
                        }

                        // optString returns an empty string for a missing key, so this one isEmpty
                        // test covers both an absent key and an empty value.
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(param.optString("title"))) {
                            title = param.optString("title");
                        }
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && !TextUtils.isEmpty(param.optString("content"))) {
                            content = param.optString("content");
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && !TextUtils.isEmpty(param.optString("url"))) {
                            url = param.optString("url");
                        }

                        if (bitmap == null || bitmap.isRecycled()) {
                            try {
                                String image = param.optString("image");

                                if (!TextUtils.isEmpty(image)) {
                                    bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", image)));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }


                    // When judgeAppIsInstalled is true and the client is not found, the share
                    // stops with a toast and a failed callback.
                    if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                        if (!CheckClientUtil.isDingTalkInstalled(context)) {
                            MessageUtils.showToast(context, "应用未安装!");
                            if (shareCallBack != null) {
                                shareCallBack.shareFailed();
                                shareCallBack = null;
                            }
                            return;
                        }
                    }

                    // If building the widget fails, widget stays null, and the initConfig call
                    // below then throws into the outer catch, which reports a failure.
                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.DingDingShareWidget");

                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("钉钉", WidgetNameConstants.DINGTALK_ICON);
                        widget = (IShareWidget) instance;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (channel.equals(CHANNEL_WEIXIN_TIMELINE) && gmuConfigs.get("朋友圈") != null) {

                    // Moments share uses the 朋友圈 entry, with the same params handling and the
                    // WeChat installed check.
                    config = gmuConfigs.get("朋友圈").getConfig();

                    param = gmuConfigs.get("朋友圈").getInputParams();

                    if (null != param) {


                        if (param.has("type")) {
                            String type = param.optString("type");
                            if (!TextUtils.isEmpty(type)) {
                                shareType = type;
                            }
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(param.optString("title"))) {
                            title = param.optString("title");
                        }
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && !TextUtils.isEmpty(param.optString("content"))) {
                            content = param.optString("content");
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && !TextUtils.isEmpty(param.optString("url"))) {
                            url = param.optString("url");
                        }

                        if (bitmap == null || bitmap.isRecycled()) {

                            try {
                                String image = param.optString("image");

                                if (!TextUtils.isEmpty(image)) {
                                    bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", image)));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }


                    if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                        if (!CheckClientUtil.isWeChatInstalled(context)) {
                            MessageUtils.showToast(context, "应用未安装!");
                            if (shareCallBack != null) {
                                shareCallBack.shareFailed();
                                shareCallBack = null;
                            }
                            return;
                        }
                    }

                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.FriendsCircleShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("朋友圈", WidgetNameConstants.WECHAT_MOMENTS_ICON);
                        widget = (IShareWidget) instance;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (channel.equals(CHANNEL_QQ) && gmuConfigs.get("QQ") != null) {

                    // QQ: the same steps, with the QQ installed check.
                    config = gmuConfigs.get("QQ").getConfig();

                    param = gmuConfigs.get("QQ").getInputParams();


                    if (null != param) {

                        if (param.has("type")) {
                            String type = param.optString("type");
                            if (!TextUtils.isEmpty(type)) {
                                shareType = type;
                            }
                        }


                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(param.optString("title"))) {
                            title = param.optString("title");
                        }
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && !TextUtils.isEmpty(param.optString("content"))) {
                            content = param.optString("content");
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && !TextUtils.isEmpty(param.optString("url"))) {
                            url = param.optString("url");
                        }

                        if (bitmap == null || bitmap.isRecycled()) {

                            try {
                                String image = param.optString("image");

                                if (!TextUtils.isEmpty(image)) {
                                    bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", image)));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }


                    if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                        if (!CheckClientUtil.isQQInstalled(context)) {
                            MessageUtils.showToast(context, "应用未安装!");
                            if (shareCallBack != null) {
                                shareCallBack.shareFailed();
                                shareCallBack = null;
                            }
                            return;
                        }
                    }

                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.QQShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("QQ", WidgetNameConstants.QQ_ICON);
                        widget = (IShareWidget) instance;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (channel.equals(CHANNEL_WEIBO) && gmuConfigs.get("微博") != null) {

                    // 微博: the same steps, with the 微博 installed check.
                    config = gmuConfigs.get("微博").getConfig();

                    param = gmuConfigs.get("微博").getInputParams();

                    if (null != param) {


                        if (param.has("type")) {
                            String type = param.optString("type");
                            if (!TextUtils.isEmpty(type)) {
                                shareType = type;
                            }
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(param.optString("title"))) {
                            title = param.optString("title");
                        }
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && !TextUtils.isEmpty(param.optString("content"))) {
                            content = param.optString("content");
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && !TextUtils.isEmpty(param.optString("url"))) {
                            url = param.optString("url");
                        }

                        if (bitmap == null || bitmap.isRecycled()) {

                            try {
                                String image = param.optString("image");

                                if (!TextUtils.isEmpty(image)) {
                                    bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", image)));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                        if (!CheckClientUtil.isWeiboInstalled(context)) {
                            MessageUtils.showToast(context, "应用未安装!");
                            if (shareCallBack != null) {
                                shareCallBack.shareFailed();
                                shareCallBack = null;
                            }
                            return;
                        }
                    }

                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.SinaWeiboShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("微博", WidgetNameConstants.WEIBO_ICON);
                        widget = (IShareWidget) instance;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (channel.equals(CHANNEL_WEIXIN) && gmuConfigs.get("微信") != null) {

                    // 微信 session: the same steps, using the 微信 entry.
                    config = gmuConfigs.get("微信").getConfig();
                    param = gmuConfigs.get("微信").getInputParams();

                    if (null != param) {

                        if (param.has("type")) {
                            String type = param.optString("type");
                            if (!TextUtils.isEmpty(type)) {
                                shareType = type;
                            }
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(param.optString("title"))) {
                            title = param.optString("title");
                        }
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && !TextUtils.isEmpty(param.optString("content"))) {
                            content = param.optString("content");
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && !TextUtils.isEmpty(param.optString("url"))) {
                            url = param.optString("url");
                        }

                        if (bitmap == null || bitmap.isRecycled()) {

                            try {
                                String image = param.optString("image");

                                if (!TextUtils.isEmpty(image)) {
                                    bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", image)));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }


                    if (config.has("judgeAppIsInstalled") && config.getBoolean("judgeAppIsInstalled")) {
                        if (!CheckClientUtil.isWeChatInstalled(context)) {
                            MessageUtils.showToast(context, "应用未安装!");
                            if (shareCallBack != null) {
                                shareCallBack.shareFailed();
                                shareCallBack = null;
                            }
                            return;
                        }
                    }

                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.widget.WeiXinShareWidget");
                    try {
                        Object instance = clazz.getConstructor(String.class, int.class).newInstance("微信", WidgetNameConstants.WECHAT_ICON);
                        widget = (IShareWidget) instance;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (channel.equals(CHANNEL_SYSTEM) && gmuConfigs.get("更多") != null) {

                    // System share reads the 更多 entry, which comes from the system module or,
                    // failing that, the share module.
                    config = gmuConfigs.get("更多").getConfig();
                    param = gmuConfigs.get("更多").getInputParams();

                    if (null != param) {

                        if (param.has("type")) {
                            String type = param.optString("type");
                            if (!TextUtils.isEmpty(type)) {
                                shareType = type;
                            }
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(title) && !TextUtils.isEmpty(param.optString("title"))) {
                            title = param.optString("title");
                        }
                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(content) && !TextUtils.isEmpty(param.optString("content"))) {
                            content = param.optString("content");
                        }

                        if (shareType.equals(TYPE_WEBPAGE) && TextUtils.isEmpty(url) && !TextUtils.isEmpty(param.optString("url"))) {
                            url = param.optString("url");
                        }

                        if (bitmap == null || bitmap.isRecycled()) {

                            try {
                                String image = param.optString("image");

                                if (!TextUtils.isEmpty(image)) {
                                    bitmap = BitmapFactory.decodeStream(context.getAssets().open(String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", image)));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    //打开系统分享
                    if (null != config && config.has("disableSystemShare") && config.getBoolean("disableSystemShare")) {
                        MessageUtils.showToast(context, "打开系统分享有误，原因:配置了disableSystemShare或使用分享文件");
                        return;
                    }

                    // For file shares, url is taken as a local file path and shared through the
                    // system share sheet rather than through a widget.
                    if(shareType.equals(TYPE_FILE)){

                        if(TextUtils.isEmpty(url)){
                            // An empty url falls back to the url in the params.
                            url = param.optString("url");
                        }

                        // The prefix test also matches https, so any remote address stops the
                        // share with a toast.
                        if(!TextUtils.isEmpty(url) && url.startsWith("http")){
                            MessageUtils.showToast(context, "打开系统分享有误，原因:暂不支持远程地址的文件");
                            return;
                        }

                        File mFile = new File(url);
                        // The share is built on HybridCore's current activity rather than on the
                        // passed context, and the method returns without calling the callback.
                        systemShare = new SystemShare.Builder(HybridCore.getInstance().getCurrentActivity())
                                .setShareFileUri(ShareFileUtils.getFileUri(HybridCore.getInstance().getCurrentActivity(), mFile))
                                .setTitle("分享到")
                                .build();

                        systemShare.shareBySystem();

                        return;

                    }
                    // Any other type goes through a newly built more widget.
                    widget = new MoreShareWidget("更多", WidgetNameConstants.MORE_ICON);
                } else {
                    // Reached for an unknown channel, or for a known channel whose config entry is
                    // missing.
                    MessageUtils.showToast(context, "错误的分享渠道名");
                    if (shareCallBack != null) {
                        shareCallBack.shareFailed();
                        shareCallBack = null;
                    }
                    return;
                }

                // The widget gets its channel's config first, then the same 微博/QQ activity routing
                // and direct widget call as in shareByIndex.
                widget.initConfig(context, config);
                if (widget.getContent() == "微博") {


                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.activity.WBShareActivity");
                    try {
                        Method calm = clazz.getDeclaredMethod("actionStart", Context.class, String.class, String.class, String.class, Bitmap.class, String.class, IShareCallBack.class, IShareWidget.class);
                        calm.invoke(null, context, title, url, content, bitmap, shareType, shareCallBack, widget);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (widget.getContent() == "QQ") {

                    Class<?> clazz = ClassManager.getClass("com.wellebex.sharegmu.activity.QQShareActivity");
                    try {
                        Method calm = clazz.getDeclaredMethod("actionStart", Context.class, String.class, String.class, String.class, Bitmap.class, String.class, IShareCallBack.class, IShareWidget.class);
                        calm.invoke(null, context, title, url, content, bitmap, shareType, shareCallBack, widget);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    widget.shareWithType(context, title, url, content, bitmap, shareType);
                    widget.setCallback(shareCallBack);
                    widget.share();
                }

            } catch (Exception e) {
                // Any exception thrown in the branches above, such as a JSON read failure or a
                // null widget, ends in a failure toast and one shareFailed call.
                e.printStackTrace();

                MessageUtils.showToast(context, "内部错误，分享失败");
                if (shareCallBack != null) {
                    shareCallBack.shareFailed();
                    shareCallBack = null;
                }

            }
        }
    }


}
