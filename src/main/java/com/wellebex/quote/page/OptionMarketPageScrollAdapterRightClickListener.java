package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

/**
 * Click listener bound to one row of the option list that opens the detail screen for the put
 * option at that row, passing the whole put list along. Any exception, such as a position missing
 * after the list is rebuilt, is discarded and the click does nothing.
 */
class OptionMarketPageScrollAdapterRightClickListener implements View.OnClickListener {
    final OptionMarketPage.ScrollAdapter adapter;
    final int position;

    OptionMarketPageScrollAdapterRightClickListener(OptionMarketPage.ScrollAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            this.adapter.openStockDetail(this.adapter.page.putStocks.get(this.position), this.adapter.page.putStocks);
        } catch (Exception e) {
        }
    }
}
