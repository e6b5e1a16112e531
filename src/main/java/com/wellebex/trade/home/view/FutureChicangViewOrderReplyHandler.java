package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * Receives the replies of the orders sent from the position list (close, reverse, bail and quote
 * queries) and passes them to handleOrderResult.
 */
class FutureChicangViewOrderReplyHandler extends Handler {
    final FutureChicangView chicangView;

    FutureChicangViewOrderReplyHandler(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof INetworkEvent) {
            this.chicangView.handleOrderResult(msg);
        }
    }
}
