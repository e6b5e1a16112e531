package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers: its height and whether its icons and text are drawn dark (for a light
 * bar) or light.
 */
public class StatusBarUitl {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform defines no status_bar_height dimen.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** dark: dark text and icons on the status bar. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        // The light status bar flag exists only from API 23 (M). Below that, or with no activity,
        // the bar is left as it is.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reading the flags first keeps the other system UI flags as they were.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Dark status bar text when the given text colour is a dark one. */
    public static void setStatusTextColor(int textColor, Activity activity) {
        // This is a 0..255 weighted luminance. Mid grey #808080 gives 128, which is not below 128,
        // so it gets light status text.
        int luminance = (Color.red(textColor) * 299 + Color.green(textColor) * 587
                + Color.blue(textColor) * 114) / 1000;
        setStatusTextColor(luminance < 128, activity);
    }
}
