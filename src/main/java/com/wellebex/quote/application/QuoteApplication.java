/*
 * Performs one-time quote module setup. It loads the quote page configuration resource, maps a
 * home page key to MainMarketView, and registers the quote event handler with the module event
 * router.
 */
package com.wellebex.quote.application;

import android.app.Application;

import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.ModuleEventBusRouter;
import com.wellebex.quote.R;
import com.wellebex.quote.eventbus.QuoteEventBusHandler;
import com.wellebex.quote.view.MainMarketView;

public class QuoteApplication {
    private static volatile boolean initialized = false;

    public static void init(Application app) {
        if (!initialized) {
            // The flag is set before the work runs, so any later call returns without repeating
            // the registrations.
            initialized = true;
            PageConfig.getInstance(app).loadConfig(R.raw.quote_page_config);

            // 首页行情对应的页面
            ViewMapping.getInstance().register("1-21-31", "行情", MainMarketView.class);

            // 事件中心初始化
            ModuleEventBusRouter.getInstance().register(new QuoteEventBusHandler());
        }
    }
}
