package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm action that hides the dialog and submits the captured order only when positionAmount is
 * non-zero.
 */
class TraditionFutureTradeMiddleViewClosure17 implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String price;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewClosure17(TraditionFutureTradeMiddleView middleView, String str, String str2, String str3, String str4) {
        this.middleView = middleView;
        this.amount = str;
        this.price = str2;
        this.direction = str3;
        this.offsetFlag = str4;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();
        // The dialog is hidden even when nothing is sent.
        if (this.middleView.enableAmount != 0) {
            this.middleView.confirmTrade(this.amount, this.price, this.direction, this.offsetFlag);
        }
    }
}
