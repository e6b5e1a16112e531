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
        return com.wellebex.common.utils.ScreenUtils.getNavigationBarHeight(context);
    }

    public static boolean hasNavigationBar(Activity activity) {
        return com.wellebex.common.utils.ScreenUtils.hasNavigationBar(activity);
    }

    /** Hides the navigation keys; they come back for a while on a swipe. */
    public static void hideNavKey(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void showNavKey(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
