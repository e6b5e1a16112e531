package com.wellebex.setting.application;

import android.app.Application;
import android.preference.PreferenceManager;

import com.wellebex.setting.R;

/**
 * 设置模块初始化: 把设置页(set_main)各项的默认值写入默认 SharedPreferences, 只执行一次.
 */
public class SettingApplication {

    private static volatile boolean initialized;

    public static void init(Application application) {
        if (!initialized) {
            initialized = true;
            // false skips the work if defaults were applied before. Values that are already stored
            // are never overwritten.
            PreferenceManager.setDefaultValues(application, R.layout.set_main, false);
        }
    }
}
