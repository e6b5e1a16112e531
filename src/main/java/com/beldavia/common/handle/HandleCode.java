package com.beldavia.common.handle;

/**
 * handler消息标记
 */
public class HandleCode {

    /**
     * 加载页面完成
     */
    public static final int LOAD_PAGE_FINSH = -100;
    /**
     * 页面加载完成
     */
    public static final int CALLBACK_PAGE_FINSH = -101;
    /**
     * 页面加载失败
     */
    public static final int LOAD_PAGE_ERROR = -102;
    /**
     * 重新加载页面
     */
    public static final int RE_LOAD_PAGE = -103;
    /**
     * 同步cookie完成
     */
    public static final int SYSN_COOKIE_FINSH = -104;
    /**
     * 退出程序
     */
    public static final int EXIT_APP = -999;
}
