/*
 * Runs package start-up in a fixed order: the database first, then HsConfiguration. Both steps
 * take their context from MyContentProvider, not from the stored application.
 */
package com.wellebex.common.application;

import android.app.Application;
import android.content.Context;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.common.utils.DBUtils;

/**
 * 应用程序初始化，只有在CommonApplication里面才能访问，其他类不可见
 *
 */
final class _CommonApplication {

    private static Application application;

    private _CommonApplication() {

    }

    protected static synchronized boolean setApplication(Application application){

        _CommonApplication.application = application;
        return true;
    }

    /**
     * 全部初始化
     */
    public static void initAll() {

        // 1.初始化DB
        initDb();

        // 2.数据加载
        initConfig();

    }


    public static Context getContext(){

        return MyContentProvider.getAppContext();
    }

    /**
     * 数据库初始化
     */
    public static void initDb() {
        DBUtils.getInstance(MyContentProvider.getAppContext()).initDatabase();
    }


    /**
     * 全局变量初始化
     */
    public static void initConfig() {


        // Has to run after initDb, because HsConfiguration.init reads DBUtils values while it
        // migrates legacy user data.
        HsConfiguration.getInstance().init(getContext());
    }
}
