package com.wellebex.update;

import android.app.Activity;

/**
 * 在线更新管理
 */
public interface IOnlineUpdateManager {

    /**
     * 设置更新回调
     */
    void setCallback(IOnlineUpdateCallback callback);

    /**
     * 设置当前activity
     */
    void setActivity(Activity activity);
}
