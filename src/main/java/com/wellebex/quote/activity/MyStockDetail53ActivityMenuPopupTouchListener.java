/*
 * Touch handler that closes the activity's menu popup whenever it is showing, and never consumes
 * the touch event.
 */
package com.wellebex.quote.activity;

import android.view.MotionEvent;
import android.view.View;

class MyStockDetail53ActivityMenuPopupTouchListener implements View.OnTouchListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMenuPopupTouchListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            // Setting the field to null means later checks see no popup, so a new one has to be
            // built before it can be shown again.
            activity.popupWindow = null;
        }
        // Returning false lets the view go on handling the touch normally.
        return false;
    }
}
