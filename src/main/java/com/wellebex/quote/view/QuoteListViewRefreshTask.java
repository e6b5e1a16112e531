/*
 * Rebinds every row through notifyDataSetChanged, then scrolls the list down by one pixel.
 */
package com.wellebex.quote.view;

class QuoteListViewRefreshTask implements Runnable {
    final QuoteListView quoteListView;

    QuoteListViewRefreshTask(QuoteListView quoteListView) {
        this.quoteListView = quoteListView;
    }

    @Override
    public void run() {
        this.quoteListView.adapter.notifyDataSetChanged();
        this.quoteListView.recyclerView.scrollBy(0, 1);
    }
}
