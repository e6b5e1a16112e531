package com.wellebex.common.config;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

/**
 * Handler for network events: 300 and 204 go to ParamConfig.handleNetworkEvent, and 303 is a file
 * download matched against pending download names stored in DBUtils.
 */
class ParamConfigClosure7 extends Handler
{
  final ParamConfig paramConfig;

  ParamConfigClosure7(ParamConfig config)
  {
    super();
    this.paramConfig = config;
  }

  @Override
  public void handleMessage(Message message)
  {
    if (message.obj == null)
      return;
    // Any other message object type is ignored.
    if ((message.obj instanceof INetworkEvent))
    {
      INetworkEvent event = (INetworkEvent)message.obj;
      // 5006 is only logged here; it then falls through to the branch below, which does nothing
      // with it.
      if (event.getFunctionId() == 5006)
      {
        QuoteSimpleInitPacket initPacket = new QuoteSimpleInitPacket(event.getMessageBody());
        HsLog.info("初始化 市场数量", "" + initPacket.getMarketDataList().size());
      }
      if ((event.getFunctionId() != 300) && (204 != event.getFunctionId()))
      {
        if (event.getFunctionId() == 303)
        {
          HsLog.error("====fund" + event.getFunctionId() + "====" + "getErrorInfo=" + event.getErrorInfo() + "====");
          MacsFileDownPacket packet = new MacsFileDownPacket(event.getMessageBody());
          DBUtils dbUtils = DBUtils.getInstance(this.paramConfig.context);
          // A downloaded file is applied only if its name equals the pending name stored under
          // this key. The pending key is deleted before saving, so a repeat delivery of the same
          // file is ignored.
          if (packet.getFileName().equals(dbUtils.getValue("url_trade_function_config")))
          {
            String content = packet.getFileContent();
            // Empty content leaves the pending key in place so a later download can still match.
            if (!Tool.isEmpty(content))
            {
              dbUtils.deleteValue("url_trade_function_config");
              this.paramConfig.saveValue(dbUtils, "trade_config_str", content, "");
              // Cleared before the init call so initTradeSysConfig rebuilds from the newly saved
              // string.
              HsConfiguration.getInstance().tradeSysConfig = null;
              HsConfiguration.getInstance().initTradeSysConfig();
            }
          }
          HsLog.error("==FileName=" + packet.getFileName() + "===dbUtils==" + dbUtils.getValue("url_quote_more_item_config"));
          if (packet.getFileName().equals(dbUtils.getValue("url_quote_more_item_config")))
          {
            String content = packet.getFileContent();
            HsLog.error("file--" + content);
            if (!Tool.isEmpty(content))
            {
              dbUtils.deleteValue("url_quote_more_item_config");
              this.paramConfig.saveValue(dbUtils, "quote_more_item_config_str", content, "");
              // Cleared so initQuoteConfig rebuilds from the newly saved string.
              HsConfiguration.getInstance().quoteConfig = null;
              HsConfiguration.getInstance().initQuoteConfig();
            }
          }
          if (packet.getFileName().equals(dbUtils.getValue("trade_risk_term_download_url")))
          {
            String content = packet.getFileContent();
            if (!Tool.isEmpty(content))
            {
              dbUtils.deleteValue("trade_risk_term_download_url");
              this.paramConfig.saveValue(dbUtils, "trade_risk_term_url_str", content, "");
              // Also pushed into ParamConfig so readers of the in-memory value see the new content
              // without reloading.
              HsConfiguration.getInstance().getParamConfig().setValue("trade_risk_term_url_str", content);
            }
          }
        }
      }
      else
      {
        this.paramConfig.handleNetworkEvent(event);
      }
    }
  }
}
