package com.wellebex.trade.home.view;

import com.wellebex.trade.home.model.TradeSendMsg;

/**
 * Sends an order that waited for its contract lookup, through the usual order checks.
 */
class TraditionFutureTradeMiddleViewClosure11x1 implements Runnable {
    final TraditionFutureTradeMiddleViewClosure11 handler;
    final TradeSendMsg sendMsg;

    TraditionFutureTradeMiddleViewClosure11x1(TraditionFutureTradeMiddleViewClosure11 handler, TradeSendMsg sendMsg) {
        this.handler = handler;
        this.sendMsg = sendMsg;
    }

    @Override
    public void run() {
        // Only direction and open/close are passed on. The message's amount and code are not used
        // here.
        TraditionFutureTradeMiddleView.access$15300(handler.middleView, sendMsg.getDirection(), sendMsg.getOpenClose());
    }
}
