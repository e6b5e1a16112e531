package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;

/**
 * Meant to be invoked with a null view on the login reply: it saves the session before running the
 * password check and the rest of the chain. The login's handler (TradeLoginProcessLoginHandler) runs that chain
 * itself, so nothing invokes it now.
 */
class LoginClickListener implements View.OnClickListener {
    final INetworkEvent event;
    final FutsLoginPacket packet;

    LoginClickListener(INetworkEvent event, FutsLoginPacket packet) {
        this.event = event;
        this.packet = packet;
    }

    @Override
    public void onClick(View v) {
        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
            Session session = ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).getTradeSession(event);
            if (session != null) {
                session.saveLoginPacket(TradeLoginProcess.loginPacket);
                HsConfiguration.getInstance().getTradeInfoConfig().addSession(session, true);
                ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).saveAccount(session);
            } else {
                // getTradeSession has shown the reply's message: the login ends here.
                return;
            }
        }
        // An initial-password reply stops the chain, and the dialog decides what happens next.
        if (TradeLoginProcess.checkInitPassword(packet))
            return;
        TradeLoginProcess.handleLoginPacket(packet, event);
    }
}
