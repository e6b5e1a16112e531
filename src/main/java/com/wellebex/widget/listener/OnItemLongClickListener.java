package com.wellebex.widget.listener;

import android.view.View;

/**
 * Long click on a RecyclerView item; returns true when the click was consumed.
 */
public interface OnItemLongClickListener {
    /**
     * Returning false leaves the long click unconsumed for other handlers.
     */
    boolean onItemLongClick(View view, int position);
}
