/*
 * Closes the date popup on any touch and clears its field, returning false so the touch is not
 * consumed and still reaches the view.
 */
package com.wellebex.quote.page;

import android.view.MotionEvent;
import android.view.View;

class OptionMarketPageDatePopupTouchListener implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPageDatePopupTouchListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.page.datePopup != null && this.page.datePopup.isShowing()) {
            this.page.datePopup.dismiss();
            this.page.datePopup = null;
        }
        return false;
    }
}
