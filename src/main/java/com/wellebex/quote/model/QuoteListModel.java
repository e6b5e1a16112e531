package com.wellebex.quote.model;

import com.wellebex.common.model.Stock;

/**
 * One row of a quote list: the stock and which change and amount columns the row shows.
 */
public class QuoteListModel {

    /**
     * Every int field starts at 0 until set, so a new row's riskType means change, not none.
     */
    public Stock stock;

    /** 0 change, 1 change percent, -1 none (see QuoteListView.getRiskType) */
    public int riskType;

    /** 0 open interest, 1 volume, 2 daily open interest change, 3 open interest change % */
    public int amountType;

    /** 1 once the row has been filled from a realtime quote */
    public int viewType;
}
