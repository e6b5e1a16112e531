package com.wellebex.frameworkgmu;

import android.view.animation.Animation;

class GMUActivityClosure17 implements Animation.AnimationListener {
    final GMUActivity activity;

    GMUActivityClosure17(GMUActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        // Visibility 8 is GONE, so the footer hides as soon as the animation starts.
        this.activity.getFooter().setVisibility(8);
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
