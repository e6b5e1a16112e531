/*
 * Confirm-button handler for the shared trade dialog. It hides the dialog, then passes the amount,
 * code, direction and offset flag captured at construction to the middle view's confirmTrade, but
 * only when enableAmount is not zero.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

class TraditionFutureTradeMiddleViewAvailableCloseListener implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String offsetFlag;

    TraditionFutureTradeMiddleViewAvailableCloseListener(TraditionFutureTradeMiddleView middleView, String amount, String code, String direction, String offsetFlag) {
        this.middleView = middleView;
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.offsetFlag = offsetFlag;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();
        // Only an enableAmount of exactly zero stops the order. The dialog is hidden in either
        // case.
        if (this.middleView.enableAmount != 0) {
            this.middleView.confirmTrade(this.amount, this.code, this.direction, this.offsetFlag);
        }
    }
}
