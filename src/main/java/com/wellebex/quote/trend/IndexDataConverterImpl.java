/*
 * Maps one time-sharing item to the open, high, low and close values that indicator code reads.
 * Close, high and low are all the item's single price. Open is the stock's previous close when a
 * stock is set, and falls back to the item's price when the stock is null. setStock replaces that
 * stock for later calls.
 */
package com.wellebex.quote.trend;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;

/**
 * 指标数据转化器.
 * 需要把原始数据转化为可用的收盘值,开一高低
 */

public class IndexDataConverterImpl implements IndexDataConverter<StockTrend53.Item> {
    private Stock stock;

    public IndexDataConverterImpl(Stock stock) {
        this.stock = stock;
    }

    @Override
    public double getClose(StockTrend53.Item item) {
        return item.getPrice();
    }

    @Override
    public double getOpen(StockTrend53.Item item) {
        return stock == null ? item.getPrice() : stock.getPrevClosePrice();
    }

    @Override
    public double getHigh(StockTrend53.Item item) {
        return item.getPrice();
    }

    @Override
    public double getLow(StockTrend53.Item item) {
        return item.getPrice();
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }
}
