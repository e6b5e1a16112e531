package com.wellebex.winner.splash;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.http.HttpTDCQuotePacket;
import com.wellebex.common.network.http.WebPacket;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;

/**
 * Handler for network events from the parameter request; function id 300 is the parameter update,
 * and every non-zero return code falls back to local configuration.
 */
class SplashActivityClosure12 extends Handler
{
  final SplashActivity activity;

  SplashActivityClosure12(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void handleMessage(Message paramMessage)
  {
    // Messages with no payload carry nothing to act on and are dropped.
    if (paramMessage.obj == null)
      return;
    if ((paramMessage.obj instanceof INetworkEvent))
    {
      INetworkEvent localINetworkEvent = (INetworkEvent)paramMessage.obj;
      HsLog.error("==============" + localINetworkEvent.getErrorInfo());
      if (localINetworkEvent.getReturnCode() != 0)
      {
        // A failed parameter update still finishes startup from locally stored params,
        // requirements and trade info.
        if (localINetworkEvent.getFunctionId() == 300)
        {
          this.activity.initWinnerRequest();
          this.activity.requestCloudToken();
          HsConfiguration.getInstance().getParamConfig().loadLocalParams();
          HsConfiguration.getInstance().getRequirementConfig().loadRequirements();
          HsConfiguration.getInstance().getTradeInfoConfig().loadTradeInfo();
          this.activity.config.markParamUpdated();
          this.activity.onQuoteReady();
        }
        // Throws NumberFormatException if the error number is not numeric; codes not listed return
        // without a dialog.
        switch (Integer.parseInt(localINetworkEvent.getErrorNo()))
        {
        default:
          return;
        case -10400:
        case -101:
          SplashActivity.access$12100(this.activity, false);
          return;
        // These three codes fall out of the switch into the connect-fail dialog below.
        case -10500:
        case -10300:
        case -10200:
        }
        this.activity.showConnectFailDialog();
        return;
      }
      if (localINetworkEvent.getFunctionId() != 300)
        return;
      UserLogUtils.getInstance().logMessage("参数更新成功");
      // Params must be stored before the version values and quote URLs below are read from them.
      this.activity.config.getParamConfig().updateParams(localINetworkEvent);
      ServerAddr.refresh();
      this.activity.initWinnerRequest();
      this.activity.requestCloudToken();
      DBUtils.getInstance(this.activity.getApplicationContext()).deleteRecord("url_cpsc_home_file");
      String str1 = this.activity.config.getParamConfig().getParam("c_update_sug_ver");
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle("版本升级");
      localBuilder.setMessage(this.activity.config.getParamConfig().getParam("c_update_str"));
      localBuilder.setCancelable(false);
      String str2 = this.activity.config.getParamConfig().getParam("c_update_force_ver");
      String str3 = HsConfiguration.getInstance().getParamConfig().getParam("new_stock_calendar_quote_url");
      // The setting must hold at least two comma-separated URLs, for example "a,b" gives web quote
      // "a" and TDC quote "b"; anything shorter clears both.
      if (str3.split(",").length < 2)
      {
        WebPacket.setQuoteUrl("");
        HttpTDCQuotePacket.setTdcQuoteUrl("");
      }
      else
      {
        WebPacket.setQuoteUrl(str3.split(",")[0]);
        HttpTDCQuotePacket.setTdcQuoteUrl(str3.split(",")[1]);
      }
      if (!this.activity.quoteConnected)
        this.activity.showProgress(true, "连接行情服务器...");
      // Not below the forced version: offer an optional upgrade only when below the suggested
      // version, otherwise continue straight to quotes.
      if (Tool.compareVersion("6.2.8.3", str2) >= 0)
      {
        if (Tool.compareVersion("6.2.8.3", str1) < 0)
        {
          localBuilder.setPositiveButton("确认升级", new SplashActivityClosure12x1(this));
          localBuilder.setNegativeButton("继续使用", new SplashActivityClosure12x2(this));
          // The dialog is posted rather than shown inline so it is built after this message has
          // been handled.
          post(new SplashActivityClosure12x3(this, localBuilder));
          return;
        }
        this.activity.config.markParamUpdated();
        this.activity.onQuoteReady();
        return;
      }
      // below the forced version: disconnect and only offer the upgrade
      MacsNetManager.disconnect();
      localBuilder.setPositiveButton("确认升级", new SplashActivityClosure12x4(this));
      post(new SplashActivityClosure12x5(this, localBuilder));
    }
  }
}
