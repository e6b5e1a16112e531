package com.wellebex.trade.home.view;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the position list closes the soft keyboard of the order panel; the touch itself goes
 * on to the list.
 */
class FutureChicangViewKeyboardDismissTouchListener implements View.OnTouchListener {
    final FutureChicangView chicangView;

    FutureChicangViewKeyboardDismissTouchListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LocalBroadcastManager.getInstance(this.chicangView.context).sendBroadcast(new Intent("dismissKeyBoard"));
        }
        return false;
    }
}
