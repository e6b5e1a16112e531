package com.wellebex.widget.listener;

import android.view.View;

/**
 * Tab strip selection callbacks.
 */
public interface OnTabSelectListener {
    /**
     * Called after a different tab is clicked and has become current.
     */
    void onTabSelect(int position, View view);

    /**
     * Called instead of onTabSelect when the current tab is clicked again.
     */
    void onTabReselect(int position, View view);
}
