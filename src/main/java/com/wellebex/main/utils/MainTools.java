/*
 * Builds the social share board from the app's parameter config. getShareMedias lists only the
 * platforms whose app keys are configured, in a fixed order. createShareAction puts that list on a
 * board whose click handler starts a second share to the chosen platform, using the given listener
 * and web content.
 */
package com.wellebex.main.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class MainTools {


    /**
     * The order is WeChat, WeChat Moments, QQ, then QZone (only with a QQ key and
     * "is_need_qzone_share"), then Sina. If no key is set, the result is an empty array.
     */
    public static SHARE_MEDIA[] getShareMedias() {
        List<SHARE_MEDIA> shareMedias = new ArrayList<>();

        String wx_app_key = HsConfiguration.getInstance().getParamConfig().getConfig("wx_app_key");
        if (!TextUtils.isEmpty(wx_app_key)) {
            shareMedias.add(SHARE_MEDIA.WEIXIN);
            shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        String qq_app_key = HsConfiguration.getInstance().getParamConfig().getConfig("qq_app_key");
        if (!TextUtils.isEmpty(qq_app_key)) {
            shareMedias.add(SHARE_MEDIA.QQ);
            boolean isNeedShareQZone = HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_qzone_share");
            if (isNeedShareQZone) {
                shareMedias.add(SHARE_MEDIA.QZONE);
            }
        }

        String wb_app_key = HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_key");
        if (!TextUtils.isEmpty(wb_app_key)) {
            shareMedias.add(SHARE_MEDIA.SINA);
        }

        SHARE_MEDIA[] shareMediasArray = new SHARE_MEDIA[shareMedias.size()];
        for(int i=0; i<shareMedias.size(); i++) {
            shareMediasArray[i] = shareMedias.get(i);
        }
        
        return shareMediasArray;
    }

    /**
     * The action is only built and returned here; nothing in this method shows the board.
     */
    public static ShareAction createShareAction(final UMShareListener shareListener, final UMWeb umWeb, final Activity activity) {
        ShareAction shareAction = new ShareAction(activity).setDisplayList(getShareMedias())
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // If either the listener or the web content is null, tapping a platform
                        // does nothing.
                        if (shareListener != null && umWeb != null) {
                            new ShareAction(activity).setPlatform(share_media).setCallback(shareListener)
                                .withMedia(umWeb).share();
                        }
                    }
                });

        return shareAction;
    }
}
