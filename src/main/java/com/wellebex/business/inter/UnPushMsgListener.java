package com.wellebex.business.inter;

/**
 * 推送注册及状态回调
 */
public interface UnPushMsgListener {
    /**
     * The query reply and later status changes both carry only a boolean.
     */
    void onQueryResult(boolean result);

    void onStatusChanged(boolean status);

    void onRegistered();
}
