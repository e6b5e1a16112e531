/*
 * RecyclerView adapter that gets each position's view type from an RAdapterDelegate. When the
 * delegate names a holder class, the class is registered in holderClasses and its index becomes
 * the view type. For such types, creation inflates the layout named by the class's RLayout
 * annotation and builds the holder by reflection. When the delegate names no class, the layout id
 * it returns is itself the view type, and those rows are bound through the delegate's onBind.
 */
package com.wellebex.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.listener.OnItemLongClickListener;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class RAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected List<T> items;
    protected int viewTypeBase = 0;
    /**
     * Registration order sets the view type: the first class seen is type 0, the next type 1, and
     * so on. Classes are only ever added, so a class keeps its type for the adapter's lifetime.
     */
    private List<Class<? extends RViewHolder<T>>> holderClasses;

    private RAdapterDelegate<T> delegate;

    private Object tag;

    public RAdapter(Context context, List<T> items, RAdapterDelegate<T> delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        holderClasses = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This split works only if every layout id is at least the number of registered classes; a
        // smaller id would be read as a class index.
        if (viewType >= holderClasses.size()) {
            // A layout id from getViewTypeItemId: the row is bound by the delegate's onBind.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            SkinManager.getInstance().applySkin(itemView);
            return new RAdapterDelegate.ViewRowHolder(itemView);
        }
        return createItemViewHolder(parent, viewType);
    }

    public RViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType) {
        try{
            Class<? extends RViewHolder<T>> holderClass = holderClasses.get(viewType);
            int layoutResId = getLayoutId(holderClass);
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            SkinManager.getInstance().applySkin(itemView);
            // The holder class needs a public constructor that takes a single View. Any failure in
            // inflating or reflection is printed, and null is returned.
            RViewHolder<T> itemHolder = (RViewHolder<T>) holderClass.getConstructor(View.class).newInstance(itemView);
            itemHolder.setAdapter(this);
            return itemHolder;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends RViewHolder<T>> holderClass = delegate.getViewHolderClass(position);
        if (holderClass == null) {
            return delegate.getViewTypeItemId(items.get(position), position);
        }
        // Example: if positions 0 and 2 return class A and position 1 returns class B,
        // holderClasses becomes [A, B] and the types are 0, 1 and 0.
        if (!holderClasses.contains(holderClass)) {
            holderClasses.add(holderClass);
        }
        return holderClasses.indexOf(holderClass);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RAdapterDelegate.ViewRowHolder) {
            delegate.onBind((RAdapterDelegate.ViewRowHolder) holder, items.get(position), position);
            return;
        }
        bindViewHolder((RViewHolder)holder, position);
    }

    public void bindViewHolder(RViewHolder<T> holder, final int position) {
        try{
            // Any exception from the holder's setters or bindData is swallowed, leaving the row in
            // whatever state it already had.
            holder.setPosition(position);
            holder.setData(items.get(position));
            holder.bindData();
            if (itemClickListener != null) {
                // The listener keeps the position from this bind and reports that index until the
                // row is bound again.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
            if (itemLongClickListener != null) {
                holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return itemLongClickListener.onItemLongClick(v, position);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Refills the existing list in place rather than replacing the reference, so a list passed to
     * the constructor changes too. The old rows are reported as removed and the new rows as
     * inserted, both from index 0.
     */
    public void setItems(List<T> items) {
        if (this.items != null) {
            if (items == this.items) {
                // The adapter's own list would be emptied by clear() below, so it is copied first.
                items = new ArrayList<T>(items);
            }
            int oldSize = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, oldSize);
            if(items!=null){
                this.items.addAll(items);
                notifyItemRangeInserted(0, items.size());
            }
        }else{
            this.items = new ArrayList<T>();
            if(items!=null){
                this.items.addAll(items);
                notifyItemRangeInserted(0, items.size());
            }
        }
    }

    /**
     * Uses the annotation's layoutName when it is not empty and its value otherwise, then looks
     * that name up among the app's layout resources; getIdentifier returns 0 when no such layout
     * exists.
     */
    private int getLayoutId(Class<?> holderClass) {
        if (holderClass == RViewHolder.class)
            return 0;
        RLayout rLayout = holderClass.getAnnotation(RLayout.class);
        String layoutName = rLayout.layoutName().isEmpty() ? rLayout.value() : rLayout.layoutName();
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
