/*
 * Closes the kind popup on any touch and clears its field, returning false so the touch is not
 * consumed and still reaches the view.
 */
package com.wellebex.quote.page;

import android.view.MotionEvent;
import android.view.View;

class OptionMarketPageKindPopupTouchListener implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPageKindPopupTouchListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.page.kindPopup != null && this.page.kindPopup.isShowing()) {
            this.page.kindPopup.dismiss();
            this.page.kindPopup = null;
        }
        return false;
    }
}
