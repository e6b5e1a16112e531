package com.wellebex.sharegmu.widget;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share-sheet entry: QQ. */
public class QQShareWidget extends PlatformShareWidget {
    public QQShareWidget(String content, int mode) {
        // Only the Umeng platform differs between share-sheet entries.
        super(content, mode, SHARE_MEDIA.QQ);
    }
}
