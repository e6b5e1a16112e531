package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;

/**
 * Trade keyboard state: when it closes, the stop-loss and code keyboards are closed too.
 */
class FutureTradeMiddleViewKeyboardStatus implements MySoftKeyBoard.KeyBoardStatus {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewKeyboardStatus(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public View getAnchorView() {
        return middleView.containerView;
    }

    @Override
    public void setOpened(boolean opened) {
        if (opened) {
            return;
        }
        MySoftKeyBoard stopLossKeyBoard = middleView.futureTradeStopLossView.getSoftKeyBoard();
        if (stopLossKeyBoard != null && stopLossKeyBoard.isKeyboardShowing()) {
            stopLossKeyBoard.dismissPopups();
        }
        if (middleView.stockSoftkeyboard != null && middleView.stockSoftkeyboard.isShowing()) {
            middleView.stockSoftkeyboard.dismiss();
        }
    }
}
