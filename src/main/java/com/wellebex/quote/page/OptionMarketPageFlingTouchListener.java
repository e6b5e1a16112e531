package com.wellebex.quote.page;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.quote.view.HVScrollView;

/**
 * Touch listener that reports the touch as consumed only while the shared syncingScrollView is an
 * HVScrollView in FLING state; otherwise the event passes through.
 */
class OptionMarketPageFlingTouchListener implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPageFlingTouchListener(OptionMarketPage page) {
        this.page = page;
    }

    // Swallows touches while the currently touched scroll view is still flinging.
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A null syncingScrollView or any non-HVScrollView view lets the touch through, so only an active
        // fling blocks input.
        return OptionMarketPage.syncingScrollView != null && (OptionMarketPage.syncingScrollView instanceof HVScrollView) && ((HVScrollView) OptionMarketPage.syncingScrollView).getScrollType() == HVScrollView.ScrollType.FLING;
    }
}
