/*
 * Public start-up entry: init hands off to the package-private _CommonApplication, and
 * getApplication returns the context held by MyContentProvider, cast to Application.
 */
package com.wellebex.common.application;

import android.app.Application;

import com.wellebex.common.provider.MyContentProvider;

/**
 * 应用程序初始化入口
 */
public class CommonApplication {

    private static final String TAG = "CommonApplication--->>";

    private static volatile boolean initialized;

    /**
     * 初始化应用
     *
     * @param application application
     */
    public static void init(Application application) {

        _CommonApplication.initAll();
    }

    public static Application getApplication() {
        return (Application) MyContentProvider.getAppContext();
    }
}
