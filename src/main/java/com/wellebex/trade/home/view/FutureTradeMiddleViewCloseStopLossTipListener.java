package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Close order with a stop loss filled in: "继续" sends the close without the stop loss.
 */
class FutureTradeMiddleViewCloseStopLossTipListener implements StopLossListener {
    final FutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String openClose;

    FutureTradeMiddleViewCloseStopLossTipListener(FutureTradeMiddleView middleView, String amount, String code, String direction, String openClose) {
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
