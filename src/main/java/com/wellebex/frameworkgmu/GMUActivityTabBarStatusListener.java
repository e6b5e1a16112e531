package com.wellebex.frameworkgmu;

import com.wellebex.gmubase.widget.CommonWebFragment;

/** A web page hides the tab bar with status 0 (full screen video) and shows it again with 1. */
class GMUActivityTabBarStatusListener implements CommonWebFragment.TabBarStatusListener {
    final GMUActivity activity;

    GMUActivityTabBarStatusListener(GMUActivity activity) {
        this.activity = activity;
    }

    public void setStatus(int status) {
        if (status == 0) {
            this.activity.showTabBar(false, false);
        } else if (status == 1) {
            this.activity.showTabBar(true, false);
        }
    }
}
