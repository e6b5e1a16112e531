package com.wellebex.frameworkgmu;

import android.view.View;

/** A jutting button selects the tab whose index is its tag. */
class GMUActivityJuttingButtonClickListener implements View.OnClickListener {
    final GMUActivity activity;

    GMUActivityJuttingButtonClickListener(GMUActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            this.activity.switchTab((Integer) v.getTag());
        }
    }
}
