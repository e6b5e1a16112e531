package com.wellebex.trade.home.view;

import com.wellebex.trade.home.model.TradeSendMsg;

/**
 * Sends an order that waited for its contract lookup, through the stop-loss check.
 */
class FutureTradeMiddleViewPendingOrderRunnable implements Runnable {
    final FutureTradeMiddleViewTradeReplyHandler handler;
    final TradeSendMsg sendMsg;

    FutureTradeMiddleViewPendingOrderRunnable(FutureTradeMiddleViewTradeReplyHandler handler, TradeSendMsg sendMsg) {
        this.handler = handler;
        this.sendMsg = sendMsg;
    }

    @Override
    public void run() {
        FutureTradeMiddleView.checkStopLossAndSubmit(handler.middleView, sendMsg.getAmount(), sendMsg.getCode(),
                sendMsg.getDirection(), sendMsg.getOpenClose());
    }
}
