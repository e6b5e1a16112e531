package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

/**
 * Opens the detail screen for the call option at this row, passing the whole call list.
 */
class OptionMarketPageScrollAdapterClosure implements View.OnClickListener {
    final OptionMarketPage.ScrollAdapter adapter;
    final int position;

    OptionMarketPageScrollAdapterClosure(OptionMarketPage.ScrollAdapter scrollAdapter, int i) {
        this.adapter = scrollAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Any failure, such as a row index beyond the list, is swallowed so the click does
        // nothing.
        try {
            this.adapter.openStockDetail((Stock) this.adapter.page.callStocks.get(this.position), this.adapter.page.callStocks);
        } catch (Exception e) {
        }
    }
}
