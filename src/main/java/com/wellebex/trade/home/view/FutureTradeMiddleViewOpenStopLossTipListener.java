package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Prompt to set a stop loss before opening: "立即设置" opens the stop-loss input, cancelling sends the order without one.
 */
class FutureTradeMiddleViewOpenStopLossTipListener implements StopLossListener {
    final FutureTradeMiddleView middleView;
    final String amount;
    final String code;
    final String direction;
    final String openClose;

    FutureTradeMiddleViewOpenStopLossTipListener(FutureTradeMiddleView middleView, String amount, String code, String direction, String openClose) {
        this.middleView = middleView;
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.openClose = openClose;
    }

    @Override
    public void onConfirm() {
        middleView.futureTradeStopLossView.showStopLoss();
    }

    @Override
    public void onCancel() {
        middleView.stopLossOrder = false;
        middleView.submitEntrust(amount, code, direction, openClose);
    }
}
