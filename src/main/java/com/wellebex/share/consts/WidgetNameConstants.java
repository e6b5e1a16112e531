/*
 * Holds share-target display labels and drawable resource ids as compile-time constants, one label
 * and one icon per target; nothing here computes anything, so callers read the values directly.
 */
package com.wellebex.share.consts;

import com.wellebex.gmubase.R;

public class WidgetNameConstants {

    public static final String WEIBO_NAME = "微博";
    public static final String WECHAT_MOMENTS_NAME = "朋友圈";
    public static final String WECHAT_NAME = "微信";
    public static final String DINGTALK_NAME = "钉钉";
    public static final String QQ_NAME = "QQ";
    public static final String QZONE_NAME = "QQ空间";
    public static final String COPY_NAME = "复制";
    public static final String MORE_NAME = "更多";

    public static final int WEIBO_ICON = R.drawable.qii_sina_weibo_icon;
    public static final int WECHAT_MOMENTS_ICON = R.drawable.qii_weixin_friends_icon;
    public static final int WECHAT_ICON = R.drawable.qii_weixin_iocn;
    public static final int DINGTALK_ICON = R.drawable.qii_dingding_icon;
    public static final int QQ_ICON = R.drawable.qii_qq_icon;
    /**
     * Points at the same drawable as QQ_ICON, so these two targets show an identical icon.
     */
    public static final int QZONE_ICON = R.drawable.qii_qq_icon;
    public static final int COPY_ICON = R.drawable.qii_copy_icon;
    public static final int MORE_ICON = R.drawable.qii_more_icon;
}
