/*
 * Listens for draw-line trade events and applies each one to the fenshi view's
 * DrawLineTradeHelper. When the range changes, the activity's rangeStart and rangeEnd are updated
 * as well, and a visible huaXianLayout is given the stock, hold status and new range.
 */
package com.wellebex.quote.activity;

import com.wellebex.business.inter.StockDetialDrawLineTradeListener;

class MyStockDetail53ActivityDrawLineTradeListener implements StockDetialDrawLineTradeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityDrawLineTradeListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSelected(String code) {
        // Every handler dereferences the adapter and fenshi view directly, so these events are
        // valid only once the chart has been created.
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setCode(code);
    }

    @Override
    public void onPriceChanged(double price) {
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setPrice(price);
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // The range is written to the activity before the helper and layout are updated, because
        // setTradeState is passed the activity fields and not the parameters.
        activity.rangeStart = start;
        activity.rangeEnd = end;
        activity.adapter.getFenshiView().getDrawLineTradeHelper().setRange(start, end);
        // If huaXianLayout is null or not showing, only the helper receives the new range.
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
