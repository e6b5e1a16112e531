package com.wellebex.trade.home.view;

import com.wellebex.trade.home.model.TradeSendMsg;

/**
 * Sends an order that waited for its contract lookup, through the usual order checks.
 */
class TraditionFutureTradeMiddleViewPendingOrderRunnable implements Runnable {
    final TraditionFutureTradeMiddleViewTradeReplyHandler handler;
    final TradeSendMsg sendMsg;

    TraditionFutureTradeMiddleViewPendingOrderRunnable(TraditionFutureTradeMiddleViewTradeReplyHandler handler, TradeSendMsg sendMsg) {
        this.handler = handler;
        this.sendMsg = sendMsg;
    }

    @Override
    public void run() {
        TraditionFutureTradeMiddleView.checkAndTrade(handler.middleView, sendMsg.getDirection(), sendMsg.getOpenClose());
    }
}
