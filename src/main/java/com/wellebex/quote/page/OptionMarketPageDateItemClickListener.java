/*
 * Handles a pick in the date popup: it closes the popup, stores the picked index, applies that
 * date as the filter, locks both header selectors and reloads the option list. The quote handler's
 * 222 message unlocks the selectors once fresh data has been drawn.
 */
package com.wellebex.quote.page;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.utils.autopush.AutoPushUtil;

class OptionMarketPageDateItemClickListener implements AdapterView.OnItemClickListener {
    final OptionMarketPage page;

    OptionMarketPageDateItemClickListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.page.datePopup.dismiss();
        this.page.dateIndex = position;
        // With no dates loaded, only the popup close and the index update take effect.
        if (this.page.dates.size() > 0) {
            this.page.setDateFilter(this.page.dates.get(position));
            this.page.kindLayout.setEnabled(false);
            this.page.dateLayout.setEnabled(false);
            OptionMarketPage.refreshStocksOf(this.page, true);
            AutoPushUtil.unregisterListener(this.page);
            // The page is unregistered before it is added again, the same pairing the quote
            // handler uses after a 3001 quote.
            AutoPushUtil.addListener(this.page);
        }
    }
}
