package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm action that submits an order sized to todayAmount, not to a captured amount, with the
 * captured price, direction and offset.
 */
class TraditionFutureTradeMiddleViewClosure18 implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;
    final String price;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewClosure18(TraditionFutureTradeMiddleView middleView, String str, String str2, String str3) {
        this.middleView = middleView;
        this.price = str;
        this.direction = str2;
        this.offsetFlag = str3;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();
        if (this.middleView.todayOpenAmount != 0) {
            // With todayAmount 3 the order amount sent is "3".
            this.middleView.confirmTrade(new StringBuilder().append("").append(this.middleView.todayOpenAmount).toString(), this.price, this.direction, this.offsetFlag);
        }
    }
}
