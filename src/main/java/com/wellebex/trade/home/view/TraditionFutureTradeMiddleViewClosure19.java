package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Stop-loss prompt callback where cancelling sends the order without stop loss; confirming does
 * nothing.
 */
class TraditionFutureTradeMiddleViewClosure19 implements StopLossListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String price;
    final String direction;
    final String offsetFlag;

    @Override
    public void onConfirm() {
    }

    TraditionFutureTradeMiddleViewClosure19(TraditionFutureTradeMiddleView middleView, String str, String str2, String str3, String str4) {
        this.middleView = middleView;
        this.amount = str;
        this.price = str2;
        this.direction = str3;
        this.offsetFlag = str4;
    }

    @Override
    public void onCancel() {
        // The flag is cleared first so the later order reply does not pass an entrust number to
        // the stop-loss view.
        this.middleView.isStopLossTrigger = false;
        this.middleView.sendTrade(this.amount, this.price, this.direction, this.offsetFlag);
    }
}
