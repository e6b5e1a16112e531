package com.wellebex.sharegmu.widget;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share-sheet entry: DingTalk. */
public class DingDingShareWidget extends PlatformShareWidget {
    public DingDingShareWidget(String content, int mode) {
        // Only the Umeng platform differs between share-sheet entries.
        super(content, mode, SHARE_MEDIA.DINGTALK);
    }
}
