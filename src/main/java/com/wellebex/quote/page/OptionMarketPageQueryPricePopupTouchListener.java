/*
 * Closes the query price popup on any touch and clears its field, returning false so the touch is
 * not consumed and still reaches the view.
 */
package com.wellebex.quote.page;

import android.view.MotionEvent;
import android.view.View;

class OptionMarketPageQueryPricePopupTouchListener implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPageQueryPricePopupTouchListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.page.queryPricePopup != null && this.page.queryPricePopup.isShowing()) {
            this.page.queryPricePopup.dismiss();
            this.page.queryPricePopup = null;
        }
        return false;
    }
}
