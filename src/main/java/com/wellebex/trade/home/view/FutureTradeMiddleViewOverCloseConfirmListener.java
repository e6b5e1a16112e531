/*
 * Handles the confirm click of the shared FutureTradeDialog for an order. It hides the dialog,
 * then passes the view and the order values captured at construction to
 * FutureTradeMiddleView.checkStopLossAndSubmit.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

class FutureTradeMiddleViewOverCloseConfirmListener implements View.OnClickListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewOverCloseConfirmListener(FutureTradeMiddleView middleView, final String amount, final String code, final String direction, final String openClose) {
        this.middleView = middleView;

        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.openClose = openClose;
    }


    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();

        FutureTradeMiddleView.checkStopLossAndSubmit(middleView, amount, code, direction, openClose);
    }
    /**
     * These values are fixed when the listener is built, so a click submits them and not whatever
     * the view holds at click time.
     */
    final String amount;
    final String code;
    final String direction;
    final String openClose;
}
