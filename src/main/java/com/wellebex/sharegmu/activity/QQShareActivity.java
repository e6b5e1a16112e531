package com.wellebex.sharegmu.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.wellebex.share.widget.IShareCallBack;
import com.wellebex.share.widget.IShareWidget;

/** The QQ share's own screen. */
public class QQShareActivity extends PlatformShareActivity {
    public static void actionStart(Context context, String title, String url, String content, Bitmap bitmap,
                                   String shareType, IShareCallBack callBack, IShareWidget widget) {
        // Passes its own class so this screen, not the base one, is started.
        start(context, QQShareActivity.class, title, url, content, bitmap, shareType, callBack, widget);
    }
}
