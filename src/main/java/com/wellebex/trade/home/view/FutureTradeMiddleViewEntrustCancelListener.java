package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Cancel button of the order confirmation: closes it, nothing is sent.
 */
class FutureTradeMiddleViewEntrustCancelListener implements View.OnClickListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewEntrustCancelListener(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismissDialog();
    }
}
