package com.wellebex.quote.view;

import com.wellebex.quote.holder.QuoteListViewHolder;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.view.RViewHolder;

/**
 * Every row of the quote list is a QuoteListViewHolder.
 */
class QuoteListViewRowDelegate implements RAdapterDelegate<QuoteListModel> {
    final QuoteListView quoteListView;

    QuoteListViewRowDelegate(QuoteListView quoteListView) {
        this.quoteListView = quoteListView;
    }

    @Override
    public Class<? extends RViewHolder> getHolderClass(int position) {
        return QuoteListViewHolder.class;
    }
}
