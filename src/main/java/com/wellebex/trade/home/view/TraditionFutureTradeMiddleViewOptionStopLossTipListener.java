/*
 * Stop-loss prompt callback in which confirming does nothing. Cancelling clears isStopLossTrigger
 * and sends the order captured at construction through sendTrade.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

class TraditionFutureTradeMiddleViewOptionStopLossTipListener implements StopLossListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String offsetFlag;

    /**
     * Confirming sends no order and leaves isStopLossTrigger as it was.
     */
    @Override
    public void onConfirm() {
    }

    TraditionFutureTradeMiddleViewOptionStopLossTipListener(TraditionFutureTradeMiddleView middleView, String amount, String code, String direction, String offsetFlag) {
        this.middleView = middleView;
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.offsetFlag = offsetFlag;
    }

    @Override
    public void onCancel() {
        // Same plain-send path as the other prompts: the flag goes off, then sendTrade runs with
        // the captured values.
        this.middleView.isStopLossTrigger = false;
        this.middleView.sendTrade(this.amount, this.code, this.direction, this.offsetFlag);
    }
}
