package com.wellebex.sharegmu.widget;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share-sheet entry: WeChat moments. */
public class FriendsCircleShareWidget extends PlatformShareWidget {
    public FriendsCircleShareWidget(String content, int mode) {
        // Only the Umeng platform differs between share-sheet entries.
        super(content, mode, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
