/*
 * Returns the order form to its empty default. It clears the price and contract fields and the
 * contract tag, shows the no-data text in both best-price labels, and reselects buy and open. It
 * also resets the keyboard's order options with zero limits and a zero amount, and resets the
 * stop-loss view.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.R;

class TraditionFutureTradeMiddleViewFormResetRunnable implements Runnable {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewFormResetRunnable(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void run() {
        this.middleView.priceEdit.setText("");
        this.middleView.stockNameEdit.setText("");
        this.middleView.stockNameEdit.setTag("");
        this.middleView.futureBuyPrice.setText(R.string.no_data);
        this.middleView.futureSellPrice.setText(R.string.no_data);
        // These calls change the button selection only; the tradeDirection and openCloseFlag
        // fields are not touched here.
        this.middleView.buyButton.setSelected(true);
        this.middleView.sellButton.setSelected(false);
        this.middleView.openButton.setSelected(true);
        this.middleView.pingcangButton.setSelected(false);
        this.middleView.pingjinButton.setSelected(false);
        this.middleView.numericKeyBoard.setOrderOptions(null, this.middleView.orderParams, this.middleView.priceStep, 0.0d, 0.0d, 0);
        this.middleView.stopLossView.reset();
    }
}
