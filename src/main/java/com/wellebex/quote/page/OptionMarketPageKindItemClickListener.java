/*
 * Handles a pick in the kind popup: it applies the chosen kind, switches to that kind's date list
 * with its first date preselected, locks both header selectors and reloads the option list; the
 * quote handler's 222 message unlocks them.
 */
package com.wellebex.quote.page;

import android.view.View;
import android.widget.AdapterView;

class OptionMarketPageKindItemClickListener implements AdapterView.OnItemClickListener {
    final OptionMarketPage page;

    OptionMarketPageKindItemClickListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.page.kindPopup.dismiss();
        this.page.kindIndex = position;
        if (this.page.kinds.size() > 0) {
            OptionMarketPage.setKindFilterOf(this.page, this.page.kinds.get(position));
            this.page.dates = this.page.datesByKind.get(this.page.selectedKindFilter);
            // The kind's date list must hold at least one entry, because its first date becomes
            // the default date filter.
            this.page.setDateFilter(this.page.dates.get(0));
            this.page.kindLayout.setEnabled(false);
            this.page.dateLayout.setEnabled(false);
            OptionMarketPage.refreshStocksOf(this.page, true);
        }
    }
}
