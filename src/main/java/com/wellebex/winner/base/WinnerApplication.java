package com.wellebex.winner.base;

import com.wellebex.hybrid.app.SingletonManagerApplication;

/**
 * 应用入口: 启动时按顺序初始化各模块.
 */
public class WinnerApplication extends SingletonManagerApplication {

    @Override
    public void onCreate() {
        // The base class setup runs first, then AppInitializer starts the modules.
        super.onCreate();
        AppInitializer.initialize(this);
    }
}
