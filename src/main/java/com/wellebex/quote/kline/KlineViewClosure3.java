package com.wellebex.quote.kline;

/**
 * Long press action: toggles off an existing cross line, otherwise selects a point or places the
 * cross line.
 */
class KlineViewClosure3 implements Runnable {

    final KlineView view;

    KlineViewClosure3(KlineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // A shown cross line is cleared and nothing else happens on this press.
        if (view.crossIndex != 0) {
            view.crossIndex = 0;
            view.clearCrossLine();
            view.redraw();
            return;
        }
        float x = view.touchX;
        float y = view.touchY;
        if (KlineView.access$12200(view, x, y)) {
            if (view.isPointSelectEnabled()) {
                // When point selection is enabled but no point is hit, it falls back to the cross
                // line.
                if (view.selectPointAt(x, y)) {
                    view.redraw();
                } else {
                    view.crossIndex = KlineView.access$11900(view, x);
                    view.redraw();
                }
            } else {
                view.crossIndex = KlineView.access$11900(view, x);
                view.redraw();
            }
        }
    }
}
