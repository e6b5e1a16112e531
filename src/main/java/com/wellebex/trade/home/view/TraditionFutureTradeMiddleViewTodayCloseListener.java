package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm action that submits an order sized to todayAmount, not to a captured amount, with the
 * captured code, direction and offset.
 */
class TraditionFutureTradeMiddleViewTodayCloseListener implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;
    final String code;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewTodayCloseListener(TraditionFutureTradeMiddleView middleView, String code, String direction, String offsetFlag) {
        this.middleView = middleView;
        this.code = code;
        this.direction = direction;
        this.offsetFlag = offsetFlag;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();
        if (this.middleView.todayOpenAmount != 0) {
            // With todayAmount 3 the order amount sent is "3".
            this.middleView.confirmTrade(new StringBuilder().append("").append(this.middleView.todayOpenAmount).toString(), this.code, this.direction, this.offsetFlag);
        }
    }
}
