/*
 * Puts the Umeng analytics and share SDK behind configuration switches. preInitUmeng and initUmeng
 * read the app key and channel and configure the SDK. Both return early when
 * isneed_infomation_share is not "true" and mobclick_agent is off. The track methods forward
 * events and page and session calls to MobclickAgent only when mobclick_agent is on.
 * configurePlatforms registers share-platform keys read from configuration.
 */
package com.wellebex.business.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;

/**

* 基础友盟数据分析 涉及数据隐私请使用并遵守 提示信息披露及用户授权功能
 */
public class MobclickAgentUtils
{
    /**
     * 使用预初始化接口适合首次启动申请隐私权限的产品
     * @param context
     */
    public static void preInitUmeng(Context context)
    {
        // Setup runs when either flag is on. With isneed_infomation_share "true" and
        // mobclick_agent off, the SDK is still pre-initialised, but every track call does nothing.
        if (!("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("isneed_infomation_share")))
                && !isMobclickEnabled())
        {
            return;
        }
        else
        {
            String umengAppKey = HsConfiguration.getInstance().getParamConfig().getConfig("umeng_tzyj_appkey");
            String mobclickChannel = UMUtils.getChannelByXML(context.getApplicationContext());
            if (TextUtils.isEmpty(mobclickChannel))
            {
                // An empty channel from UMUtils falls back to Tool.getDefaultChannel(); initUmeng
                // repeats this rule.
                mobclickChannel = Tool.getDefaultChannel();
            }

            UMConfigure.preInit(context, umengAppKey, mobclickChannel);
        }
    }

    /**
     * 友盟初始化函数
     */
    public static void initUmeng(Context context)
    {
        // 判断是否需要打开分享功能及数据统计
        if (!("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("isneed_infomation_share")))
                && !isMobclickEnabled())
        {
            return;
        }

        String umengAppKey = HsConfiguration.getInstance().getParamConfig().getConfig("umeng_tzyj_appkey");

        // Debug logging is switched off before init.
        UMConfigure.setLogEnabled(false);// 禁用调试日志
        String mobclickChannel = UMUtils.getChannelByXML(context.getApplicationContext());
        if (TextUtils.isEmpty(mobclickChannel))
        {
            mobclickChannel = Tool.getDefaultChannel();
        }
        UMConfigure.init(context, umengAppKey, mobclickChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 使用手动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    /**
     *  包装统计事件
     */
    public static void trackEvent(Context context, String eventId)
    {
        if (isMobclickEnabled()) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    /**
     * 包装统计activity的参数
     * @param context
     */
    public static void trackResume(Context context)
    {
        if (isMobclickEnabled()) {
            MobclickAgent.onResume(context);
        }
    }

    public static void trackPause(Context context)
    {
        if (isMobclickEnabled()) {
            MobclickAgent.onPause(context);
        }
    }

    public static void trackPageEnd(String activityName)
    {
        if (isMobclickEnabled()) {
            MobclickAgent.onPageEnd(activityName);
        }
    }

    public static void trackKillProcess(Context context)
    {
        // The null check covers exitApp, which passes the top activity and that may be null.
        if (isMobclickEnabled() && context != null)
        {
            MobclickAgent.onKillProcess(context);
        }
    }

    public static void trackProfileSignIn(String userID)
    {
        if (isMobclickEnabled())
        {
            MobclickAgent.onProfileSignIn(userID);
        }
    }

    /**
     * 友盟分享平台配置
     */
    public static void configurePlatforms()
    {
        // All three platforms are registered even when their keys are empty, unlike
        // getShareMedias, which checks that each key is present.
        PlatformConfig.setWeixin(HsConfiguration.getInstance()
                .getParamConfig().getConfig("wx_app_key"), HsConfiguration.getInstance()
                .getParamConfig().getConfig("wx_app_secret"));
        PlatformConfig.setSinaWeibo(HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_key"),
                HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_secret"),
                "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone(HsConfiguration.getInstance()
                .getParamConfig().getConfig("qq_app_id"), HsConfiguration.getInstance()
                .getParamConfig().getConfig("qq_app_key"));
    }


    public static boolean isMobclickEnabled()
    {
        // The single switch for every track method and one of the two switches for the init
        // methods.
        return HsConfiguration.getInstance().getParamConfig().getBoolean("mobclick_agent");
    }
}
