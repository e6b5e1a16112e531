/*
 * After the slide animation to the next stock ends, resets the activity's draw-line range to 1..1
 * and switches to that stock when the detail tab is showing.
 */
package com.wellebex.quote.activity;

import android.view.animation.Animation;

import com.wellebex.common.model.Stock;
import com.wellebex.quote.view.detail.PanKouMingxi;

class MyStockDetail53ActivityNextStockAnimationListener implements Animation.AnimationListener {
    final MyStockDetail53Activity activity;
    final Stock stock;

    MyStockDetail53ActivityNextStockAnimationListener(MyStockDetail53Activity activity, Stock stock) {
        this.activity = activity;
        this.stock = stock;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The range is reset on every animation end, even when no switch follows, so a range drawn
        // for the old stock is not carried over.
        activity.rangeStart = 1;
        activity.rangeEnd = 1;
        // The switch only happens when the current view is a PanKouMingxi on its mingxi tab.
        // Otherwise only the range is reset.
        if (activity.currentQuoteBaseView instanceof PanKouMingxi && ((PanKouMingxi) activity.currentQuoteBaseView).isMingxiTab()) {
            MyStockDetail53Activity.callSwitchStock(activity, stock);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
