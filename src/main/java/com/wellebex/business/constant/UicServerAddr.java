/*
 * Builds two uic endpoint URLs from an optional configured base plus a fixed path prefix;
 * isConfigured reports whether that base is non-empty.
 */
package com.wellebex.business.constant;

import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;

/*
 uic服务地址，配置参数可选，未配置时isConfigured返回false
 */
public class UicServerAddr {
    /**
     * Final and read once at class load, so ServerAddr.refresh does not update it.
     */
    private static final String uicServerAddr = HsConfiguration.getInstance().getParamConfig().getString("uic_server_addr");
    private static final String uicPathPrefix = "/g/hsxone.uic/v/";

    public static boolean isConfigured() {
        return !TextUtils.isEmpty(uicServerAddr);
    }

    public static String smsRecordJournalUrl() {
        return uicServerAddr + uicPathPrefix + "postSmsRecordJourExt";
    }

    public static String userLogOffUrl() {
        return uicServerAddr + uicPathPrefix + "postUserLogOffExt";
    }
}
