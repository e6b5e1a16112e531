/*
 * Key handler for the menu popup. The back key closes the popup and finishes the activity; every
 * other key is passed on.
 */
package com.wellebex.quote.activity;

import android.view.KeyEvent;
import android.view.View;

class MyStockDetail53ActivityMenuPopupKeyListener implements View.OnKeyListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMenuPopupKeyListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            // Dismisses the popup before finishing so that it is not left attached to an activity
            // that is closing.
            activity.popupWindow.dismiss();
            activity.finish();
            // Returning true consumes the key, so nothing else handles back after the activity has
            // been finished.
            return true;
        }
        return false;
    }
}
