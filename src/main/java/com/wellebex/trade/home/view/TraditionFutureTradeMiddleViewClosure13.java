package com.wellebex.trade.home.view;

import com.wellebex.trade.R;

/**
 * Clears quote-related display while keeping the code and direction: empty price, no-data labels,
 * "--" keyboard figures and cleared stop-loss prices.
 */
class TraditionFutureTradeMiddleViewClosure13 implements Runnable {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewClosure13(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void run() {
        this.middleView.priceEdit.setText("");
        this.middleView.bidPriceText.setText(R.string.no_data);
        this.middleView.askPriceText.setText(R.string.no_data);
        this.middleView.keyBoard.setMaxAmounts("--", "--");
        this.middleView.keyBoard.setRequiredMargin("--");
        // Limits and max amount are 0 so the keyboard offers no range until a new quote arrives.
        this.middleView.keyBoard.setTradeInfo(null, this.middleView.priceArray, this.middleView.priceOffset, 0.0d, 0.0d, 0);
        this.middleView.stopLossView.clear();
    }
}
