package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Screen sizes and hiding or showing the navigation keys of a page.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        // This is the system's configured height, 0 when the dimen does not exist. It says nothing
        // about whether the bar is shown.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Whether the window shows the navigation bar (its background view is in the decor). */
    public static boolean hasNavigationBar(Activity activity) {
        // Only direct children of the decor are checked, so the answer reflects the views the
        // window holds at the time of the call.
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            int id = decor.getChildAt(i).getId();
            // NO_ID is skipped because getResourceEntryName throws for it.
            if (id != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(id))) {
                return true;
            }
        }
        return false;
    }

    /** Hides the navigation keys; they come back for a while on a swipe. */
    public static void hideNavKey(Activity activity) {
        // IMMERSIVE_STICKY shows the keys only briefly after a swipe and keeps the flags.
        // LAYOUT_STABLE keeps the content from being relaid out when they appear.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void showNavKey(Activity activity) {
        // VISIBLE clears every system UI flag, including any set elsewhere.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
