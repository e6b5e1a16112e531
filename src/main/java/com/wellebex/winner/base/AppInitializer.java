/*
 * Runs the application's startup sequence with the one Application instance passed to initialize.
 * It registers activity lifecycle callbacks and an uncaught-exception handler, sets skinning up in
 * a disabled state, then initializes the common, setting, business, main, trade and quote modules
 * in a fixed order before loading the page configuration. Next it instantiates the module classes
 * listed under manifest meta-data keys containing "Application" and calls init on each, logging
 * and skipping any that throw. Last it starts the H5 message service and installs a StrictMode VM
 * policy.
 */
package com.wellebex.winner.base;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.util.Log;

import com.wellebex.business.application.BusinessApplication;
import com.wellebex.business.inter.HsActivityLifecycleCallbacks;
import com.wellebex.business.utils.MyUnCatchExceptionHandler;
import com.wellebex.common.application.ApplicationInterface;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.main.application.MainApplication;
import com.wellebex.message.net.H5Application;
import com.wellebex.quote.application.QuoteApplication;
import com.wellebex.setting.application.SettingApplication;
import com.wellebex.trade.application.TradeApplication;
import com.wellebex.winner.narcissus.ManifestParser;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.Map;

/**
 * 应用初始化.
 */
public final class AppInitializer {

    public static void initialize(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new HsActivityLifecycleCallbacks());
        //设置程序异常捕获
        MyUnCatchExceptionHandler.install(0, application);
        // Skinning is disabled before init runs, so the manager starts up already switched off.
        SkinManager.getInstance().setEnabled(false);
        SkinManager.getInstance().init(application);
        CommonApplication.init(application);
        SettingApplication.init(application);
        BusinessApplication.init(application);

        MainApplication.initModules(application);
        //trade Application初始化
        TradeApplication.init(application);
        QuoteApplication.init(application);

        AppApplication.init(application);
        //初始化各个模块
        initModules(application);
        initH5AndStrictMode(application);
    }

    /**
     * 初始化各个模块
     *
     * @param application 上下文
     */
    private static void initModules(@NonNull Application application) {
        ManifestParser manifestParser = new ManifestParser(application);
        Map<String, ApplicationInterface> map = manifestParser.parseApplications();
        // An empty map means no meta-data entry produced a module, so there is nothing to
        // initialize.
        if (map == null || map.size() == 0) {
            return;
        }

        // The map is a HashMap, so modules are initialized in hash order, not in manifest order.
        for (Map.Entry<String, ApplicationInterface> kv : map.entrySet()) {
            try {
                kv.getValue().init(application);
            } catch (Exception e) {
                // A failing module is logged and the loop moves on, so one bad module does not
                // stop the others.
                Log.e("WinnerApplication", e.getMessage());
            }
        }

    }

    /**
     * H5消息服务类初始化
     * 设置严格模式
     */
    private static void initH5AndStrictMode(@NonNull Application application) {
        /*H5消息服务类初始化*/
        H5Application.getInstance().init(application);

        //严格模式
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // detectFileUriExposure exists only from API 18, hence the version check.
            builder.detectFileUriExposure();
        }
    }
}
