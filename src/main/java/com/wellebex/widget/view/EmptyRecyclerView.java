/*
 * A RecyclerView that switches between itself and a separate empty view depending on whether the
 * adapter has items. It re-checks on full changes, inserts and removals. setAdapter moves one
 * shared observer from the old adapter to the new one. Both setAdapter and setEmptyView recompute
 * visibility at once, so they can be called in either order. Nothing is toggled until both an
 * empty view and an adapter are present.
 */
package com.wellebex.widget.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.wellebex.widget.adapter.WrapRecyclerAdapter;

public class EmptyRecyclerView extends RecyclerView {
    private static final String TAG = "EmptyRecyclerView";

    private View emptyView;
    /**
     * Range changes and moves are not overridden here, so those events leave visibility as it was.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            Log.i(TAG, "onItemRangeInserted" + itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(final Context context) {
        super(context);
    }

    public EmptyRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            // For a wrapped adapter, the headers and footers are subtracted from the count, so a
            // list with only headers or footers still shows the empty view.
            if (getAdapter() instanceof WrapRecyclerAdapter) {
                WrapRecyclerAdapter wrapRecyclerAdapter = (WrapRecyclerAdapter) getAdapter();
                // Example: 2 headers, 1 footer and no data give a count of 3, and 3 - (2 + 1) = 0
                // is not > 0, so the empty view is shown.
                emptyViewVisible = (getAdapter().getItemCount() - (wrapRecyclerAdapter.getHeaderCount() + wrapRecyclerAdapter.getFooterCount())) > 0 == false;
            }
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            // The list is hidden whenever the empty view is shown, so exactly one of the two is
            // visible after each update.
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering first stops the previous adapter's later changes from toggling this view's
        // visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        updateEmptyState();
    }

    public void setEmptyView(final View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    /**
     * There is no null check here, so an empty view must have been set before this is called.
     */
    public void showContent() {
        emptyView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }
}
