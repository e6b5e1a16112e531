package com.wellebex.sharegmu.widget;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.wellebex.share.widget.AbstractShareWidget;
import com.wellebex.share.widget.IShareCallBack;
import com.wellebex.share.widget.IShareWidget;

import org.json.JSONObject;

/**
 * A share-sheet entry of one social platform (ShareManager builds them by class name): the page is
 * shared through the Umeng share SDK, whose answer goes to the share callback.
 */
public abstract class PlatformShareWidget extends AbstractShareWidget implements IShareWidget {
    private final SHARE_MEDIA media;
    private IShareCallBack callback;

    protected PlatformShareWidget(String content, int mode, SHARE_MEDIA media) {
        this.content = content;
        this.mode = mode;
        this.media = media;
    }

    @Override
    public void share() {
        // url, text and subject are set on the base widget beforehand, for example by
        // shareWithType.
        UMWeb web = new UMWeb(url);
        web.setTitle(text);
        web.setDescription(subject);
        // context must be an Activity here, or the cast throws ClassCastException.
        new ShareAction((Activity) context).withMedia(web).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // With no callback set, the result is dropped.
                if (callback != null) {
                    callback.shareSuccess();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (callback != null) {
                    callback.shareFailed();
                }
            }

            // A cancel is reported as a failure, with a null Throwable.
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                onError(platform, null);
            }
        }).share();
    }

    @Override
    public void shareByJson(Context context, JSONObject params) {
    }

    @Override
    public void setCallback(IShareCallBack callback) {
        this.callback = callback;
    }
}
