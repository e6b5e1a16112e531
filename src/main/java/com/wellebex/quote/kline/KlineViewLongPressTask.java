/*
 * Runs the long-press action for a KlineView at the stored down position: it clears an existing
 * cursor, or else selects a point or places the cursor.
 */
package com.wellebex.quote.kline;

class KlineViewLongPressTask implements Runnable {

    final KlineView view;

    KlineViewLongPressTask(KlineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.cursorIndex != 0) {
            view.cursorIndex = 0;
            view.resetCursor();
            view.invalidate();
            return;
        }
        float x = view.downX;
        float y = view.downY;
        // Touches outside the chart area do nothing. Inside it, a point hit takes priority when
        // point selection is on, and otherwise the cursor goes to the index under x.
        if (view.isInChartArea(x, y)) {
            if (view.isPointSelectEnabled()) {
                if (view.selectPointAt(x, y)) {
                    view.invalidate();
                } else {
                    view.cursorIndex = view.indexAtX(x);
                    view.invalidate();
                }
            } else {
                view.cursorIndex = view.indexAtX(x);
                view.invalidate();
            }
        }
    }
}
