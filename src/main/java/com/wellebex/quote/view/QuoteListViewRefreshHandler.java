/*
 * Handles two message codes for the list view. One redraws a single row; the other nudges the list
 * with a zero scroll unless a delayed refresh is pending.
 */
package com.wellebex.quote.view;

import android.os.Handler;
import android.os.Message;

class QuoteListViewRefreshHandler extends Handler {
    final QuoteListView quoteListView;

    QuoteListViewRefreshHandler(QuoteListView quoteListView) {
        this.quoteListView = quoteListView;
    }

    @Override
    public void handleMessage(Message message) {
        if(message.what == 997) {
            // message.obj must hold an Integer row position, and positions at or past the
            // adapter's item count are dropped.
            if(((Integer)message.obj).intValue() < this.quoteListView.adapter.getItemCount()) {
                this.quoteListView.adapter.notifyItemChanged(((Integer)message.obj).intValue(), "quote-list-item");
            }
        } else if(message.what == 998 && !this.quoteListView.pendingDelayedRefresh) {
            // pendingDelayedRefresh is true while the scroll listener sees the list dragged or
            // settling.
            this.quoteListView.recyclerView.scrollBy(0, 0);
        }

    }
}
