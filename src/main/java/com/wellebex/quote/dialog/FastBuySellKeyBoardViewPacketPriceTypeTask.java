/*
 * Runnable that writes currentPriceType into the price field; setting that text also runs the
 * price field's text watchers.
 */
package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewPacketPriceTypeTask implements Runnable {
	final FastBuySellKeyBoardView keyBoardView;

	FastBuySellKeyBoardViewPacketPriceTypeTask(FastBuySellKeyBoardView view) {
		super();
		this.keyBoardView = view;
	}

	public void run() {
		keyBoardView.priceEdit.setText(keyBoardView.currentPriceType);
	}

}
