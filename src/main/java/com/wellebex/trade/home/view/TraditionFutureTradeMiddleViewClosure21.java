package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Stop-loss prompt: confirming opens the stop-loss view, cancelling sends the order plain.
 */
class TraditionFutureTradeMiddleViewClosure21 implements StopLossListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String price;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewClosure21(TraditionFutureTradeMiddleView middleView, String str, String str2, String str3, String str4) {
        this.middleView = middleView;
        this.amount = str;
        this.price = str2;
        this.direction = str3;
        this.offsetFlag = str4;
    }

    @Override
    public void onConfirm() {
        // The order is not sent here; stopLossEnabled lets the reply pass the entrust number to
        // the stop-loss view.
        this.middleView.isStopLossTrigger = true;
        this.middleView.stopLossView.showStopLoss();
    }

    @Override
    public void onCancel() {
        // Cleared before sending so this order's reply does not reach the stop-loss view.
        this.middleView.isStopLossTrigger = false;
        this.middleView.sendTrade(this.amount, this.price, this.direction, this.offsetFlag);
    }
}
