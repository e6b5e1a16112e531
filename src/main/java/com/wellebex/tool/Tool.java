package com.wellebex.tool;

import android.content.Context;

public class Tool {

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so the value changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
