package com.wellebex.quote.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Smooth scroller that snaps the target row to the top (SNAP_TO_START).
 */
class QuoteListViewTopSnapScroller extends LinearSmoothScroller {
    final QuoteListView quoteListView;

    QuoteListViewTopSnapScroller(QuoteListView quoteListView, Context context) {
        super(context);
        this.quoteListView = quoteListView;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
