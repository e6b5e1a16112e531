/*
 * Runs the main module's one-time setup and starts the JPush client. initModules uses a volatile
 * flag so the page mapping is loaded from a raw resource and the main event bus handler is
 * registered once per process. initJPush reads the app key from the manifest meta-data and returns
 * early when it is absent. Otherwise it sets debug mode, initializes JPush, and turns off location
 * and vendor push channels.
 */
package com.wellebex.main.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.ModuleEventBusRouter;
import com.wellebex.common.utils.SystemUtil;
import com.wellebex.main.R;
import com.wellebex.main.eventbus.MainEventBusHandler;

/**
 * 主程序Application
 */

public class MainApplication {

    private static volatile boolean initialized = false;

    /**
     * 初始化各模块
     */
    public static void initModules(Application application) {
        // The flag is set before the work is done, so a later call skips reloading the page map
        // and registering a second handler.
        if (!initialized) {
            initialized = true;
            // 获取页面映射，并初始化页面映射表
            PageConfig.getInstance(application).load(R.raw.main_page_config);

            // 主工程对事件总线进行初始化
            ModuleEventBusRouter.getInstance().register(new MainEventBusHandler());
        }

    }

    /**
     * JPush初始化
     */
    public static void initJPush(Application application) {
        String appKey = getMetaData(application, "JPUSH_APPKEY");
        // A null or empty key skips initialization, and none of the JPush settings below are
        // applied.
        if (TextUtils.isEmpty(appKey)) {
            return;
        }

        // The debug flag comes from the com.wellebex.winner BuildConfig. Appending "" turns a null
        // into "null", which parses as false.
        JPushInterface.setDebugMode(Boolean.parseBoolean(SystemUtil.getBuildConfigField("com.wellebex.winner", "DEBUG") + ""));
        JPushInterface.init(application);

        //关闭定位
        JPushInterface.setLbsEnable(application, false);
        //关闭厂商通道
        JPushInterface.setThirdPushEnable(application, false);
    }

    /**
     * Looks up this package's ApplicationInfo with GET_META_DATA and reads the key from its
     * meta-data bundle. It returns null when the package lookup throws NameNotFoundException.
     */
    private static String getMetaData(Application application, String key) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException ignore) {
            return null;
        }
    }
}
