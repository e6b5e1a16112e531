package com.wellebex.business.inter;

/**
 * Callbacks for trading from a drawn line: reset, price, range, code, enabled state and
 * visibility.
 */
public interface StockDetialDrawLineTradeListener {

    void onTradeReset();

    void onPriceChanged(double paramDouble);

    void onRangeChanged(int paramInt1, int paramInt2);

    void onCodeSelected(String paramString);

    void onTradeEnabledChanged(boolean paramBoolean);

    void onTradeVisibilityChanged(boolean paramBoolean);
}
