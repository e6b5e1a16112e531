/* Stand-in for the Umeng share SDK (not served by any registry; the share service is not rebuilt here): only the members the app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, DINGTALK
}
