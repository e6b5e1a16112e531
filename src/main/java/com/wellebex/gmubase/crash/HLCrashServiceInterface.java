package com.wellebex.gmubase.crash;

import android.content.Context;

/**
 * Crash-reporting operations; LightCrashManager forwards every call to an implementation of this
 * interface.
 */
public interface HLCrashServiceInterface {

    /**
     * 初始化服务
     *
     * @param context
     * @param appKey
     * @param appSecret
     */
    public void initServiceWithAppkey(Context context, String appKey,
                                      String appSecret);

    /**
     * Restarts collection against a new key and server without a fresh init.
     */
    public void resetServiceWithAppkey(Context context, String appKey,
                                       String appSecret);
    /**
     * 添加用户名
     *
     * @param crashUserInfo
     */
    public void setUserInfo(CrashUserInfo crashUserInfo);

    /**
     * 设置自定义项目
     *
     * @param variableName
     * @param variableValue
     */
    public void setCustomValue(String variableName, String variableValue);

    /**
     * 上报异常情况
     *
     * @param exception
     */
    public void reportException(Exception exception);

    /**
     * 上报错误情况
     *
     * @param error
     */
    public void reportError(Error error);
}
