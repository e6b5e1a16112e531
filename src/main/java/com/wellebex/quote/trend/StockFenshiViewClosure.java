package com.wellebex.quote.trend;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * In interactive mode a horizontal fling on the time-sharing chart changes the days shown:
 * flinging right brings in one more earlier day, flinging left drops one.
 */
class StockFenshiViewClosure extends GestureDetector.SimpleOnGestureListener {
    final StockFenshiView view;

    StockFenshiViewClosure(StockFenshiView view) {
        this.view = view;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Outside interactive mode, or when a fling is not mostly horizontal, it returns false so
        // other handlers can take it. Equal speeds count as vertical.
        if (!view.isInteractive() || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        if (velocityX > 0) {
            view.showNextDay();
        } else {
            view.showPreviousDay();
        }
        return true;
    }
}
