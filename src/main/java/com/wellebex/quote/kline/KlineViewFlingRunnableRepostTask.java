/*
 * Runs one fling step: it redraws the runnable's KlineView and posts that runnable back on the
 * view's handler.
 */
package com.wellebex.quote.kline;

class KlineViewFlingRunnableRepostTask implements Runnable {

    final KlineView.FlingRunnable runnable;

    KlineViewFlingRunnableRepostTask(KlineView.FlingRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.view.invalidate();
        runnable.view.handler.post(runnable);
    }
}
