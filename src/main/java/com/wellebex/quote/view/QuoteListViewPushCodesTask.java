/*
 * Collects the code infos of the visible rows into the list view's codeInfos. Unless the list is
 * paused, it then either registers the list with AutoPushUtil or updates its codes, as chosen by
 * register at construction.
 */
package com.wellebex.quote.view;

import com.wellebex.common.utils.autopush.AutoPushUtil;

class QuoteListViewPushCodesTask implements Runnable {
    final QuoteListView quoteListView;
    final boolean register;

    QuoteListViewPushCodesTask(QuoteListView quoteListView, boolean register) {
        this.quoteListView = quoteListView;
        this.register = register;
    }

    @Override
    public void run() {
        int first = this.quoteListView.getFirstVisiblePosition();
        int last = this.quoteListView.getLastVisiblePosition();
        // A -1 from either end means there is nothing to collect, and codeInfos is left as it was.
        if(first != -1 && last != -1) {
            this.quoteListView.codeInfos.clear();

            // The range is inclusive, so first 3 and last 7 collect five code infos.
            for(int position = first; position <= last; ++position) {
                // If any visible position has no model, codeInfos ends empty and no push call is
                // made.
                if(this.quoteListView.models == null || position >= this.quoteListView.models.size()) {
                    this.quoteListView.codeInfos.clear();
                    return;
                }

                this.quoteListView.codeInfos.add(this.quoteListView.models.get(position).stock.getmCodeInfoNew());
            }

            if(!this.quoteListView.paused) {
                if(this.register) {
                    AutoPushUtil.registerListener(this.quoteListView);
                } else {
                    AutoPushUtil.updateCodes(this.quoteListView);
                }
            }

        }
    }
}
