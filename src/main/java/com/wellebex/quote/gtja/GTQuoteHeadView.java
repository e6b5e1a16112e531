package com.wellebex.quote.gtja;

import android.content.Context;

import com.wellebex.quote.view.QuoteHeadView;

/**
 * Header of the market home: the watch-list page shows the edit button, market pages hide it.
 */
public class GTQuoteHeadView extends QuoteHeadView {

	public GTQuoteHeadView(Context context) {
		super(context);
	}

	public void showMyStockHeader() {
		showEditButton();
	}

	public void showMarketHeader() {
		hideEditButton();
	}
}
