/*
 * Handles a tap on one platform of the Umeng share board. For one app id it refuses Weibo, QQ and
 * QZone. For WeChat, QQ and Weibo it first checks that the client app is installed. Otherwise it
 * sends the activity's image and the web link through a ShareAction.
 */
package com.wellebex.main.info;

import com.wellebex.common.utils.Tool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class YAZhonghzxDetialInJavaScriptLocalObjShareBoardListener
  implements ShareBoardlistener
{
  /**
   * Supplies the activity that gives the context, the image and the share callback.
   */
  final YAZhonghzxDetial.InJavaScriptLocalObj localObj;
  final UMWeb shareLink;

  YAZhonghzxDetialInJavaScriptLocalObjShareBoardListener(YAZhonghzxDetial.InJavaScriptLocalObj localObj, UMWeb shareLink) {
    this.localObj = localObj;
    this.shareLink = shareLink;
  }
  
  @Override
  public void onclick(SnsPlatform platform, SHARE_MEDIA media)
  {
    // This app build does not offer sharing to Weibo, QQ or QZone
    if (("tzyjqhysb".equals(Tool.getAppId())) && ((media == SHARE_MEDIA.SINA) || (media == SHARE_MEDIA.QQ) || (media == SHARE_MEDIA.QZONE)))
    {
      Tool.showToast("暂未开通此功能");
      return;
    }
    // WeChat moments is checked as WeChat and QZone as QQ; a missing client shows a toast and
    // returns before sharing, while other platforms go straight through.
    switch (media){
      case WEIXIN:
      case WEIXIN_CIRCLE:
        if (!UMShareAPI.get(this.localObj.activity.getApplicationContext()).isInstall(this.localObj.activity, SHARE_MEDIA.WEIXIN)) {
          Tool.showToast("您未安装微信");
          return;
      }
      break;

      case QQ:
      case QZONE:
        if (!UMShareAPI.get(this.localObj.activity.getApplicationContext()).isInstall(this.localObj.activity, SHARE_MEDIA.QQ))
        {
          Tool.showToast("您未安装QQ");
          return;
        }
        break;
      case SINA:
            // Weibo is checked through Tool, not UMShareAPI.
            if (!Tool.isWeiboInstalled(this.localObj.activity))
            {
                Tool.showToast("您未安装微博");
                return;
            }
            break;
      default:
            break;
    }
    new ShareAction(this.localObj.activity).withMedia(this.localObj.activity.imagelocal).setPlatform(media).withMedia(this.shareLink).setCallback(this.localObj.activity.shareListener).share();
  }
}
