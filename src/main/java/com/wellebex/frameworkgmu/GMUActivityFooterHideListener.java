/*
 * Hides the activity's footer as soon as a hide animation starts; end and repeat events do
 * nothing.
 */
package com.wellebex.frameworkgmu;

import android.view.animation.Animation;

class GMUActivityFooterHideListener implements Animation.AnimationListener {
    final GMUActivity activity;

    GMUActivityFooterHideListener(GMUActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        // 8 is View.GONE, so the footer stops taking layout space for the whole animation.
        this.activity.getFooter().setVisibility(8);
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
