/*
 * Passes draw-line trade events to the DrawLineTradeHelper of the activity's fenshi view. A range
 * change also stores the range on the activity and, while huaXianLayout is showing, refreshes it
 * with the current stock, hold status and range.
 */
package com.wellebex.quote.activity;

import com.wellebex.business.inter.StockDetialDrawLineTradeListener;

class MyStockDetail53ActivityDrawLineLayoutTradeListener implements StockDetialDrawLineTradeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityDrawLineLayoutTradeListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSelected(String code) {
        // Each callback reaches adapter.getFenshiView() without a null check, so events must only
        // come in while both the adapter and its fenshi view exist.
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setCode(code);
    }

    @Override
    public void onPriceChanged(double price) {
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setPrice(price);
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // The range is kept on the activity as well because huaXianLayout.setTradeState below
        // reads it from there, and the stock-switch animation listeners reset both fields to 1.
        activity.rangeStart = start;
        activity.rangeEnd = end;
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setRange(start, end);
        // The layout is refreshed only while it is showing, so a hidden layout keeps its old state
        // until it is shown again.
        if (activity.huaXianLayout != null && activity.huaXianLayout.isShowing()) {
            activity.huaXianLayout.setStock(activity.mStock);
            activity.huaXianLayout.setPrice(activity.holdStatus);
            activity.huaXianLayout.setTradeState(activity.rangeStart, activity.rangeEnd);
        }
    }

    @Override
    public void onTradeEnabledChanged(boolean enabled) {
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setTradeEnabled(enabled);
    }

    @Override
    public void onTradeReset() {
        activity.adapter.getFenshiView().getDrawLineTradeHelper().resetTrade();
    }

    @Override
    public void onTradeVisibilityChanged(boolean visible) {
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setTradeVisible(visible);
    }
}
