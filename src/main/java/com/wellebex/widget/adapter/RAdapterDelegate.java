package com.wellebex.widget.adapter;

import com.wellebex.widget.view.RViewHolder;

/**
 * Tells RAdapter which holder class shows the item at a position.
 */
public interface RAdapterDelegate<T> {
    Class<? extends RViewHolder<T>> getViewHolderClass(int position);
}
