package com.wellebex.winner.splash;

import android.text.TextUtils;

import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;

/**
 * Picks a server site, connects, then requests parameters; results arrive on mHandler.
 */
class SplashActivityClosure7 extends Thread
{
  final SplashActivity activity;

  SplashActivityClosure7(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void run()
  {
    this.activity.showProgress(true, "连接服务器...");
    String str1 = this.activity.config.getRuntimeConfig().getValue("site_current");
    // A saved site is reused; when site area division is on it is remapped, and if that mapping
    // measures empty, sites are measured again.
    if ((str1 != null) && (!"".equals(str1)))
    {
      if (HsConfiguration.getInstance().getParamConfig().getParamBoolean("need_site_area_division"))
      {
        String str2 = Tool.parseSiteAddress(str1);
        str1 = SplashActivity.access$11900(this.activity, str2);
        if (TextUtils.isEmpty(SiteOffer.getInstance().measureSitesFromList(str1, 0)))
          str1 = SiteOffer.getInstance().measureSites(0);
      }
    }
    else
    {
      // The measured site is saved before any area mapping, so the unmapped address is what
      // persists.
      str1 = SiteOffer.getInstance().measureSites(0);
      HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", str1);
      if (HsConfiguration.getInstance().getParamConfig().getParamBoolean("need_site_area_division"))
      {
        String str3 = SplashActivity.access$11900(this.activity, str1);
        if (!TextUtils.isEmpty(str3))
          str1 = str3;
      }
    }
    // 1 selects TCP, 0 any other network type; throws NullPointerException if network_type is
    // unset.
    int i = this.activity.config.getRuntimeConfig().getValue("network_type").equals("tcp") ? 1 : 0;
    if (!MacsNetManager.connectAndWait(str1, i))
    {
      this.activity.showProgress(true, "连接服务器失败!");
      // Offline goes to the no-network path; otherwise site division gets one chance to recover
      // before the failure dialog.
      if (!NetworkUtils.isNetworkConnected())
      {
        SplashActivity.access$12100(this.activity, false);
        return;
      }
      if (this.activity.handleSiteDivision())
        return;
      this.activity.showConnectFailDialog();
      return;
    }
    this.activity.showProgress(true, "检查参数配置...");
    this.activity.config.getParamConfig().requestParams(this.activity.mHandler);
    this.activity.verifyTradeScheme();
    HsConfiguration.getInstance().getRuntimeConfig().setValue("danger_levle", "false");
  }
}
