package com.wellebex.widget.view;

import android.content.Context;

/**
 * One button of a swipe menu: its width in pixels and its type ("1" pin, "2" delete), which picks
 * its label and colour.
 */
public class SwipeMenuItem {
    private final Context context;
    /**
     * In pixels; left at 0, the button takes no space.
     */
    private int width;
    private String type;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getType() {
        return type;
    }

    /**
     * Any value but "1", null included, shows as delete.
     */
    public void setType(String type) {
        this.type = type;
    }
}
