package com.wellebex.quote.dialog;

import com.wellebex.quote.R;

/**
 * Runnable that shows the two given prices and picks the close price for the held side.
 */
class FastBuySellKeyBoardViewRealtimePriceViewsTask implements Runnable {
    final FastBuySellKeyBoardView keyBoardView;
    final String sellPrice;
    final String buyPrice;

    FastBuySellKeyBoardViewRealtimePriceViewsTask(FastBuySellKeyBoardView view, String buyPrice, String sellPrice) {
        super();
        this.keyBoardView = view;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    public void run() {
        // buyPrice goes to the buy view and sellPrice to the sell view, the reverse of the constructor order.
        keyBoardView.fastBuyPriceView.setText(this.buyPrice);
        keyBoardView.fastSellPriceView.setText(this.sellPrice);
        // A buy holding closes at sellPrice, a sell holding at buyPrice; any other entrustBs keeps the old
        // close price.
        if (keyBoardView.entrustBs.equals(keyBoardView.activity.getResources().getString(R.string.buy))) {
            keyBoardView.pingPriceText = this.sellPrice;
        } else if (keyBoardView.entrustBs.equals(keyBoardView.activity.getResources().getString(R.string.sell))) {
            keyBoardView.pingPriceText = this.buyPrice;
        }
        keyBoardView.pingCangPriceText.setText(keyBoardView.pingPriceText);
    }
}
