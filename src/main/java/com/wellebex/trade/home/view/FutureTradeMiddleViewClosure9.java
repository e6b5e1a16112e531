package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm button handler: hides the dialog, then places the order with the values captured at
 * creation.
 */
class FutureTradeMiddleViewClosure9 implements View.OnClickListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewClosure9(FutureTradeMiddleView middleView, final String amount, final String price, final String direction, final String operation) {
        this.middleView = middleView;

        this.amount = amount;
        this.price = price;
        this.direction = direction;
        this.operation = operation;
    }


    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().hide();

        // The dialog is hidden before the order is placed, so a later result dialog is not hidden
        // by this click.
        FutureTradeMiddleView.access$12400(middleView, amount, price, direction, operation);
    }
    final String amount;
    final String price;
    final String direction;
    final String operation;
}
