package com.wellebex.widget.listener;

import android.view.View;

/**
 * Click on a RecyclerView item; position is the adapter position of the item.
 */
public interface OnItemClickListener {
    /**
     * The view is the one clicked; position identifies its item.
     */
    void onItemClick(View view, int position);
}
