package com.wellebex.quote.trend;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;

/**
 * RSI over one time-sharing data set of a stock; setData recomputes over the set's items.
 */
class TrendsIndexRSIHelper extends IndexRSIHelper<StockTrend53.Item> {

    private final Stock stock;
    private StockTrend53.Data data;

    TrendsIndexRSIHelper(int[] params, Stock stock, StockTrend53.Data data) {
        super(params, new IndexDataConverterImpl(stock));
        this.stock = stock;
        // The first computation runs here, so a helper built with null data starts with null
        // values.
        setData(data);
    }

    public Stock getStock() {
        return stock;
    }

    public StockTrend53.Data getData() {
        return data;
    }

    public void setData(StockTrend53.Data data) {
        this.data = data;
        // A null data set passes null on to setValues instead of reading items from it.
        setValues(data == null ? null : data.getItems());
    }
}
