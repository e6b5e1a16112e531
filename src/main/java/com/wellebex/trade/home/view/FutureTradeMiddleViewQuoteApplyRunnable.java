/*
 * Copies one Realtime quote into a FutureTradeMiddleView when run. It fills in the stock name, the
 * best bid and ask volumes and prices, the latest volume and price, and the quick-price option
 * list that the soft keyboard and the stop-loss view both receive. Prices are formatted with the
 * precision H5DataCenter reports for the quote's type code, and nothing changes while the view has
 * no current stock.
 */
package com.wellebex.trade.home.view;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

class FutureTradeMiddleViewQuoteApplyRunnable implements Runnable {
	final FutureTradeMiddleView middleView;
	final Realtime realtime;

	FutureTradeMiddleViewQuoteApplyRunnable(FutureTradeMiddleView middleView, Realtime realtime) {
		this.middleView = middleView;
		this.realtime = realtime;
	}

	@Override
	public void run() {

		// With no current stock the whole quote is dropped, including the latest price.
		if (middleView.currentStock == null) {
			return;
		}
		middleView.stockName = realtime.getStockName();

		int stockPrecision = H5DataCenter.getInstance()
				.getPrecisionByCode(
						realtime.getTypeCode());
		// The bid/ask block runs only when both sides have a non-null first level; otherwise only
		// the name and the latest price are updated.
		if (realtime.getBuyItems() != null) {
			if (realtime.getBuyItems().size() > 0 && realtime.getBuyItems().get(0) != null) {
				if (realtime.getSellItems() != null) {
					if (realtime.getSellItems().size() > 0 && realtime.getSellItems().get(0) != null) {
						middleView.buyAmountText
								.setText(String
										.valueOf(realtime
												.getBuyItems().get(0).volume));
						middleView.sellAmountText
								.setText(String
										.valueOf(realtime
												.getSellItems().get(0).volume));
						middleView.latestAmountText.setText("" + realtime.getNewVolume());
						middleView.buyPriceText.setText(Tool.formatPrecision(
								stockPrecision, "" + realtime.getBuyItems().get(0).price));
						middleView.buyPriceText.setTag(realtime.getCodeInfo().getCode());
						middleView.sellPriceText.setText(Tool.formatPrecision(
								stockPrecision, "" + realtime.getSellItems().get(0).price));
						middleView.sellPriceText.setTag(realtime.getCodeInfo().getCode());
						middleView.updatePriceDisplay(realtime, middleView.priceEdit
								.getText().toString(), middleView.priceEdit
								.getText().toString(), middleView.priceEdit
								.getText().toString());
						if ("--".equals(realtime.getBuyItems().get(0).price)) {
							middleView.priceItems = new String[] {
									"" + realtime.getBuyItems().get(0).price,
									"" + realtime.getSellItems().get(0).price,
									String.valueOf(realtime.getUpLimitPrice()),
									"" + realtime.getNewPrice(), "0" };
						} else {
							// The fifth option is the best ask plus priceStep, rounded down: an
							// ask of 3501.5 with step "1" gives 3502.5, which is floored to
							// "3502.0".
							middleView.priceItems = new String[] {
									"" + realtime.getBuyItems().get(0).price,
									"" + realtime.getSellItems().get(0).price,
									String.valueOf(realtime.getUpLimitPrice()),
									"" + realtime.getNewPrice(),
									String.valueOf(Math.floor(realtime.getSellItems()
											.get(0).price + Double.valueOf(middleView.priceStep)))};
						}
						// The same array goes to the keyboard and the stop-loss view, so both are
						// given identical price choices.
						middleView.softKeyBoard.setOptionNames(middleView.priceItems);
						middleView.futureTradeStopLossView.setPriceItems(middleView.priceItems);
					}
				}
			}
		}
		middleView.latestPriceText.setText(Tool.formatPrecision(stockPrecision,
				"" + realtime.getNewPrice()));

	}
}
