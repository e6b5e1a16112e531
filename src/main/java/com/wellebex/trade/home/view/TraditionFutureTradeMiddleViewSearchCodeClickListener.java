/*
 * Click handler for the contract-code field. It closes any open keyboards and creates the contract
 * keyboard on first use. It then shows the keyboard in type 2, with stockNameEdit as both the
 * input target and the top view.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;

class TraditionFutureTradeMiddleViewSearchCodeClickListener implements View.OnClickListener {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewSearchCodeClickListener(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onClick(View v) {
        this.middleView.dismissKeyBoards();
        if (this.middleView.keyBoard == null) {
            // The cast requires the view's context to be an Activity. The keyboard is stored on
            // the middle view and reused on later clicks.
            this.middleView.keyBoard = new MySoftKeyBoard((Activity) this.middleView.getContext(), 2);
        }
        this.middleView.keyBoard.setKeyboardType(2);
        this.middleView.keyBoard.setAmountView(true, this.middleView.stockNameEdit);
        this.middleView.keyBoard.setTopView(this.middleView.stockNameEdit);
        this.middleView.keyBoard.show();
    }
}
