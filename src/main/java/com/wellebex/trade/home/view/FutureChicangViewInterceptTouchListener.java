/*
 * Flips the hosting activity's intercept-touch flag as a gesture on the position view goes on,
 * setting it while the finger moves and clearing it when it lifts. Only an AbstractBaseActivity
 * context is affected, and returning false leaves the event unconsumed, so the view's own handling
 * still runs.
 */
package com.wellebex.trade.home.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.business.base.AbstractBaseActivity;

class FutureChicangViewInterceptTouchListener implements View.OnTouchListener {
    final FutureChicangView chicangView;

    FutureChicangViewInterceptTouchListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AbstractBaseActivity activity = this.chicangView.context instanceof AbstractBaseActivity ? (AbstractBaseActivity)this.chicangView.context : null;
        // ACTION_UP gives touch interception back to the activity, ACTION_MOVE takes it over
        switch (event.getAction()) {
            case 1:
                if (activity != null) {
                    activity.setInterceptTouch(false);
                }
                break;
            // Other actions, such as ACTION_DOWN, leave the flag as it was.
            case 2:
                if (activity != null) {
                    activity.setInterceptTouch(true);
                }
        }

        return false;
    }
}
