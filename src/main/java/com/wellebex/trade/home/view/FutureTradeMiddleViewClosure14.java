package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Cancel button of the order confirmation: closes it, nothing is sent.
 */
class FutureTradeMiddleViewClosure14 implements View.OnClickListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewClosure14(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is closed. The panel's inputs and the chosen contract stay as they were.
        FutureTradeDialog.getInstance().dismissDialog();
    }
}
