/*
 * Extends EmptyRecyclerView to work with a WrapRecyclerAdapter that holds header and footer views.
 * It passes item click and long-click listeners to that adapter and toggles a no-data view. The
 * adapter passed in is kept as originalAdapter and the one shown as wrapAdapter. A separate
 * observer on originalAdapter forwards its events to wrapAdapter when they are different objects,
 * then refreshes the no-data view. Listeners set before an adapter are stored and applied in
 * setAdapter. Header and footer calls do nothing while no wrap adapter is set.
 */
package com.wellebex.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.widget.adapter.WrapRecyclerAdapter;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.listener.OnItemLongClickListener;

public class WrapRecyclerView extends EmptyRecyclerView {

    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    RecyclerView.Adapter originalAdapter;
    WrapRecyclerAdapter wrapAdapter;

    private View noDataView;
    private View loadingView;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (originalAdapter != null) {
            // Detaching the observer keeps a replaced adapter's events from reaching this view.
            originalAdapter.unregisterAdapterDataObserver(wrapDataObserver);
            originalAdapter = null;
        }

        originalAdapter = adapter;
        if (adapter == null) {
            // Clearing with null empties both fields and returns before any observer or listener
            // work.
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A WrapRecyclerAdapter becomes both originalAdapter and wrapAdapter, so the observer's
        // forwarding branches are skipped.
        if(adapter instanceof WrapRecyclerAdapter) {
            wrapAdapter = (WrapRecyclerAdapter) adapter;
        }
        // EmptyRecyclerView.setAdapter also registers its own observer on the displayed adapter.
        // Each change then drives both the empty-view toggle and wrapDataObserver.
        super.setAdapter(wrapAdapter);
        originalAdapter.registerAdapterDataObserver(wrapDataObserver);
        wrapAdapter.attachSpanSizeLookup(this);

        // A loading view made visible by setLoadingView is hidden once an adapter arrives.
        if(null != loadingView && loadingView.getVisibility() == VISIBLE) {
            loadingView.setVisibility(GONE);
        }

        // Listeners stored earlier are applied now, so listeners and adapter can be set in either
        // order.
        if(null != itemClickListener) {
            wrapAdapter.setOnItemClickListener(itemClickListener);
        }

        if(null != itemLongClickListener) {
            wrapAdapter.setOnItemLongClickListener(itemLongClickListener);
        }
    }

    public void addHeaderView(View view) {
        if(null == wrapAdapter) return;
        wrapAdapter.addHeaderView(view);
    }

    public void addFooterView(View view) {
        if(null == wrapAdapter) return;
        wrapAdapter.addFooterView(view);
    }

    public void removeHeaderView(View view) {
        if(null == wrapAdapter) return;
        wrapAdapter.removeHeaderView(view);
    }

    public void removeFooterView(View view) {
        if(null == wrapAdapter) return;
        wrapAdapter.removeFooterView(view);
    }

    public void setNoDataView(View noDataView) {
        this.noDataView = noDataView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // The view must not be null. It stays visible until the next non-null setAdapter hides it.
        this.loadingView.setVisibility(VISIBLE);
    }

    /**
     * This package-private method does not override EmptyRecyclerView's private method of the same
     * name, which its observer keeps calling. It reads originalAdapter, so the observer callbacks
     * check that field for null before reaching it.
     */
    final void updateEmptyState() {
        if(originalAdapter.getItemCount() == 0) {
            if(noDataView != null) {
                noDataView.setVisibility(VISIBLE);
            }
        } else {
            if(noDataView != null) {
                noDataView.setVisibility(GONE);
            }
        }
    }

    /**
     * WrappedADAPTER's data observer
     */
    private AdapterDataObserver wrapDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if(null == originalAdapter)
                return;
            // When both fields refer to the same adapter, notifying it again from inside its own
            // observer would re-enter this callback endlessly. Forwarding is therefore limited to
            // distinct objects.
            if(wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if(null == originalAdapter)
                return;
            if(wrapAdapter != originalAdapter) {
                // Positions and counts are passed on as received.
                wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
            updateEmptyState();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if(null == originalAdapter)
                return;
            if(wrapAdapter != originalAdapter) {
                // Only fromPosition and toPosition are forwarded. itemCount is not passed on, so
                // one moved item is reported.
                wrapAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if(null == originalAdapter)
                return;
            if(wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if(null == originalAdapter)
                return;
            if(wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if(null == originalAdapter)
                return;
            if(wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
            updateEmptyState();
        }
    };

    /**
     * The listener is stored for adapters set later and is applied at once if a wrap adapter
     * already exists.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        if(null != wrapAdapter)
            wrapAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * This follows the same store-then-apply pattern as setOnItemClickListener.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        if(null != wrapAdapter)
            wrapAdapter.setOnItemLongClickListener(itemLongClickListener);
    }

}
