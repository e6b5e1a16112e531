package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm action that hides the dialog and submits the order only when there is position beyond
 * today's, i.e. positionAmount greater than todayAmount.
 */
class TraditionFutureTradeMiddleViewClosure16 implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String price;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewClosure16(TraditionFutureTradeMiddleView middleView, String str, String str2, String str3, String str4) {
        this.middleView = middleView;
        this.amount = str;
        this.price = str2;
        this.direction = str3;
        this.offsetFlag = str4;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();
        // Example: position 5 with today 5 gives 0, so nothing is sent.
        if (this.middleView.enableAmount - this.middleView.todayOpenAmount > 0) {
            this.middleView.confirmTrade(this.amount, this.price, this.direction, this.offsetFlag);
        }
    }
}
