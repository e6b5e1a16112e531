/*
 * Loads the page configuration from a raw resource into the shared PageConfig instance; a static
 * flag makes later init calls return without reloading it.
 */
package com.wellebex.winner.base;

import android.app.Application;

import com.wellebex.common.config.PageConfig;
import com.wellebex.winner.R;

/**
 * 加载应用页面配置, 只执行一次.
 */
public class AppApplication {

    private static volatile boolean initialized;

    public static void init(Application application) {
        if (!initialized) {
            initialized = true;
            PageConfig.getInstance(application)
                    .load(R.raw.app_page_config);
        }
    }
}
