package com.wellebex.widget.view;

/**
 * Fills the swipe menu of a SwipeMenuListView row.
 */
public interface SwipeMenuCreator {
    /**
     * Called once per new row, not per position, so every row gets the same menu shape.
     */
    void create(SwipeMenu menu);
}
