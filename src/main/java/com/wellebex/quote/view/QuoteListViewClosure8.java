package com.wellebex.quote.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Smooth scroller that overrides d() to return -1.
 */
class QuoteListViewClosure8 extends LinearSmoothScroller {
    final QuoteListView quoteListView;

    QuoteListViewClosure8(QuoteListView quoteListView, Context context) {
        super(context);
        this.quoteListView = quoteListView;
    }

    @Override
    protected int d() {
        return -1;
    }
}
