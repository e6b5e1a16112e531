/*
 * Blanks the quote-dependent parts of the form: the price field, both best-price labels, and the
 * keyboard's maximum-position and margin texts. It resets the keyboard order options with zero
 * limits and a zero amount, then clears the stop-loss view.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.R;

class TraditionFutureTradeMiddleViewQuoteClearRunnable implements Runnable {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewQuoteClearRunnable(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void run() {
        this.middleView.priceEdit.setText("");
        this.middleView.futureBuyPrice.setText(R.string.no_data);
        this.middleView.futureSellPrice.setText(R.string.no_data);
        this.middleView.numericKeyBoard.setMaxPositionText("--", "--");
        this.middleView.numericKeyBoard.setMarginText("--");
        // orderParams is passed as it stands; this runnable does not rebuild it.
        this.middleView.numericKeyBoard.setOrderOptions(null, this.middleView.orderParams, this.middleView.priceStep, 0.0d, 0.0d, 0);
        this.middleView.stopLossView.clear();
    }
}
