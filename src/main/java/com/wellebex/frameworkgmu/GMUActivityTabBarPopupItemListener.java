package com.wellebex.frameworkgmu;

import android.view.View;
import android.widget.AdapterView;

/** Picking an item of the tab bar popup menu closes the popup. */
class GMUActivityTabBarPopupItemListener implements AdapterView.OnItemClickListener {
    final GMUActivity activity;

    GMUActivityTabBarPopupItemListener(GMUActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.tabbarPopupWindow != null && this.activity.tabbarPopupWindow.isShowing()) {
            this.activity.tabbarPopupWindow.dismiss();
        }
    }
}
