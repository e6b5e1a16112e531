package com.wellebex.widget.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown behind a row of a SwipeMenuListView when it is swiped left.
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    /**
     * This is the live list; changing it changes the menu.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    /** Total width of the buttons. */
    public int getWidth() {
        // No items gives 0, and a row whose menu is 0 wide never swipes.
        int width = 0;
        for (SwipeMenuItem item : menuItems) {
            width += item.getWidth();
        }
        return width;
    }
}
