/*
 * Confirm-button handler for closing older positions. It hides the shared trade dialog, then sends
 * the captured amount, code, direction and offset flag through confirmTrade, but only while
 * enableAmount exceeds todayOpenAmount.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

class TraditionFutureTradeMiddleViewOldPositionCloseListener implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewOldPositionCloseListener(TraditionFutureTradeMiddleView middleView, String amount, String code, String direction, String offsetFlag) {
        this.middleView = middleView;
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.offsetFlag = offsetFlag;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();
        // Example: enableAmount 5 with todayOpenAmount 5 gives 0, so nothing is sent. 5 with 3
        // gives 2, and the captured amount is sent, not the difference.
        if (this.middleView.enableAmount - this.middleView.todayOpenAmount > 0) {
            this.middleView.confirmTrade(this.amount, this.code, this.direction, this.offsetFlag);
        }
    }
}
