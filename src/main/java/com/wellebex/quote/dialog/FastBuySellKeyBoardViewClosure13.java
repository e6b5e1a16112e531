package com.wellebex.quote.dialog;

/**
 * Runnable that puts the current price type into the price field.
 */
class FastBuySellKeyBoardViewClosure13 implements Runnable {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewClosure13(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    public void run() {
        // Setting text fires the price watcher, which reformats and refreshes prices.
        keyBoardView.priceEdit.setText(keyBoardView.currentPriceType);
    }
}
