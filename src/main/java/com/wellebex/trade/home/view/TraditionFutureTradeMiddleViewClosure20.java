package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Stop-loss prompt callback where confirming sends the order without stop loss; cancelling does
 * nothing.
 */
class TraditionFutureTradeMiddleViewClosure20 implements StopLossListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String price;
    final String direction;
    final String offsetFlag;

    @Override
    public void onCancel() {
    }

    TraditionFutureTradeMiddleViewClosure20(TraditionFutureTradeMiddleView middleView, String str, String str2, String str3, String str4) {
        this.middleView = middleView;
        this.amount = str;
        this.price = str2;
        this.direction = str3;
        this.offsetFlag = str4;
    }

    @Override
    public void onConfirm() {
        // Cleared so the order reply does not attach its entrust number to the stop-loss view.
        this.middleView.isStopLossTrigger = false;
        this.middleView.sendTrade(this.amount, this.price, this.direction, this.offsetFlag);
    }
}
