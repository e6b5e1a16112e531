package com.wellebex.sharegmu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.wellebex.share.widget.IShareCallBack;
import com.wellebex.share.widget.IShareWidget;

/**
 * Runs a platform share whose SDK shares from an Activity of its own (QQ, Weibo; ShareManager
 * starts the subclasses by name through their actionStart): the share is made here, then the
 * screen closes.
 */
public class PlatformShareActivity extends Activity {
    /**
     * Single hand-off slot: a second start before onCreate replaces the first widget.
     */
    private static IShareWidget pending;

    static void start(Context context, Class<? extends PlatformShareActivity> host, String title, String url,
                      String content, Bitmap bitmap, String shareType, IShareCallBack callBack, IShareWidget widget) {
        // The widget is filled in before the screen starts. The share itself runs in onCreate.
        widget.shareWithType(context, title, url, content, bitmap, shareType);
        widget.setCallback(callBack);
        pending = widget;
        context.startActivity(new Intent(context, host));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IShareWidget widget = pending;
        // Cleared before use, so a recreated screen finds nothing and does not share twice.
        pending = null;
        if (widget != null) {
            widget.share();
        }
        // Closes at once, even when no widget was pending.
        finish();
    }
}
