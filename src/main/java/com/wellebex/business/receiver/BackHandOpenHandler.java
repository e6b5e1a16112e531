/*
 * Drives the second leg of a futures reversal: once a tracked closing order fills, it sends an
 * opening order in the opposite direction. Pending reversals live in the current session's
 * fan-shou map, keyed by entrust number. startTimer arms a 10-second countdown that queries the
 * order list about halfway through and again at the end. FuturesEntrustHandler sends the opening
 * order through sendFanShouOrder only when the matching row reads "已成", then removes the map entry
 * so later checks see it as no longer pending. Replies to the opening order go to CJHBHandler
 * unless the caller supplies its own handler.
 */
package com.wellebex.business.receiver;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BackHandOpenHandler {
    // 期货反手处理
    public static final long TIMEOUT_MS = 1000 * 10; // 单次定时时间 ms

    /**
     * 期货反手处理 调用方法
     *
     */
    public void startTimer(FutureFanShouMessage fsms) {
        // The timer starts itself in its constructor, so the instance need not be kept; the
        // entrust number is read from the message at each check, not at creation.
        new HsBackhandTimer(fsms, TIMEOUT_MS);
    }

    /**
     * Shows the timeout hint only when the trade_fanshow_notify parameter is enabled; if the
     * dialog on the top activity throws, the same text falls back to a toast. The failure is
     * logged in every case.
     */
    public void notifyFanShouFailed() {
        if (HsConfiguration.getInstance().getParamConfig().isParamEnabled("trade_fanshow_notify")) {
            try {
                Tool.showDialog(HsActivityManager.getInstance().getTopActivity(), "平仓委托已发送，现超时未成交。如需继续反手，请手动进行反向开仓");
            } catch (Exception e) {
                Tool.showToast("平仓委托已发送，现超时未成交。如需继续反手，请手动进行反向开仓");
            }
        }
        UserLogUtils.getInstance().logMessage("反手开仓失败");
    }

    /**
     * 期货反手处理，发送反手去开仓的报文
     *
     * @param fsms
     * @param handler
     */
    public void sendFanShouOrder(FutureFanShouMessage fsms, Handler handler) {
        // A missing entry means there is nothing to reverse, for example when another path has
        // already taken it out of the map.
        if (fsms == null) {
            return;
        }
        String tradeServerType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType();
        // Flips the original side: buy "1" becomes sell "2" and sell "2" becomes buy "1"; any
        // other value falls back to "1".
        String direction = "1";
        if ("1".equals(fsms.getEntrust_bs())) {// 买
            direction = "2";
        } else if ("2".equals(fsms.getEntrust_bs())) {// 卖
            direction = "1";
        }
        // 期货开仓
        FutsEntrustConfirmPacket fp = new FutsEntrustConfirmPacket();
        fp.setString("opposite_flag", "1");//1表示反向开仓
        fp.setContractCode(fsms.getContract_code());// 期货合约号
        fp.setEntrustBs(direction);// 委托方向
        // Futures direction "1" is the open flag, matching the "开" label LocalReceiverCJHB shows
        // for direction "1".
        fp.setFuturesDirection("1");// 开平标志
        fp.setHedgeType(fsms.getHedge_type());// 投机/套保标志
        fp.setEntrustAmount(fsms.getAmount() + "");// 委托数量
        fp.setFutuEntrustPrice(fsms.getKaicang_price());// 委托价格
        // Order type and time condition are copied only when the original order carried them;
        // otherwise these fields are left out of the packet.
        if (!Tool.isBlank(fsms.getEntrust_prop())) {
            fp.setString("entrust_prop", fsms.getEntrust_prop());//委托类型
        }
        if (!Tool.isBlank(fsms.getTime_condition())) {
            fp.setString("time_condition", fsms.getTime_condition());//时间条件
        }
        fp.setFutuExchType(fsms.getCurFExchType());//市场代码
        //特殊报文补充字段
        if ("1".equals(tradeServerType)) {
            fp.setSeatNo(fsms.getSeat_no());
        }
        Session session = null;
        String futuresAccount = null;
        // The futures account is resolved from the exchange type and hedge type; with no config or
        // session it stays null and is set as null.
        if(HsConfiguration.getInstance().getTradeInfoConfig() != null) {
            session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            if (session != null) {
                futuresAccount = session.resolveRiskLevel(fsms.getCurFExchType(), fsms.getHedge_type());
            }
        }
        fp.setFuturesAccount(futuresAccount);//期货资金帐号
        // Without a caller handler, the reply goes to CJHBHandler, which shows the result to the
        // user.
        if (handler == null) {
            handler = new CJHBHandler();
        }
        RequestAPI.sendEntrustConfirm(fp, handler);
    }

    /**
     * Default reply handler for the opening order. On error number "0" and return code 0 it reacts
     * only to function 1004: it parses the entrust confirmation, posts event_cjhb_receiver, shows
     * a type-8 trade dialog and tracks the event. Any other error shows a toast with the server's
     * error text.
     */
    private static class CJHBHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                if (event.getErrorNo().equals("0") && event.getReturnCode() == 0) {
                    if (1004 == event.getFunctionId()) {
                        byte[] data = event.getMessageBody();
                        FutsEntrustConfirmPacket fecp = new FutsEntrustConfirmPacket(data);
                        String entrustNo = fecp.getEntrustNo();
                        String msgToTradeView = "";
                        // A blank entrust number still counts as success, but the dialog then
                        // omits the number.
                        if (entrustNo != null && entrustNo.trim().length() > 0) {
                            msgToTradeView = "委托成功\n委托编号：" + entrustNo;
                        } else {
                            msgToTradeView = "委托成功";
                        }
                        EventBus.getDefault().post(new EventAction("event_cjhb_receiver"));
                        FutureTradeDialog.getInstance().init(HsActivityManager.getInstance().getTopActivity(),
                                8, msgToTradeView);
                        FutureTradeDialog.getInstance().show();
                        MobclickAgentUtils.trackEvent(HsActivityManager.getInstance().getTopActivity(), "trade_ID");
                    }
                } else {
                    String errmsg = event.getErrorInfo();
                    Tool.showToast("反手开仓失败:" + errmsg);
                }
            }
        }
    }

    /**
     * Runs after the timer's end-of-countdown query. Whatever the result flag, it drops the
     * entrust number carried in msg.obj from the session map, so a reversal that did not fill
     * stops being tracked after the hint.
     */
    static class CallBackHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Does nothing when there is no session or no map to clean.
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null &&
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFanShouMessages() != null) {
            } else {
                return;
            }
            // String.valueOf turns a null obj into the text "null"; that text is not empty, so it
            // is passed to remove.
            String entrustNo = String.valueOf(msg.obj);
            if (!TextUtils.isEmpty(entrustNo)) {
                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFanShouMessages().remove(entrustNo);
            }
        }
    }

    /**
     * Handles an order-list query reply for one entrust number. Each outcome ends in one report to
     * the optional paramHandler. It reports what=1 when the number is found in the reply. It
     * reports what=0 when the reply is missing, in error, empty or lacks the number. Failures show
     * the timeout hint only when isNeedHint is set.
     */
    static class FuturesEntrustHandler extends Handler {
        // 指定委托处理

        private final String entrustNo;
        private final boolean isNeedHint;
        private final Handler paramHandler;

        public FuturesEntrustHandler(String entrustNo, boolean isNeedHint, Handler paramHandler) {
            this.entrustNo = entrustNo;
            this.isNeedHint = isNeedHint;
            this.paramHandler = paramHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == msg || !(msg.obj instanceof INetworkEvent)) {
                handleFailure();
                sendPramHandlerMsg(false);
                return;
            }

            INetworkEvent networkEvent = (INetworkEvent) msg.obj;
            if (!networkEvent.getErrorNo().equals("0")) {
                handleFailure();
                sendPramHandlerMsg(false);
                return;
            }

            byte[] data = networkEvent.getMessageBody();
            TradeQuery mTradeQuery = new TradeQuery(data);
            // An empty reply counts the same as not found.
            if (0 >= mTradeQuery.getRowCount()) {
                handleFailure();
                sendPramHandlerMsg(false);
                return;
            }

            int recordCount = mTradeQuery.getRowCount();
            boolean mFlag = false;

            // Scans the rows for the tracked number. A match breaks out first, so the last-row
            // test reports failure only once, when no row matched; with 3 unmatched rows it fires
            // at row 2.
            for (int row = 0; row < recordCount; row++) {
                mTradeQuery.setPosition(row);
                String mEntrustNo = mTradeQuery.getInfoByParam("entrust_no");
                String mEntrustStatus = mTradeQuery.getInfoByParam("entrust_status");

                if (entrustNo.equals(mEntrustNo)) {
                    mFlag = true;
                    handleEntrustStatus(mEntrustNo, mEntrustStatus);
                    sendPramHandlerMsg(true);
                    break;
                }
                if ((row == recordCount - 1) && !mFlag) {
                    // 遍历结束并没有获取相同的委托编号
                    handleFailure();
                    sendPramHandlerMsg(false);
                }
            }
        }

        /**
         * Only the status text "已成" (filled) triggers the reversal; any other status is treated as
         * failure, although the caller still reports what=1 because the number was found. After
         * sending, the entry is removed and a FutureTradeView on screen is told to drop its
         * message for this number.
         */
        private void handleEntrustStatus(String entrustNo, String entrustStatus) {
            HsLog.debug("委托编号 -> " + entrustNo + " 查询委托状态 -> " + entrustStatus);

            if (!"已成".equals(entrustStatus)) {
                handleFailure();
                return;
            }
            // 发送反手去开仓的报文
            BackHandOpenHandler bho = new BackHandOpenHandler();
            Map<String, FutureFanShouMessage> fanShouMessages = HsConfiguration.getInstance().getTradeInfoConfig()
                    .getCurrentSession().getFanShouMessages();
            // If the entry was already removed elsewhere, get returns null and sendFanShouOrder
            // returns without sending.
            bho.sendFanShouOrder(fanShouMessages.get(entrustNo), null);
            fanShouMessages.remove(entrustNo);

            // 通知界面委托号
            BaseView view = UiManager.getInstance().getCurrentView();
            // The current view is identified by its toString text, not by its type.
            if (view != null && view.toString().contains("FutureTradeView")) {
                EventAction action = new EventAction("remove_tradeview_message");
                action.setData((Object) entrustNo);
                EventBus.getDefault().post(action);
            }
        }

        /**
         * Mid-countdown queries are built with isNeedHint false, so only the final query can show
         * the timeout hint.
         */
        private void handleFailure() {
            if (!this.isNeedHint) {
                return;
            }
            BackHandOpenHandler bho = new BackHandOpenHandler();
            bho.notifyFanShouFailed();
        }

        private void sendPramHandlerMsg(boolean bFlag) {
            if (null == this.paramHandler) {
                return;
            }
            Message message = this.paramHandler.obtainMessage();
            message.what = bFlag ? 1 : 0;
            message.obj = this.entrustNo;
            this.paramHandler.sendMessage(message);
        }
    }

    /**
     * Watches one pending reversal for durationMs, using a CountDownTimer with one-second ticks.
     */
    static class HsBackhandTimer {

        private static final long CHECK_INTERVAL_MS = 1000;
        FutureFanShouMessage message = null;
        long durationMs = 0;

        public HsBackhandTimer(FutureFanShouMessage message, long durationMs) {
            this.message = message;
            this.durationMs = durationMs;

            CountDownTimer timer = new CountDownTimer(durationMs, CHECK_INTERVAL_MS) {

                private volatile boolean flag = false; // 防止 onTick() 按时间连续
                // 回调而发送多次重复的请求
                private final HsBackhandTimer timer = HsBackhandTimer.this;

                @Override
                public void onTick(long l) {
                    // Fires in the tick whose remaining time falls in the one-second window ending
                    // at half the duration. For 10000 ms, t = l - 4000, so the check runs when l
                    // is in [4000, 5000).
                    long t = l - (timer.durationMs / 2 - CHECK_INTERVAL_MS);
                    if (!flag && t < CHECK_INTERVAL_MS && t >= 0) {
                        HsLog.debug("当前时间 -> " + l);
                        flag = true;

                        // Skips the query once the entry is gone, for example after the fill
                        // broadcast has already sent the reversal.
                        String entrustNo = timer.message.getEntrust_no().trim();
                        if (isNotPending(entrustNo)) {
                            return;
                        }

                        HsLog.debug("委托编号 -> " + entrustNo + " 查询委托状态");
                        // The mid-point query shows no hint and reports to no handler, so an order
                        // that has not filled stays in the map for the final check.
                        FuturesEntrustHandler feh = new FuturesEntrustHandler(entrustNo, false, null);
                        RequestAPI.queryAscendingRank(feh);
                    }
                }

                @Override
                public void onFinish() {
                    cancel();

                    String entrustNo = timer.message.getEntrust_no().trim();
                    if (isNotPending(entrustNo)) {
                        return;
                    }

                    HsLog.debug("委托编号 -> " + entrustNo + " 查询委托状态");
                    // The final query shows the hint on failure and passes CallBackHandler, which
                    // removes the entry afterwards.
                    FuturesEntrustHandler feh = new FuturesEntrustHandler(entrustNo, true, new CallBackHandler());
                    RequestAPI.queryAscendingRank(feh);
                }

                // 此次委托编号是否已不在挂单中
                private boolean isNotPending(String entrustNo) {
                    // Treats a missing session, a null or empty map, or a missing entry as not
                    // pending. The && short-circuit means get is never called on a null map.
                    boolean isNotPending = false;

                    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                    isNotPending = session != null;
                    Map<String, FutureFanShouMessage> fanShouMessages = null;
                    if (isNotPending) {
                        fanShouMessages = session.getFanShouMessages();
                        isNotPending = !(null == fanShouMessages || fanShouMessages.isEmpty());
                    }
                    isNotPending = isNotPending && (fanShouMessages.get(entrustNo) != null);
                    return !isNotPending;
                }
            };
            timer.start();
        }
    }// END timer

}
