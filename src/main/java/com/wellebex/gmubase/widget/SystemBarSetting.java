package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up of the framework pages: a see-through status bar drawn over by the page
 * (the page's BaseLayout paints its own status bar area) and the bar sizes.
 */
public class SystemBarSetting {

    /** Lets the page draw under the status bar, tinted with color (0 keeps it transparent). */
    public static void setSystemBar(Activity activity, View contentView, int color) {
        // Status bar colour calls exist only from API 21. Below that, or with no activity, nothing
        // changes.
        if (Build.VERSION.SDK_INT < 21 || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent status flag is cleared and bar
        // backgrounds are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all system UI flags rather than adding to them. A light-status-bar flag
        // set earlier is cleared, so set text colour after this.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A colour of 0 is fully transparent.
        window.setStatusBarColor(color);
        if (contentView != null) {
            // Without fitting system windows, no top padding is added; the page draws its own
            // status bar area.
            contentView.setFitsSystemWindows(false);
        }
    }

    /** The sizes of the system bars of an activity's window. */
    public static class SystemBarTintManager {
        private final SystemBarConfig mConfig;

        public SystemBarTintManager(Activity activity) {
            mConfig = new SystemBarConfig(activity.getResources());
        }

        public SystemBarConfig getConfig() {
            return mConfig;
        }
    }

    public static class SystemBarConfig {
        private final int mStatusBarHeight;
        private final int mNavigationBarHeight;

        /**
         * Sizes are read once here and not updated afterwards.
         */
        SystemBarConfig(Resources res) {
            mStatusBarHeight = dimen(res, "status_bar_height");
            mNavigationBarHeight = dimen(res, "navigation_bar_height");
        }

        private static int dimen(Resources res, String name) {
            int id = res.getIdentifier(name, "dimen", "android");
            // 0 when the platform defines no such dimen.
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }

        public int getNavigationBarHeight() {
            return mNavigationBarHeight;
        }
    }
}
