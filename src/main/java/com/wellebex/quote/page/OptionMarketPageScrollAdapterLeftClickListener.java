/*
 * Click listener bound to one row of the option list that opens the detail screen for the call
 * option at that row, passing the whole call list along. Any exception, such as a position missing
 * after the list is rebuilt, is discarded and the click does nothing.
 */
package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

class OptionMarketPageScrollAdapterLeftClickListener implements View.OnClickListener {
    final OptionMarketPage.ScrollAdapter adapter;
    final int position;

    OptionMarketPageScrollAdapterLeftClickListener(OptionMarketPage.ScrollAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            this.adapter.openStockDetail(this.adapter.page.callStocks.get(this.position), this.adapter.page.callStocks);
        } catch (Exception e) {
        }
    }
}
