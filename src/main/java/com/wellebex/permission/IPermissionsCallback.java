package com.wellebex.permission;

/**
 * 权限申请结果回调
 */
public interface IPermissionsCallback {

    /** 全部权限已授予 */
    void granted();

    /** @param permissions 被拒绝的权限 */
    void denied(String[] permissions);
}
