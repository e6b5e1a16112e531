package com.wellebex.quote.model;

import com.wellebex.common.model.Stock;

import java.text.DecimalFormat;

/**
 * What the detail header shows now: the stock and the price format for it, shared through
 * ColligateHeadView.getDataModel().
 */
public class ColligateHeadDataModle {

    /**
     * Both fields are null until set. They are set separately, and nothing here keeps them in
     * step.
     */
    private Stock stock;
    private DecimalFormat decimalFormat;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
}
