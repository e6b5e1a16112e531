/*
 * Handles the confirm button of the account-switch dialog for the row the user last tapped in
 * FutureSwitchSessionActivity, reading that activity's adapter and mLastPos. For an account
 * already logged in, it finds the matching live session, sends the register packet, makes that
 * session current, posts the change event, rebuilds the drawing-line trade state and closes the
 * screen. For any other account it opens the login page with the account's details prefilled. Both
 * paths then reset shared trade state, dismiss the dialog and finish the activity.
 */
package com.wellebex.trade.account;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.model.AccountObject;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.trade.constant.TradeRunTimeValue;

import java.util.List;

class ConfirmClickListener implements View.OnClickListener {

    final FutureSwitchSessionActivity activity;

    ConfirmClickListener(FutureSwitchSessionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        FutureSwitchSessionActivity.isChangeAccount = true;
        // mLastPos is written by onItemClick before the dialog is shown, so it indexes the row
        // whose text the dialog displayed.
        AccountObject obj = (AccountObject) activity.adapter.getItem(activity.mLastPos);
        if (obj.isLogin()) {
            final List<Session> sessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
            if (sessions != null && sessions.size() > 0) {
                final int ssize = sessions.size();
                Session session = null;
                String userType = null;
                // Names built by onResume may carry a server prefix, e.g. "S1-10086" gives
                // "10086"; a name with no dash is used whole.
                String account = obj.getName().contains("-") ? obj.getName().split("-")[1] : obj.getName();
                for (int i = 0; i < ssize; i++) {
                    session = sessions.get(i);
                    // The session's numeric trade type is turned into a string so it can be
                    // compared with the account's string trade type, e.g. 2 becomes "2".
                    userType = sessions.get(i).getTradeType().getType() + "";
                    HsLog.error("test--账号切换", "选中账号：" + account + "\nSeeion=>trade_server" + session.getSessionParams().get("trade_server") + "\nAccount" + session.getFundAccount());
                    // A session matches only if trade type, fund account and its "trade_server"
                    // parameter all agree with the selected account.
                    if (userType.equals(obj.getTradeType())
                            && (session.getFundAccount().equals(account) || session.getFundAccount().equals(account))
                            && session.getSessionParams().get("trade_server").equals(obj.getCounterType())) {
                        HsLog.error("test--账号切换", "session  和  obj相同");
                        HsConfiguration.getInstance().getParamConfig().getString("trade_servers_list");
                        // Sent while the previous session is still current, so any session_no in
                        // the packet comes from that earlier session.
                        activity.sendCjhbRegister(session.getFundAccount(), session.getPassword(), session.getSessionParams().get("trade_server"));
                        // Current session is set before postChangeTradeAccountEvent posts "change_trade_account",
                        // so event handlers see the new session.
                        HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
                        DBUtils db = DBUtils.getInstance(activity.getApplicationContext());
                        activity.postChangeTradeAccountEvent();
                        // Opens a transaction on the shared database under its lock; it is ended
                        // before the lock is released.
                        synchronized (db) {
                            db.getDatabase().beginTransaction();
                            String trade = obj.getTradeType();
                            final List<TradeType> tradeTypes = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes();
                            for (int k = 0; k < tradeTypes.size(); k++) {
                                String type_item = tradeTypes.get(k).getType() + "";
                                if (trade.equals(type_item)) {
                                    break;
                                }
                            }
                            db.getValue("account_his_list");
                            db.getDatabase().endTransaction();
                        }
                        // The drawing-line trade state is rebuilt only after the new session is
                        // current and the change event has been posted.
                        DrawLineTradeUtils.reset();// 数据初始化
                        DrawLineTradeUtils.setQueryOrTrade(1);
                        DrawLineTradeUtils.init();
                        activity.finish();
                        if (obj.getTradeType().equals("1")) {
                        } else if (obj.getTradeType().equals("3")) {
                        } else if (obj.getTradeType().equals("4")) {
                        }
                        // Only the first matching session is used; if none matches, no switch
                        // happens but the shared cleanup below still runs.
                        break;
                    }
                }
            }
        } else {
            // The login page gets the bare fund account, without the "server-" prefix, plus the
            // account's type fields.
            Intent intent = new Intent();
            if (obj.getName().contains("-")) {
                intent.putExtra("login_account", obj.getName().split("-")[1]);
            } else {
                intent.putExtra("login_account", obj.getName());
            }
            intent.putExtra("login_account_type", obj.getAccountType());
            intent.putExtra("login_trade_type", obj.getTradeType());
            intent.putExtra("login_countertype", obj.getCounterType());
            // Only "1", "3" and "4" change tradeType; any other value keeps the activity's current
            // value, which starts at -1 but may already be set by the add-account button.
            if (obj.getTradeType().equals("1")) {
                activity.tradeType = 1;
            } else if (obj.getTradeType().equals("3")) {
                activity.tradeType = 3;
            } else if (obj.getTradeType().equals("4")) {
                activity.tradeType = 4;
            }
            // The extra is left out while tradeType is still -1.
            if ( activity.tradeType != -1 )
                intent.putExtra("tradeType", activity.tradeType);

            ForwardUtils.forward(activity, "1-21-1", intent);
        }
        // Runs on both paths, including a logged-in account with no matching session.
        TradeRunTimeValue.fanShouMessageCount = 0;
        HsConfiguration.getInstance().getTradeInfoConfig().setAccountChanged(true);
        FutureTradeDialog.getInstance().dismiss();
        activity.finish();

    }

}
