package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Option order with a stop loss filled in: confirming sends the order without the stop loss.
 */
class FutureTradeMiddleViewOptionStopLossTipListener implements StopLossListener {
    final FutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String openClose;

    FutureTradeMiddleViewOptionStopLossTipListener(FutureTradeMiddleView middleView, String amount, String code, String direction, String openClose) {
        this.middleView = middleView;
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.openClose = openClose;
    }

    @Override
    public void onConfirm() {
        middleView.stopLossOrder = false;
        middleView.submitEntrust(amount, code, direction, openClose);
    }

    @Override
    public void onCancel() {
    }
}
