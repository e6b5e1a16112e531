package com.wellebex.quote.view;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.quote.gtja.GTMainMarketView;

/**
 * The market home page registered for page id "1-21-31" (see QuoteApplication).
 */
public class MainMarketView extends GTMainMarketView {

	public MainMarketView(Context context, String pageId, Bundle bundle) {
		// All behaviour comes from GTMainMarketView; this class only gives the page its own type.
		super(context, pageId, bundle);
	}
}
