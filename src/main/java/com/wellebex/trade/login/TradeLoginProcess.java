/*
 * Drives the futures trade login once the request has been sent. It sends the login packet and,
 * after a reply is accepted, decides whether a bill query or the account-counter check comes next.
 * It then routes the user to the screen named by the login activity's intent. All state is static:
 * loginPacket, the bill and risk flags and pendingEvent are shared across calls, and the replies
 * to every request sent here go to the one static handler. The expected order is setLoginPacket,
 * sendLoginRequest, then handleLoginPacket, which leads to queryBill or checkAccountCounter;
 * checkAccountCounter either sends request 1532 to handler or calls finishLogin. For one company
 * code, finishLogin first waits for a risk-info HTTP reply delivered through uiHandler.
 */
package com.wellebex.trade.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CompoundButton;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskRequset;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.FutureTradeView;
import com.wellebex.trade.utils.TradeConnectUtils;
import com.wellebex.trade.view.FutureTradeDialog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members, so one login's state is shared by the whole process; a second login
 * started before the first ends overwrites loginPacket, pendingEvent and the flags.
 */
public class TradeLoginProcess {

    // 是否需要查询并确认结算单
    private static Boolean billConfirmRequired = true;

    /**
     * Refreshed from the support_risk_test parameter on every sendLoginRequest; finishLogin reads
     * it to decide whether the risk-info HTTP check must run first.
     */
    static boolean riskTestSupported = false;

    /**
     * Compared with the whole HTTP reply body in uiHandler, so only a body of exactly "1" lets the
     * login continue after the risk check.
     */
    static String successCode = "1";
    static String errorCode = "-1";
    private static boolean openYaAccount = false;

    // 风险测评查询完成后继续登录时使用的应答
    static INetworkEvent pendingEvent;
    private static Session session;
    /**
     * Passed as the key_url extra when finishLogin forwards to "2-70"; it starts empty.
     */
    static String keyUrl = "";

    /**
     * Shared by the whole login: sendLoginRequest sends it, queryBill reads its fund account and
     * LoginClickListener saves it into the session.
     */
    static FutsLoginPacket loginPacket;

    /**
     * Must be called before sendLoginRequest. queryBill and the handler read this packet
     * later, and a null packet fails there.
     */
    public static void setLoginPacket(FutsLoginPacket packet) {
        loginPacket = packet;
    }

    public static void sendLoginRequest() {
        String supportRiskTest = HsConfiguration.getInstance().getParamConfig().getParam("support_risk_test");

        // Re-read on each call, so a changed parameter takes effect on the next login; any other
        // value, null included, turns the risk-test support off.
        if ("1".equals(supportRiskTest)) {
            riskTestSupported = true;
        } else {
            riskTestSupported = false;
        }

        // The reply is handled by handler, the same object that receives the bill query, bill
        // confirm and 1532 replies sent from this class.
        RequestAPI.sendPacket(loginPacket, handler);
    }

    /**
     * One instance serves every request this class sends, so the login, bill query, bill confirm
     * and 1532 replies all arrive here.
     */
    static HsHandler handler = new TradeLoginProcessLoginHandler();

    /**
     * Returns true, after showing a dialog, when the reply's initpasswd_flag is "1"; callers stop
     * the login chain on true, as LoginClickListener does, and go on with handleLoginPacket on
     * false.
     */
    static boolean checkInitPassword(FutsLoginPacket loginRes) {
        if (loginRes.getString("initpasswd_flag").equals("1")) {
            FutureTradeDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity(), 18, "CTP:\u9996\u6b21\u767b\u5f55\u5fc5\u987b\u4fee\u6539\u5bc6\u7801,\u8bf7\u4fee\u6539\u5bc6\u7801\u540e\u91cd\u65b0\u767b\u5f55");
            // Confirm dismisses the progress dialog, closes this dialog and finishes the login
            // screen, so the login is abandoned and must be started again.
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                        ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
                    }
                    FutureTradeDialog.getInstance().finish(HsActivityManager.getInstance().getTopActivity());
                    finishLoginActivity();
                }
            });
            // Cancel closes both dialogs but leaves the login screen open, with the login not
            // completed.
            FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                        ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
                    }
                    FutureTradeDialog.getInstance().finish(HsActivityManager.getInstance().getTopActivity());
                }
            });
            FutureTradeDialog.getInstance().show();
            return true;
        }
        return false;
    }

    /**
     * Runs once the login reply is accepted: it stores the init date, decides from the reply
     * whether the bill step is required, and then continues with either queryBill or
     * checkAccountCounter.
     */
    static void handleLoginPacket(FutsLoginPacket responsePacket, INetworkEvent event) {
        // 保存当前登录用户的初始化日期
        HsConfiguration.getInstance().getTradeInfoConfig().setInitDate(responsePacket.getInitDate());
        // Only the exact string "0" skips the bill step; null, empty or any other flag keeps it
        // required. Example: flag "1" sets billConfirmRequired to true and queryBill runs, while
        // flag "0" goes straight to checkAccountCounter.
        if ("0".equals(responsePacket.getTabconfirmFlag())) {
            billConfirmRequired = false;
        } else {
            billConfirmRequired = true;
        }

        if (!"yaqhhq".equals(Tool.getCompanyCode())) {
            TradeAccountUtils.addCompletionCallback((TradeAccountUtils.ICompletedNotification) null);
        }

        if (billConfirmRequired) {
            queryBill();
        } else {
            checkAccountCounter(event);
        }
    }

    /**
     * Uses the current session's fund account rather than loginPacket's, so the session must
     * already be current in the trade config when the bill is confirmed; the reply goes to
     * handler.
     */
    static void sendBillConfirm() {
        FutsClientBillConfirmPacket packet = new FutsClientBillConfirmPacket();
        packet.setFundAccount(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
        RequestAPI.sendPacket(packet, handler);
    }

    /**
     * Queries the bill for loginPacket's fund account, so setLoginPacket must have run; the
     * current session is also read and must exist.
     */
    private static void queryBill() {
        FutsClientBillQuery packet = new FutsClientBillQuery();
        packet.setFundAccount(loginPacket.getFundAccount());
        // For trade server type "1" the begin and end dates are set to empty strings; other types
        // leave the packet's dates as they are.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType().equals("1")) {
            packet.setBeginDate("");
            packet.setEndDate("");
        }
        RequestAPI.sendPacket(packet, handler);
    }

    /**
     * Keeps a colon-separated list under account_couner_type with one "date-account-type" entry
     * per login. Request 1532 is sent only when today's entry for this account and server type is
     * missing; when that entry exists, the login finishes here instead.
     */
    public static void checkAccountCounter(INetworkEvent event) {
        Date date = new Date();
        // Today's date in the default locale's format, compared as a plain string, so entries
        // stored under another locale's format do not match.
        String chinaLoginTime = DateFormat.getDateInstance().format(date);
        String accoutCounter = HsConfiguration.getInstance().getRuntimeConfig().getValue("account_couner_type");

        String account = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();
        String accountType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType();
        // Empty or missing list: send 1532, store the login time in seconds and start the list
        // with today's single entry. finishLogin is not called on this path.
        if (Tool.isEmpty(accoutCounter)) {
            TablePacket packet = new TablePacket(111, 1532);
            RequestAPI.sendPacket(packet, handler);
            long timeStamp = System.currentTimeMillis() / 1000;
            Tool.setLoginTime(timeStamp);
            HsConfiguration.getInstance().getRuntimeConfig().setValue("account_couner_type", chinaLoginTime + "-" + account + "-" + accountType);
        } else if (!Tool.isEmpty(accoutCounter)) {
            // flag stays true unless one stored entry equals today's entry exactly.
            boolean flag = true;
            String[] s = accoutCounter.split(":");
            for (String str : s) {
                if ((chinaLoginTime + "-" + account + "-" + accountType).equals(str)) {
                    flag = false;
                    break;
                }
            }

            // Blanks entries for this account and type that carry another date, keeping their
            // separators. Example: stored "d1-100-0:d2-7-1" on date d3 for account 100, type 0
            // gives result ":d2-7-1".
            String result = "";
            for (int i = 0; i < s.length; i++) {
                if (s[i].contains(account + "-" + accountType) && !s[i].contains(chinaLoginTime)) {
                    s[i] = "";
                }
                if (i == s.length - 1) {
                    result += s[i];
                } else {
                    result += s[i] + ":";
                }
            }
            // Today's entry was missing, so send 1532 and append it; continuing the example, the
            // stored value becomes ":d2-7-1:d3-100-0". The rebuilt list is saved only on this
            // path.
            if (flag) {
                TablePacket packet = new TablePacket(111, 1532);
                RequestAPI.sendPacket(packet, handler);
                String loginTime = result + ":" + chinaLoginTime + "-" + account + "-" + accountType;
                HsConfiguration.getInstance().getRuntimeConfig().setValue("account_couner_type", loginTime);

            } else {
                // Today's entry exists, so request 1532 is skipped: the login state is set and the
                // message count reset before finishLogin runs.
                HsConfiguration.getInstance().getTradeInfoConfig().setLoginState(true);
                TradeRunTimeValue.fanShouMessageCount = 0;
                // The status-bar event is posted only when the top activity's intent names "trade"
                // as the clicked bottom position.
                if ("trade".equals(
                        HsActivityManager.getInstance().getTopActivity().getIntent()
                                .getStringExtra("click_bottom_position"))) {
                    EventBus.getDefault().post(new EventAction("main_module", "setNewsStatusBar2"));
                }
                finishLogin(event);

            }
        }
    }

    /**
     * Starts the keep-online connection only when the need_trade_keeponline parameter is enabled.
     */
    private static void keepOnlineIfNeeded() {
        if (HsConfiguration.getInstance().getParamConfig().isEnabled("need_trade_keeponline")) {
            TradeConnectUtils.getInstance().startKeepOnline();
        }
    }

    /**
     * Only the stock extra, if any, goes into the trade module's bundle; the intent's other extras
     * are not passed on.
     */
    private static void openTradeModule(Intent intent, String nextActivityId) {
        Bundle bundle = new Bundle();
        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
        if (stock != null) {
            bundle.putSerializable("stock_key", stock);
        }
        UiManager.getInstance().switchModule("trade", bundle);
        finishLoginActivity();
    }

    /**
     * Finishes the top activity only when it is the login screen and not already finishing, so a
     * second call, or a call while another screen is on top, does nothing.
     */
    private static void finishLoginActivity() {
        Activity topActivity = HsActivityManager.getInstance().getTopActivity();
        if (topActivity instanceof TradeLoginActivity && !topActivity.isFinishing()) {
            topActivity.finish();
        }
    }

    /**
     * A curPosition of -1 means none was given, so the extra is left unset; the caller's intent,
     * with all its extras, is forwarded to nextActivityId.
     */
    private static void forwardWithPosition(Intent intent, String nextActivityId, int curPosition) {
        intent.putExtra("isNeedFast", false);
        if (curPosition != -1) {
            intent.putExtra("curPosition", curPosition);
        }
        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), nextActivityId, intent);
    }

    private static void noOp() {
    }

    /**
     * Routes the user after a successful login, using the top activity's intent. The checks run in
     * order: fast or draw-line trade, icon_home_data, from_activity_id, next_activity_id, then the
     * reply's function id. Paths that do not return early reach the final broadcast.
     */
    public static void finishLogin(INetworkEvent event) {
        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
            ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
        }
        // 通知行情初始化划线功能
        String initDrawLineUrl = HsConfiguration.getInstance().getParamConfig()
                .getParam("drawline_url");
        if (!Tool.isEmpty(initDrawLineUrl)) {
            // 存在画线版面
            EventBus.getDefault().post(new EventAction("quote_module", "init_drawline"));
        }
        // For this company code without risk-test support, the rest of the login waits for the
        // risk-info HTTP reply. The event is kept in pendingEvent for the callback, and uiHandler
        // calls finishLogin again with it on success.
        if (Tool.getCompanyCode().equals("tzyjgtjaqh") && !TradeLoginProcess.riskTestSupported) {
            String clientId = HsConfiguration.getInstance().getTradeInfoConfig()
                    .getCurrentSession().getClientId();
            pendingEvent = event;
            requestRiskInfo(clientId);
            return;
        }

        // Reached only when the risk check above does not apply.
        keepOnlineIfNeeded();
        noOp();

        // Every later branch reads and edits this same intent, the one that started the top
        // activity, and it is this intent that is finally broadcast.
        Intent intent = HsActivityManager.getInstance().getTopActivity().getIntent();
        String toModule = intent.getStringExtra("title");
        // openYaAccount is only ever set to true, here, so once a login carries isOpenYAAccount
        // "true" it stays true for later logins in the process; the function-id branch below reads
        // it.
        if (intent.getStringExtra("isOpenYAAccount") != null &&
                "true".equals(intent.getStringExtra("isOpenYAAccount"))) {
            openYaAccount = true;
        }
        boolean fast = intent.getBooleanExtra("is_fast_trade", false);
        boolean drawLine = intent.getBooleanExtra("is_drawline_trade",
                false);
        // Fast or draw-line trade goes to "1-6", except for the "yaqhhq" code with fund account
        // type "0" and no opened account, which goes to the opening page "1-50-1-1-1" with
        // direction "market". The login screen is then finished and the final broadcast is
        // skipped.
        if (fast || drawLine) {

            if ("yaqhhq".equals(Tool.getCompanyCode())) {
                if ("0".equals(YAInstitutionsOrPersonal.getFundacco())) {
                    if (Tool.isYaAccountOpened()) {
                        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
                    } else {
                        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                        intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getFundacco());
                        intent.putExtra("stock_key", stock);
                        intent.putExtra("direction", "market");
                        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-1-1-1", intent);
                    }
                } else {
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
                }
            } else {
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
            }
            finishLoginActivity();
            return;
        }
        Bundle bundle = null;
        // getExtras returns null when the intent has no extras, so bundle stays null and the icon
        // check is skipped.
        if (null != intent.getExtras()) {
            bundle = intent.getExtras();
        }

        // A home icon that needed a login is handed back by broadcasting user_login_success with
        // the chosen data; the cast requires the extra to be a CenterControlData.
        if (null != bundle && bundle.containsKey("icon_home_data")) {
            Object obj = bundle.get("icon_home_data");
            if (obj != null) {
                CenterControlData choosedData = (CenterControlData) obj;
                Intent intentIconHomeData = new Intent(
                        "user_login_success");
                intentIconHomeData.putExtra("icon_home_data", choosedData);
                LocalBroadcastManager.getInstance(
                        HsActivityManager.getInstance().getTopActivity())
                        .sendBroadcast(intentIconHomeData);
                finishLoginActivity();
                return;
            }
        }

        // A caller screen id means the login returns to that caller. This code forwards only for
        // "yaqhhq" with fund account type "0"; in every case the intent is broadcast with the
        // login-succeeded action and the method returns.
        if (!Tool.isBlank(intent.getStringExtra("from_activity_id"))) {
            if ("yaqhhq".equals(Tool.getCompanyCode()) && "0".equals(YAInstitutionsOrPersonal.getFundacco())) {
                if (Tool.isYaAccountOpened()) {
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), intent.getStringExtra("from_activity_id"), intent);
                } else {
                    Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                    intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getFundacco());
                    intent.putExtra("stock_key", stock);
                    intent.putExtra("direction", "market");
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-1-1-1", intent);
                }
            }
            intent.setAction("com.wellebex.winner.qh.local.tradeloginsucceed");
            LocalBroadcastManager.getInstance(HsActivityManager.getInstance().getTopActivity()).sendBroadcast(intent);
            finishLoginActivity();
            return;
        }

        String nextActivityId = intent
                .getStringExtra("next_activity_id");
        // The value -1 means no position was given.
        int curPosition = intent.getIntExtra("curPosition", -1);
        // Each known next_activity_id has its own target; ids not listed fall through to the last
        // branch.
        if (nextActivityId != null) {
            if (nextActivityId.equals("1-21-31")) {
                UiManager.getInstance().switchModule("1-21-31", null);
                finishLoginActivity();
            } else if (nextActivityId.equals("2-8-16")) {
                // needFast is cleared both on the intent and in the shared configuration before
                // forwarding to the trade page.
                intent.putExtra("isNeedFast", false);
                HsConfiguration.getInstance().needFast = false;
                if (curPosition != -1) {
                    intent.putExtra("curPosition", curPosition);
                }
                /*原生条件单*/
                if ("yaqhhq".equals(Tool.getCompanyCode())) {
                    if ("0".equals(YAInstitutionsOrPersonal.getFundacco())) {
                        if (Tool.isYaAccountOpened()) {
                            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
                        } else {
                            Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                            intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getFundacco());
                            intent.putExtra("stock_key", stock);
                            // Same account-opening rule as the fast-trade path, but with direction
                            // "condition".
                            intent.putExtra("direction", "condition");
                            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-1-1-1", intent);
                        }
                    } else {
                        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
                    }
                } else {
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
                }
            } else if (nextActivityId.equals("1-6")) {
                // The stock extra is read and put back, so it is on the intent forwarded by every
                // branch below.
                Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                intent.putExtra("stock_key", stock);
                if ("yaqhhq".equals(Tool.getCompanyCode())) {
                    if ("0".equals(YAInstitutionsOrPersonal.getFundacco())) {
                        if (Tool.isYaAccountOpened()) {
                            forwardWithPosition(intent, nextActivityId, curPosition);
                        } else {
                            intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getFundacco());
                            intent.putExtra("stock_key", stock);
                            intent.putExtra("direction", "market");
                            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-1-1-1", intent);
                        }
                    } else {
                        forwardWithPosition(intent, nextActivityId, curPosition);
                    }
                } else {
                    forwardWithPosition(intent, nextActivityId, curPosition);
                }
            } else if (nextActivityId.equals("trade")) {
                // The "trade" target ends without the final broadcast. The opening page gets a
                // fresh intent holding only the institution type, stock and direction.
                if ("yaqhhq".equals(Tool.getCompanyCode())) {
                    if ("0".equals(YAInstitutionsOrPersonal.getFundacco())) {
                        if (Tool.isYaAccountOpened()) {
                            openTradeModule(intent, nextActivityId);
                        } else {
                            Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                            intent = new Intent();
                            intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getFundacco());
                            intent.putExtra("stock_key", stock);
                            intent.putExtra("direction", "trade");
                            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-1-1-1", intent);
                        }
                    } else {
                        openTradeModule(intent, nextActivityId);
                    }
                } else {
                    openTradeModule(intent, nextActivityId);
                }
                // Returns so the login-succeeded broadcast below is not sent for this target.
                return;
            } else if (nextActivityId.equals("2-70")) {
                // corp_valid_flag comes from the current session's parameters; when it is empty,
                // an error dialog is shown and the method returns with no forwarding and no
                // broadcast.
                String corpValidFlag = (String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("corp_valid_flag");
                if (Tool.isEmpty(corpValidFlag)) {
                    FutureTradeDialog.getInstance().createDialog(HsActivityManager.getInstance().getTopActivity(), 8, "\u4fe1\u606f\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u516c\u53f8\u5ba2\u670d");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FutureTradeDialog.getInstance().finish(HsActivityManager.getInstance().getTopActivity());
                        }
                    });
                    return;
                }

                // The target page gets keyUrl and a title, and the trade module is switched to
                // before the forward.
                intent.putExtra("key_url", keyUrl);
                intent.putExtra("activity_title_key", "\u9002\u5f53\u6027\u8bc4\u6d4b");
                UiManager.getInstance().switchModule("trade", null);
                ForwardUtils.forward(HsActivityManager.getInstance()
                        .getTopActivity(), nextActivityId, intent);
            } else if (nextActivityId.equals("2-59")) {
                // This target is forwarded without the login intent or its extras.
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-59");
            } else if (nextActivityId.equals("bank")) {
                // Same opening-page rule with direction "bank"; no stock extra is added on this
                // branch.
                if ("yaqhhq".equals(Tool.getCompanyCode())) {
                    if ("0".equals(YAInstitutionsOrPersonal.getFundacco())) {
                        if (Tool.isYaAccountOpened()) {
                            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "bank", intent);
                        } else {
                            intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getFundacco());
                            intent.putExtra("direction", "bank");
                            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-1-1-1", intent);
                        }
                    } else {
                        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "bank", intent);
                    }
                } else {
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "bank", intent);
                }
            } else {
                // Any other id is forwarded only when a curPosition was given; with -1, nothing is
                // forwarded and only the final broadcast and module switch happen.
                if (curPosition != -1) {
                    intent.putExtra("curPosition", curPosition);
                    if (!Tool.isBlank(intent.getStringExtra("from_activity_id"))) {
                        intent.putExtra("isNeedFast", false);
                        HsConfiguration.getInstance().needFast = false;
                        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), intent.getStringExtra("from_activity_id"), intent);
                        return;
                    }
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(),
                            nextActivityId, intent);
                }
            }
        } else if (event.getFunctionId() != 28017
                && event.getFunctionId() != 1008
                && event.getFunctionId() != 1510
                && event.getFunctionId() != 1532) {
            if (event.getFunctionId() == 28017) {
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-6", intent);
            }
        } else {
            // Reached when no next_activity_id is set and the reply's function id is 28017, 1008,
            // 1510 or 1532; the account module "1-21" is opened once if openYaAccount is set.
            if (openYaAccount) {
                if (!UiManager.getInstance().getOpenedModules().contains("1-21")) {
                    UiManager.getInstance().switchModule("1-21", null);
                }
            }
            // The account content is encrypted with Des3Filter and its newlines are removed before
            // it is sent as the sign-in profile.
            MobclickAgentUtils.trackProfileSignIn(Des3Filter.INSTANCE.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getAccountContent()).replace("\n", ""));
            MobclickAgentUtils.trackEvent(HsActivityManager.getInstance().getTopActivity(), "login_ID");
            // A login started from quotes, with quote_to_login present, skips the module switch
            // here; otherwise the named oil screen is closed and the trade module opened with the
            // stock, if any.
            if (!intent.hasExtra("quote_to_login")) {
                Bundle bundleOut = new Bundle();
                Stock stock = (Stock) intent
                        .getSerializableExtra("stock_key");
                if (stock != null) {
                    bundleOut.putSerializable("stock_key", stock);
                }
                HsActivityManager.getInstance().finishActivityByName("com.wellebex.main.oil.YuanYouActivity");
                if (intent.getBooleanExtra("is_yuanyou_login", false)) {
                    HsActivityManager.getInstance().finishYuanYouActivity();
                }

                UiManager.getInstance().switchModule("trade", bundleOut);
            }

            // 如果交易界面已经加载，则更新界面数据
            if (UiManager.getInstance().getCurrentView() instanceof FutureTradeView) {
                // If the trade view is already shown, it is updated in place: the intent's stock
                // is shown, or the stock is cleared when there is none.
                Stock stock = (Stock) intent
                        .getSerializableExtra("stock_key");
                if (stock != null) {
                    ((FutureTradeView) UiManager.getInstance().getCurrentView())
                            .onStockChanged(stock);
                } else {
                    ((FutureTradeView) UiManager.getInstance().getCurrentView()).clearStock();
                }

            }
        }

        // Final step for every path that did not return: the login intent itself is broadcast with
        // the login-succeeded action, so receivers see all its extras.
        intent.setAction("com.wellebex.winner.qh.local.tradeloginsucceed");

        // With no top activity, nothing is broadcast, the module is not switched and the login
        // screen is not finished.
        if (HsActivityManager.getInstance().getTopActivity() != null) {
            LocalBroadcastManager.getInstance(
                    HsActivityManager.getInstance().getTopActivity())
                    .sendBroadcast(intent);
            UiManager.getInstance().switchModule("trade", null);
            finishLoginActivity();
        }
    }

    /**
     * Rewrites the counter list to drop every entry for the current account, then prefixes it with
     * a "0:" marker after first stripping the old leading "0:" marker. Example: "0:d-1-0:d-2-0" with
     * account 1, type 0, gives "0:" + "d-2-0". The separator goes between kept entries.
     */
    static CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (isChecked) {
                String accoutCounter = HsConfiguration.getInstance()
                        .getRuntimeConfig()
                        .getValue("account_couner_type");
                String account = HsConfiguration.getInstance()
                        .getTradeInfoConfig().getCurrentSession().getFundAccount();
                String accountType = HsConfiguration.getInstance()
                        .getTradeInfoConfig().getCurrentSession().getTradeServerType();
                // Runs only when the box is checked and the list holds an entry for this account
                // and type; otherwise the stored value and the login screen are left as they are.
                if (accoutCounter != null && accoutCounter.contains(account + "-" + accountType)) {
                    accoutCounter = accoutCounter.replaceFirst("^0:", "");
                    String[] s = accoutCounter.split(":");
                    String result = "";
                    for (int i = 0; i < s.length; i++) {
                        if (!s[i].contains(account + "-" + accountType)) {
                            if (result.isEmpty()) {
                                result += s[i];
                            } else {
                                result += ":" + s[i];
                            }
                        }
                    }
                    HsConfiguration.getInstance().getRuntimeConfig()
                            .setValue("account_couner_type", "0:" + result);
                    // With the account's entries removed, the next checkAccountCounter for it
                    // finds no entry for today and sends request 1532 again.
                    finishLoginActivity();
                }
            }
        }
    };

    /**
     * Bound to the looper of the thread that first loads this class. requestRiskInfo's OkHttp
     * callbacks post here, so the dialog and navigation run on that thread, not on the network
     * thread.
     */
    static Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity())
                        .dismissLoginProcessdialog();
            }
            // A failed call sends a message with a null obj, and any body other than exactly "1"
            // also fails this test; both show the dialog and end the login there. Example: body
            // "1" continues with finishLogin(pendingEvent), while body "0" or a network error
            // shows the dialog.
            if (!successCode.equals(msg.obj)) {
                FutureTradeDialog.getInstance().createDialog(
                        HsActivityManager.getInstance().getTopActivity(), 8,
                        "只能在原营业部进行\n风险测评,报告有效期\n为一年");
                FutureTradeDialog.getInstance().getConfirmButton()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FutureTradeDialog.getInstance().finish(HsActivityManager.getInstance().getTopActivity());
                            }
                        });
                FutureTradeDialog.getInstance().show();
                return;
            } else {
                finishLogin(pendingEvent);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Posts the client id as a form with fixed organ_flag and paper_type values; both success and
     * failure are turned into a message for uiHandler.
     */
    private static void requestRiskInfo(final String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("organ_flag", "0");
        params.put("paper_type", "1");
        OkHttpUtils.postForm(RiskRequset.RISK_URL, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.sendMessage(uiHandler.obtainMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory, and the raw text becomes msg.obj for
                // the success check.
                String result = response.body().string();
                uiHandler.sendMessage(uiHandler.obtainMessage(0, result));
            }
        });
    }
}
