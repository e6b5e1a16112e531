package com.wellebex.business.manager;

/**
 * 框架初始化结果回调
 */
public interface WinnerInitCallback {
    /**
     * false means initialisation failed; no cause is passed.
     */
    void onInitResult(boolean success);
}
