package com.wellebex.common.model;

import java.util.ArrayList;

/** The ticks of a code from the H5 quote server. */
public class DealDetails53 {
    /**
     * Null until set. No empty list is created here, so check before iterating.
     */
    private ArrayList<StockTickItem53> tickItems;

    public ArrayList<StockTickItem53> getTickItems() {
        return tickItems;
    }

    public void setTickItems(ArrayList<StockTickItem53> tickItems) {
        this.tickItems = tickItems;
    }
}
