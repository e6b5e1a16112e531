package com.wellebex.quote.activity;

import com.wellebex.business.inter.StockDetialDrawLineTradeListener;

/**
 * Relays draw-line trade events to the helper of the intraday chart. Every call assumes the
 * adapter and chart view are non-null.
 */
class MyStockDetail53ActivityClosure14 implements StockDetialDrawLineTradeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityClosure14(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSelected(String code) {
        activity.pagerAdapter.getFenshiView().getDrawLineTradeHelper().setCode(code);
    }

    @Override
    public void onPriceChanged(double price) {
        activity.pagerAdapter.getFenshiView().getDrawLineTradeHelper().setPrice(price);
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // The range is stored on the activity first, so the popup is fed the same values the
        // helper gets.
        activity.rangeStart = start;
        activity.rangeEnd = end;
        activity.pagerAdapter.getFenshiView().getDrawLineTradeHelper().setRange(start, end);
        // The popup is only refreshed while it is showing. A hidden popup keeps its old stock,
        // quote and range.
        if (activity.drawLineTradePopup != null && activity.drawLineTradePopup.isShowing()) {
            activity.drawLineTradePopup.setStock(activity.mStock);
            activity.drawLineTradePopup.setQuoteData(activity.quoteData);
            activity.drawLineTradePopup.setRange(activity.rangeStart, activity.rangeEnd);
        }
    }

    @Override
    public void onTradeEnabledChanged(boolean enabled) {
        activity.pagerAdapter.getFenshiView().getDrawLineTradeHelper().setTradeEnabled(enabled);
    }

    @Override
    public void onTradeReset() {
        activity.pagerAdapter.getFenshiView().getDrawLineTradeHelper().resetTrade();
    }

    @Override
    public void onTradeVisibilityChanged(boolean visible) {
        activity.pagerAdapter.getFenshiView().getDrawLineTradeHelper().setTradeVisible(visible);
    }
}
