/*
 * Contract for stock detail quote views: a general refresh, plus updates from a stock with its
 * realtime quote or from a realtime quote alone.
 */
package com.wellebex.quote.base;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;

public interface StockDetailQuoteBaseView {

    void refresh();

    void updateStockQuote(Stock stock, Realtime realTime);

    void updateRealtime(Realtime realtime);

}
