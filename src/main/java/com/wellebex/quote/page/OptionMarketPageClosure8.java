package com.wellebex.quote.page;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Handles a pick from the kind popup: sets the kind filter, switches to that kind's dates, selects
 * the first date and locks both selectors.
 */
class OptionMarketPageClosure8 implements AdapterView.OnItemClickListener {
    final OptionMarketPage page;

    OptionMarketPageClosure8(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.page.kindPopup.dismiss();
        this.page.kindIndex = i;
        if (this.page.kinds.size() > 0) {
            OptionMarketPage.access$14100(this.page, (String) this.page.kinds.get(i));
            OptionMarketPage optionMarketPage = this.page;
            // The dates list for the new kind must have at least one entry, because the next line
            // reads index 0.
            optionMarketPage.dates = (ArrayList) optionMarketPage.datesByKind.get(this.page.selectedKindFilter);
            this.page.setDateFilter((String) this.page.dates.get(0));
            this.page.kindLayout.setEnabled(false);
            this.page.dateLayout.setEnabled(false);
            OptionMarketPage.access$14200(this.page, true);
        }
    }
}
