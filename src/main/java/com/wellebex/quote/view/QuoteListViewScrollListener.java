/*
 * Keeps pendingDelayedRefresh true while the list is dragged or settling, which the refresh
 * handler checks. Once the list is idle, it runs delayedScrollRefresh and clears the flag. It also
 * completes a pending scroll by lining up targetPosition's row with the list's top.
 */
package com.wellebex.quote.view;

import android.support.v7.widget.RecyclerView;

class QuoteListViewScrollListener extends RecyclerView.OnScrollListener {
    final QuoteListView quoteListView;

    QuoteListViewScrollListener(QuoteListView quoteListView) {
        this.quoteListView = quoteListView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0, 1 and 2 are RecyclerView's idle, dragging and settling states.
        switch(newState) {
            case 0:
                this.quoteListView.delayedScrollRefresh(0, false);
                this.quoteListView.pendingDelayedRefresh = false;
                break;
            case 1:
                this.quoteListView.pendingDelayedRefresh = true;
                break;
            case 2:
                this.quoteListView.pendingDelayedRefresh = true;
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(this.quoteListView.pendingScrollToEnd) {
            // The flag is cleared before scrollBy because scrollBy calls onScrolled again. For
            // example, target 12 with first visible 10 gives child 2, and a child top of 85
            // scrolls 85 pixels. An index outside the children clears the flag without scrolling.
            this.quoteListView.pendingScrollToEnd = false;
            int childIndex = this.quoteListView.targetPosition - this.quoteListView.getFirstVisiblePosition();
            if(childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                recyclerView.scrollBy(0, recyclerView.getChildAt(childIndex).getTop());
            }
        }

    }
}
