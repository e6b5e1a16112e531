package com.wellebex.frameworkgmu;

import android.view.View;

/** Re-enables the tabs that were disabled while the page switched. */
class GMUActivityTabsEnableTask implements Runnable {
    final GMUActivity activity;

    GMUActivityTabsEnableTask(GMUActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.tabBar == null) {
            return;
        }
        for (int i = 0; i < this.activity.tabBar.getChildCount(); i++) {
            View child = this.activity.tabBar.getChildAt(i);
            if (child != null) {
                child.setEnabled(true);
                child.setClickable(true);
            }
        }
    }
}
