package com.wellebex.sharegmu.widget;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share-sheet entry: WeChat session. */
public class WeiXinShareWidget extends PlatformShareWidget {
    public WeiXinShareWidget(String content, int mode) {
        // Only the Umeng platform differs between share-sheet entries.
        super(content, mode, SHARE_MEDIA.WEIXIN);
    }
}
