/*
 * Makes the activity's footer visible once a show animation ends; start and repeat events do
 * nothing.
 */
package com.wellebex.frameworkgmu;

import android.view.animation.Animation;

class GMUActivityFooterShowListener implements Animation.AnimationListener {
    final GMUActivity activity;

    GMUActivityFooterShowListener(GMUActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // 0 is View.VISIBLE.
        this.activity.getFooter().setVisibility(0);
    }
}
