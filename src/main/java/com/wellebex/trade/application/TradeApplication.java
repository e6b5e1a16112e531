/*
 * Sets up the trade module once for the given Application: stores it, loads the module's page
 * config, maps the "trade" view to FutureTradeView, registers the module's EventBus handler and
 * configures the Dtk SDK. getApplication works only after init has run.
 */
package com.wellebex.trade.application;

import android.app.Application;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.ModuleEventBusRouter;
import com.wellebex.trade.BuildConfig;
import com.wellebex.trade.R;
import com.wellebex.trade.eventbus.TradeEventBusHandler;
import com.wellebex.trade.home.FutureTradeView;

public class TradeApplication {

    private static final String TAG = "TradeApplication--->>";

    private static Application application;

    private static volatile boolean initialized = false;

    /**
     * 添加module 入口
     */
    public static void init(Application app) {
        // After the first call sets initialized, later calls do nothing, even when they pass a
        // different Application.
        if (!initialized) {
            application = app;
            initialized = true;
            PageConfig.getInstance(application).loadConfig(R.raw.trade_page_config);
            registerView("trade", "交易", FutureTradeView.class);
            ModuleEventBusRouter.getInstance().register(new TradeEventBusHandler());
            initDtk();
        }
    }


    private static void initDtk(){
        DtkConfig.getInstance().setContext(application);
        // The timeout is read from the "network_timeout" parameter, so the parameter config must
        // already be loaded when init runs.
        DtkConfig.getInstance().setTimeout(HsConfiguration.getInstance().getParamConfig().getInt("network_timeout"));
        DtkConfig.getInstance().setVersionCode("Aph");
        DtkConfig.getInstance().setVersionName(BuildConfig.VERSION_NAME);
    }

    private static void registerView(String key, String viewURL, Class fragmentClass) {
        ViewMapping.getInstance().register(key, viewURL, fragmentClass);
    }

    /**
     * Throws IllegalStateException until init has stored the Application.
     */
    public static Application getApplication() {
        if (initialized) {
            return application;
        } else {
            throw new IllegalStateException("TradeApplication 尚未初始化");
        }
    }
}
