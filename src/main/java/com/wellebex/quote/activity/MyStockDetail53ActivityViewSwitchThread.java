package com.wellebex.quote.activity;

import com.wellebex.quote.base.StockDetailQuoteBaseView;

/**
 * 行情View切换线程
 */
class MyStockDetail53ActivityViewSwitchThread extends Thread {
    /**
     * Background loop that waits until the adapter's current view is of the requested class, then
     * starts network loading for it.
     */
    final MyStockDetail53Activity activity;
    final Class viewClass;

    MyStockDetail53ActivityViewSwitchThread(MyStockDetail53Activity activity, Class viewClass) {
        this.activity = activity;
        this.viewClass = viewClass;
    }

    @Override
    public void run() {
        // 等待当前视图切换为目标类型
        while (true) {
            // Stops waiting once the activity is destroyed; requestCurrentQuote still runs after the loop
            // exits.
            if (activity.destroyed) {
                break;
            }
            // Classes are compared by name string. The loop exits only when the current view is
            // non-null and matches viewClass. It busy-polls with no sleep.
            if (!(activity.currentQuoteBaseView == null || !activity.currentQuoteBaseView.getClass().toString().equals(
                    viewClass.toString()))) {
                break;
            }

            // With no adapter the thread returns without calling requestCurrentQuote.
            if (activity.adapter == null) {
                return;
            } else {
                activity.currentQuoteBaseView = (StockDetailQuoteBaseView) activity.adapter.getPageView(activity.currentPosition);
            }
        }
        activity.requestCurrentQuote();
    }
}
