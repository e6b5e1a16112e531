/*
 * Runnable that writes currentPriceType into the price field, like the packet variant; the text
 * change runs the price field's watchers.
 */
package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewRealtimePriceTypeTask implements Runnable {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewRealtimePriceTypeTask(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    public void run() {
        keyBoardView.priceEdit.setText(keyBoardView.currentPriceType);
    }
}
