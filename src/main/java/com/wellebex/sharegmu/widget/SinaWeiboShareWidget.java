package com.wellebex.sharegmu.widget;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share-sheet entry: Sina Weibo. */
public class SinaWeiboShareWidget extends PlatformShareWidget {
    public SinaWeiboShareWidget(String content, int mode) {
        // Only the Umeng platform differs between share-sheet entries.
        super(content, mode, SHARE_MEDIA.SINA);
    }
}
