/*
 * Integer request codes for a permission request and the settings return.
 */
package com.beldavia.common.config;

public class RequestCode {

    //请求权限
    public static final int PERMISSION_REQUEST_CODE = 600;

    //权限设置
    public static final int PERMISSION_REQUEST_CODE_FROMSETTINGS= 601;
}
