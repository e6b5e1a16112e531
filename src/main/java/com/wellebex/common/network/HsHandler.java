package com.wellebex.common.network;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Base handler for network replies: it filters empty or foreign messages, sends errors to
 * handleErrorEvent and passes successes to onResult.
 */
public abstract class HsHandler
  extends Handler
{
  @Override
  public void handleMessage(Message paramMessage)
  {
    // Any message without an INetworkEvent ends in a toast and onFinish, so subclasses never see
    // it in onResult.
    if ((paramMessage == null) || (paramMessage.obj == null))
    {
      onNoData();
      return;
    }
    if (!(paramMessage.obj instanceof INetworkEvent))
    {
      onNoData();
      return;
    }
    INetworkEvent event = (INetworkEvent)paramMessage.obj;
    HsLog.error("======收到回包=====" + event.getFunctionId());
    if (event.getReturnCode() != 0)
    {
      handleErrorEvent(event);
      return;
    }
    // A successful 28017 login reply updates the server address when one is given, clears the
    // re-login flag and stores the session before onResult runs.
    if (28017 == event.getFunctionId())
    {
      String str = event.getServerAddr();
      if (!Tool.isEmpty((CharSequence)str)) {
        MacsNetManager.setServerAddr(str);
      }
      MacsNetManager.setReLoginNotified(false);
      saveLoginSession(event);
    }
    onResult(paramMessage);
  }
  
  protected void onDataError(INetworkEvent paramINetworkEvent)
  {
    Tool.showToast("数据返回错误，请稍后再试！");
    onFinish();
  }
  
  public abstract void onFinish();
  
  public abstract void onResult(Message paramMessage);
  
  private void onNoData()
  {
    Tool.showToast("无数据返回，请稍后再试！");
    onFinish();
  }
  
  protected void showEventError(INetworkEvent paramINetworkEvent)
  {
    try
    {
      // A null error text throws here and is caught, so onFinish still runs.
      if (paramINetworkEvent.getErrorInfo().trim().length() != 0) {
        // Function 60000 and error -1090 finish silently without a toast.
        if ((paramINetworkEvent.getFunctionId() != 60000) && (!"-1090".equals(paramINetworkEvent.getErrorNo()))) {
          Tool.showToast(paramINetworkEvent.getErrorInfo());
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    onFinish();
  }
  
  public void handleErrorEvent(INetworkEvent paramINetworkEvent)
  {
    String str = paramINetworkEvent.getErrorNo();
    // A missing or non-numeric error number is treated as a data error.
    if ((str == null) || (!Tool.isNumeric(str)))
    {
      onDataError(paramINetworkEvent);
      return;
    }
    int i = Integer.parseInt(str);
    HsLog.error("============error========错误号====" + i);
    switch (i)
    {
    case -10500: 
    case -10400: 
      Tool.showToast(paramINetworkEvent.getErrorInfo());
      onFinish();
      return;
    case -10300: 
    case -10200: 
      onFinish();
      return;
    // -207 checks the session and re-sends the login packet with this handler, so the login reply
    // comes back through handleMessage.
    case -207: 
      HsMsgManager.getInstance().checkSession();
      reLogin();
      return;
    default: 
      // Function 1003 errors that reach the default case get no toast and no onFinish call.
      if (paramINetworkEvent.getFunctionId() != 1003) {
        showEventError(paramINetworkEvent);
      }
      break;
    }
  }
  
  private void reLogin()
  {
    HsLog.error("============error========重新登录====");
    Session localSession = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    // Without a current session no re-login is sent and onFinish is not called.
    if (localSession != null) {
      RequestAPI.sendPacket(localSession.getLoginPacket(), this);
    }
  }
  
  public static void saveLoginSession(INetworkEvent paramINetworkEvent)
  {
    Session localSession = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    // A first login has no session yet: the login screen builds it from the same reply.
    if (paramINetworkEvent.getFunctionId() == 28017 && localSession != null)
    {
      FutsLoginPacket packet = new FutsLoginPacket(paramINetworkEvent.getMessageBody());
      String str = packet.getFieldValue("fund_account");
      // Another account's login (a second account) gets its own session from the login screen.
      if ((str != null) && (str.trim().length() > 0) && !str.equals(localSession.getFundAccount())) { return; }
      // Fund account is stored even when null or blank.
      Map localMap = localSession.getSessionParams();
      localMap.put("fund_account", str);
      str = packet.getFieldValue("branch_no");
      if ((str != null) && (str.trim().length() > 0))
      {
        localMap.put("branch_no", str);
        localMap.put("op_branch_no", str);
      }
      // The first configured trade type and its first login input are used; this assumes both
      // lists are non-empty.
      TradeType tradeType = (TradeType)HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
      localMap.put("client_id", packet.getFieldValue("client_id"));
      localMap.put("init_date", packet.getFieldValue("init_date"));
      localMap.put("client_name", packet.getFieldValue("client_name"));
      localMap.put("client_rights", packet.getFieldValue("client_rights"));
      localMap.put("SessionNo", packet.getFieldValue("SessionNo"));
      localMap.put("UserCode", packet.getFieldValue("UserCode"));
      localMap.put("UserParam1", packet.getFieldValue("UserParam1"));
      localMap.put("UserParam2", packet.getFieldValue("UserParam2"));
      localMap.put("UserParam3", packet.getFieldValue("UserParam3"));
      localMap.put("input_content", ((TradeType.LoginInput)tradeType.getLoginInputs().get(0)).content);
      localMap.put("content_type", ((TradeType.LoginInput)tradeType.getLoginInputs().get(0)).contentType);
      localMap.put("account_content", packet.getFundAccount());
      localMap.put("entrust_safety", "1");
      localSession.setSessionParams(localMap);
      localSession.setTradeType(tradeType);
      localSession.setLoginDate(getTimestamp());
      localSession.setCounter("1");
      HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(localSession);
    }
  }
  
  public static String getTimestamp()
  {
    // Format is date, space, time with a trailing space, e.g. "20240131 09:30:00 ".
    return new SimpleDateFormat("yyyyMMdd HH:mm:ss ").format(new Date(System.currentTimeMillis()));
  }
}
