package com.wellebex.trade.home.view;

import com.wellebex.trade.home.model.TradeSendMsg;

/**
 * Sends an order that waited for its contract lookup, through the stop-loss check.
 */
class FutureTradeMiddleViewClosure7x1 implements Runnable {
    final FutureTradeMiddleViewClosure7 handler;
    final TradeSendMsg sendMsg;

    FutureTradeMiddleViewClosure7x1(FutureTradeMiddleViewClosure7 handler, TradeSendMsg sendMsg) {
        this.handler = handler;
        this.sendMsg = sendMsg;
    }

    @Override
    public void run() {
        // This runs later, when the lookup is done. Amount, code, side and open/close come from
        // the saved message, not from the fields.
        FutureTradeMiddleView.access$12400(handler.middleView, sendMsg.getAmount(), sendMsg.getCode(),
                sendMsg.getDirection(), sendMsg.getOpenClose());
    }
}
