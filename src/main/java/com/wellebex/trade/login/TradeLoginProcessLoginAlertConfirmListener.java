package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm button of the login alert: saves the session and the account, then goes on with the
 * login as the handler does when there is no alert.
 */
class TradeLoginProcessLoginAlertConfirmListener implements View.OnClickListener {
    final TradeLoginProcessLoginHandler parent;
    final INetworkEvent event;
    final FutsLoginPacket loginRes;

    TradeLoginProcessLoginAlertConfirmListener(TradeLoginProcessLoginHandler parent, INetworkEvent event, FutsLoginPacket loginRes) {
        this.parent = parent;
        this.event = event;
        this.loginRes = loginRes;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().dismissDialog();
        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
            TradeLoginActivity activity = (TradeLoginActivity) HsActivityManager.getInstance().getTopActivity();
            Session session = activity.getTradeSession(event);
            if (session != null) {
                session.saveLoginPacket(TradeLoginProcess.loginPacket);
                HsConfiguration.getInstance().getTradeInfoConfig().addSession(session, true);
                activity.saveAccount(session);
            } else {
                // getTradeSession has shown the reply's message: the login ends here.
                return;
            }
        }
        if (!TradeLoginProcess.checkInitPassword(loginRes)) {
            TradeLoginProcess.handleLoginPacket(loginRes, event);
        }
    }
}
