/*
 * Android Handler base that receives network replies as INetworkEvent objects and routes them to
 * onResult, onFinish or an error path. handleMessage treats a missing or non-event payload as no
 * data and sends a nonzero return code to handleErrorEvent. For function 28017 it stores the
 * server address and copies the reply into the current trade Session before going on. Error -207
 * re-sends the stored session's login packet through this same handler, whose reply then ends with
 * onFinish. Subclasses supply onResult and onFinish.
 */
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

public abstract class HsHandler
  extends Handler
{
  // Set while reLogin's login is in flight: its reply is not this handler's own result.
  private boolean reLoginSent;

  @Override
  public void handleMessage(Message message)
  {
    // A null message or a null payload is reported as no data, which means a toast and onFinish,
    // never onResult.
    if ((message == null) || (message.obj == null))
    {
      onNoData();
      return;
    }
    if (!(message.obj instanceof INetworkEvent))
    {
      onNoData();
      return;
    }
    INetworkEvent event = (INetworkEvent)message.obj;
    HsLog.error("======收到回包=====" + event.getFunctionId());
    // A nonzero return code goes only to handleErrorEvent, so onResult never sees a failed event.
    if (event.getReturnCode() != 0)
    {
      handleErrorEvent(event);
      return;
    }
    // Events of function 28017 are parsed as login packets by saveLoginSession. The address and
    // re-login flag are updated before any onResult call.
    if (28017 == event.getFunctionId())
    {
      String serverAddr = event.getServerAddr();
      if (!Tool.isEmpty((CharSequence)serverAddr)) {
        MacsNetManager.setServerAddr(serverAddr);
      }
      MacsNetManager.setReLoginNotified(false);
      saveLoginSession(event);
      if (reLoginSent)
      {
        reLoginSent = false;
        onFinish();
        return;
      }
    }
    onResult(message);
  }
  
  protected void onDataError(INetworkEvent event)
  {
    Tool.showToast("数据返回错误，请稍后再试！");
    onFinish();
  }
  
  public abstract void onFinish();
  
  public abstract void onResult(Message message);
  
  private void onNoData()
  {
    Tool.showToast("无数据返回，请稍后再试！");
    onFinish();
  }
  
  protected void showEventError(INetworkEvent event)
  {
    try
    {
      if (event.getErrorInfo().trim().length() != 0) {
        // Toasts are suppressed for function 60000 and error number -1090. onFinish still runs in
        // those cases, and also when reading the error info throws, e.g. when getErrorInfo returns
        // null.
        if ((event.getFunctionId() != 60000) && (!"-1090".equals(event.getErrorNo()))) {
          Tool.showToast(event.getErrorInfo());
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    onFinish();
  }
  
  public void handleErrorEvent(INetworkEvent event)
  {
    String errorNo = event.getErrorNo();
    // A missing or non-numeric error number cannot be switched on, so it is handled as a generic
    // data error.
    if ((errorNo == null) || (!Tool.isNumeric(errorNo)))
    {
      onDataError(event);
      return;
    }
    int errorCode = Integer.parseInt(errorNo);
    HsLog.error("============error========错误号====" + errorCode);
    switch (errorCode)
    {
    case -10500: 
    case -10400: 
      Tool.showToast(event.getErrorInfo());
      onFinish();
      return;
    // -10300 and -10200 end the request silently, while -10500 and -10400 above first show the
    // server's error text.
    case -10300: 
    case -10200: 
      onFinish();
      return;
    // -207 checks the session and re-sends the login packet with this handler; the login reply
    // comes back through handleMessage, which ends the failed request with onFinish.
    case -207: 
      HsMsgManager.getInstance().checkSession();
      reLogin();
      return;
    default: 
      // Function 1003 errors outside the listed codes get neither a toast nor onFinish.
      if (event.getFunctionId() != 1003) {
        showEventError(event);
      }
      break;
    }
  }
  
  private void reLogin()
  {
    HsLog.error("============error========重新登录====");
    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    if (session != null) {
      reLoginSent = true;
      RequestAPI.sendPacket(session.getLoginPacket(), this);
    }
  }
  
  /**
   * Copies fields from a login event into the current trade session's parameters. It also stamps
   * the session with the first trade type, the login time and counter "1".
   */
  public static void saveLoginSession(INetworkEvent event)
  {
    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    // A first login has no session yet: the login screen builds it from the same reply.
    if (event.getFunctionId() == 28017 && session != null)
    {
      FutsLoginPacket packet = new FutsLoginPacket(event.getMessageBody());
      String fieldValue = packet.getFieldValue("fund_account");
      // Another account's login (a second account) gets its own session from the login screen.
      if ((fieldValue != null) && (fieldValue.trim().length() > 0) && !fieldValue.equals(session.getFundAccount())) { return; }
      // Fund account is stored even when null or blank.
      Map sessionParams = session.getSessionParams();
      sessionParams.put("fund_account", fieldValue);
      fieldValue = packet.getFieldValue("branch_no");
      // Branch number is written to both branch keys, and only when non-blank, so a blank value
      // keeps the earlier entries.
      if ((fieldValue != null) && (fieldValue.trim().length() > 0))
      {
        sessionParams.put("branch_no", fieldValue);
        sessionParams.put("op_branch_no", fieldValue);
      }
      // get(0) here and below requires at least one configured trade type with at least one login
      // input; otherwise an exception is thrown.
      TradeType tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
      sessionParams.put("client_id", packet.getFieldValue("client_id"));
      sessionParams.put("init_date", packet.getFieldValue("init_date"));
      sessionParams.put("client_name", packet.getFieldValue("client_name"));
      sessionParams.put("client_rights", packet.getFieldValue("client_rights"));
      sessionParams.put("SessionNo", packet.getFieldValue("SessionNo"));
      sessionParams.put("UserCode", packet.getFieldValue("UserCode"));
      sessionParams.put("UserParam1", packet.getFieldValue("UserParam1"));
      sessionParams.put("UserParam2", packet.getFieldValue("UserParam2"));
      sessionParams.put("UserParam3", packet.getFieldValue("UserParam3"));
      sessionParams.put("input_content", tradeType.getLoginInputs().get(0).content);
      sessionParams.put("content_type", tradeType.getLoginInputs().get(0).contentType);
      sessionParams.put("account_content", packet.getFundAccount());
      sessionParams.put("entrust_safety", "1");
      session.setSessionParams(sessionParams);
      session.setTradeType(tradeType);
      session.setLoginDate(getTimestamp());
      session.setCounter("1");
      HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
    }
  }
  
  public static String getTimestamp()
  {
    // The pattern gives eight date digits, a space, the time and a trailing space, in the device's
    // default time zone.
    return new SimpleDateFormat("yyyyMMdd HH:mm:ss ").format(new Date(System.currentTimeMillis()));
  }
}
