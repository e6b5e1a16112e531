/*
 * Runnable that shows the buy and sell prices and sets the close price from the opposite side: a
 * buy direction takes sellPriceText, and a sell direction takes buyPriceText.
 */
package com.wellebex.quote.dialog;

import com.wellebex.quote.R;

class FastBuySellKeyBoardViewPacketPriceViewsTask implements Runnable {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewPacketPriceViewsTask(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    public void run() {
        keyBoardView.fastBuyPriceView.setText(keyBoardView.buyPriceText);
        keyBoardView.fastSellPriceView.setText(keyBoardView.sellPriceText);
        // entrustBs is compared with the localized buy and sell resource strings; if it matches
        // neither, pingPriceText keeps its previous value.
        if (keyBoardView.entrustBs.equals(keyBoardView.activity.getResources().getString(R.string.buy))) {
            keyBoardView.pingPriceText = keyBoardView.sellPriceText;
        } else if (keyBoardView.entrustBs.equals(keyBoardView.activity.getResources().getString(R.string.sell))) {
            keyBoardView.pingPriceText = keyBoardView.buyPriceText;
        }
        keyBoardView.pingCangPriceText.setText(keyBoardView.pingPriceText);
    }
}
