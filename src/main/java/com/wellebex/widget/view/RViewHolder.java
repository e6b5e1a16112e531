/*
 * Base holder for one item of type T, along with its position and owning RAdapter. The context is
 * taken from the item view at construction. Callers fill adapter, data and position through the
 * setters and then call bindData. Subclasses implement bindData to populate views from those
 * fields.
 */
package com.wellebex.widget.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellebex.widget.adapter.RAdapter;

public abstract class RViewHolder<T> extends RecyclerView.ViewHolder {

    public View rootView;
    public T data;
    protected Context context;
    protected int position;
    protected RAdapter<T> adapter;

    public RViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.context = itemView.getContext();
    }

    public void setAdapter(RAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Implementations read data, position and adapter, so those setters should run before this.
     */
    public abstract void bindData();
}
