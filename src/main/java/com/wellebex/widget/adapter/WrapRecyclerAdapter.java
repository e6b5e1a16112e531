/*
 * Adds header rows before the data rows and footer rows after them. Each header or footer view is
 * stored under a view-type key taken from a process-wide counter. getItemViewType, bindViewHolder
 * and the click listeners turn adapter positions into data positions by subtracting the header
 * count. Header and footer holders are fixed wrappers whose bindData does nothing, and
 * attachSpanSizeLookup lets them fill a whole grid row.
 */
package com.wellebex.widget.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.listener.OnItemLongClickListener;
import com.wellebex.widget.view.RViewHolder;

import java.util.List;

public class WrapRecyclerAdapter<T> extends RAdapter{
    private static final String TAG = "WrapRecyclerAdapter";
    /**
     * The counters are static, so every instance shares them and keys keep growing across
     * adapters. Header keys and footer keys come from separate ranges, and both start far above
     * the small indexes RAdapter gives to holder classes.
     */
    private static int nextHeaderKey = 10000000;
    private static int nextFooterKey = 20000000;
    /**
     * SparseArray keeps its keys sorted, and keys only increase, so keyAt(i) returns headers in
     * the order they were added.
     */
    private SparseArray<View> headerViews = new SparseArray<>();
    private SparseArray<View> footerViews = new SparseArray<>();

    public WrapRecyclerAdapter(Context context, List<T> items, RAdapterDelegate<T> delegate) {
        super(context, items, delegate);
    }

    //region Override
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike RAdapter, every view type goes through createItemViewHolder, which handles header
        // and footer keys and sends every other type down the holder-class path.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public RViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType))
            return createStaticHolder(headerViews.get(viewType));
        if (isFooterViewType(viewType))
            return createStaticHolder(footerViews.get(viewType));
        return super.createItemViewHolder(parent, viewType);
    }

    private boolean isFooterViewType(int viewType) {
        int index = footerViews.indexOfKey(viewType);
        return index >= 0;
    }

    private RViewHolder createStaticHolder(View view) {
        return new RViewHolder(view) {
            @Override
            public void bindData() {
                //do nothing
            }
        };
    }

    private boolean isHeaderViewType(int viewType) {
        int index = headerViews.indexOfKey(viewType);
        return index >= 0;
    }

    @Override
    public void bindViewHolder(RViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position))
            return;
        // Example: with 2 headers, 5 items and 1 footer, adapter positions 2 to 6 map to items 0
        // to 4, while positions 0, 1 and 7 return early.
        final int adjPosition = position - headerViews.size();
        super.bindViewHolder(holder, adjPosition);
        // These listeners replace any set by super.bindViewHolder and report the data index rather
        // than the adapter position.
        if (itemClickListener2 != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener2.onItemClick(v, adjPosition);
                }
            });
        }
        if (itemLongClickListener2 != null) {
            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener2.onItemLongClick(v, adjPosition);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isHeaderPosition(position))
            return headerViews.keyAt(position);
        if (isFooterPosition(position)) {
            // With the example above, position 7 gives 7 - 2 - 5 = 0, the first footer's key.
            int footerPosition = position - headerViews.size() - super.getItemCount();
            return footerViews.keyAt(footerPosition);
        }
        return super.getItemViewType(position - headerViews.size());
    }

    private boolean isFooterPosition(int position) {
        return position >= headerViews.size() + super.getItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerViews.size() + footerViews.size();
    }
    //endregion

    public void addHeaderView(View view) {
        // A view already stored is not added again, but the adapter is notified either way.
        if (headerViews.indexOfValue(view) < 0)
            headerViews.put(nextHeaderKey++, view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (footerViews.indexOfValue(view) < 0)
            footerViews.put(nextFooterKey++, view);
        notifyDataSetChanged();
    }


    public void removeHeaderView(View view) {
        int index = headerViews.indexOfValue(view);
        if (index < 0)
            return;
        // The remaining views keep their keys, so the other headers stay in order.
        headerViews.removeAt(index);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOfValue(view);
        if (index < 0)
            return;
        footerViews.removeAt(index);
        notifyDataSetChanged();
    }


    /**
     * Call this after the RecyclerView has its layout manager; with any manager other than
     * GridLayoutManager nothing is set. Headers and footers take every span, and each item takes
     * one.
     */
    public void attachSpanSizeLookup(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooterView = isHeaderPosition(position) || isFooterPosition(position);
                    return isHeaderOrFooterView ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public OnItemClickListener itemClickListener2;

    public OnItemLongClickListener itemLongClickListener2;

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener goes into itemClickListener2 rather than the inherited field, so positions
        // reach it with the header offset already removed.
        this.itemClickListener2 = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener2 = listener;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    /**
     * Returns the same value as getHeaderCount.
     */
    public int getHeaderSize() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

}
