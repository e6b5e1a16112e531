/*
 * Stop-loss prompt callback for an opening order. Confirming raises isStopLossTrigger and opens
 * the stop-loss view without sending anything. Cancelling clears the flag and sends the captured
 * amount, code, direction and offset flag through sendTrade.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

class TraditionFutureTradeMiddleViewOpenStopLossTipListener implements StopLossListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewOpenStopLossTipListener(TraditionFutureTradeMiddleView middleView, String amount, String code, String direction, String offsetFlag) {
        this.middleView = middleView;
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.offsetFlag = offsetFlag;
    }

    @Override
    public void onConfirm() {
        // The order is not sent here; isStopLossTrigger lets the reply pass the entrust number to
        // the stop-loss view.
        this.middleView.isStopLossTrigger = true;
        this.middleView.stopLossView.showStopLoss();
    }

    @Override
    public void onCancel() {
        // Cleared first so the reply to this plain order is not tied to a stop-loss.
        this.middleView.isStopLossTrigger = false;
        this.middleView.sendTrade(this.amount, this.code, this.direction, this.offsetFlag);
    }
}
