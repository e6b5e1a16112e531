/*
 * Turns gestures on a KlineView into state changes on that view. Scrolls, flings and long presses
 * stop the parent from intercepting the touch stream. A long press hands off to the view's
 * long-press runnable, and a single tap either clears the cursor or cycles the setting for the
 * chart region that was tapped.
 */
package com.wellebex.quote.kline;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.common.config.HsConfiguration;

class KlineViewGestureListener implements GestureDetector.OnGestureListener {

    final KlineView view;

    KlineViewGestureListener(KlineView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // Asking the parent not to intercept keeps a scrolling container from taking over a drag
        // meant for the chart.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // The long-press runnable is posted with zero delay on tapHandler, so it runs on a later
        // pass of the message loop, not inside this callback.
        view.tapHandler.postDelayed(view.longPressRunnable, 0L);
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // While a cursor is shown, a tap only clears it. Otherwise the tap's Y picks the region:
        // above mainChartBottom, below subChartTop, or between them.
        if (view.cursorIndex != 0) {
            view.cursorIndex = 0;
            view.resetCursor();
        } else {
            view.downY = event.getY();
            if (view.downY < view.mainChartBottom) {
                // Each counter is only incremented here and then stored as its decimal string,
                // under a foreign or non-foreign key depending on isForeign.
                view.indicatorIndex = view.indicatorIndex + 1;
                if (view.isForeign()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_foreign_zhibiao_click_1", String.valueOf(view.indicatorIndex));
                } else {
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_zhibiao_click_1", String.valueOf(view.indicatorIndex));
                }
            } else if (view.downY > view.subChartTop) {
                view.currentIndicator2 = view.currentIndicator2 + 1;
                if (view.isForeign()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_foreign_zhibiao_click_2", String.valueOf(view.currentIndicator2));
                } else {
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_zhibiao_click_2", String.valueOf(view.currentIndicator2));
                }
            } else {
                view.cycleIndex = view.cycleIndex + 1;
                if (view.isForeign()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_foreign_zhibiao_click_3", String.valueOf(view.cycleIndex));
                } else {
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("key_kline_zhibiao_click_3", String.valueOf(view.cycleIndex));
                }
            }
        }
        // The show flags are summed, so the view redraws if any one is non-zero; for example,
        // showMa 1 with the rest 0 gives 1.
        if (view.showMa + view.showExpma + view.showSar + view.showBoll + view.showPubu + view.showZscyK != 0) {
            view.invalidate();
        }
        return true;
    }
}
