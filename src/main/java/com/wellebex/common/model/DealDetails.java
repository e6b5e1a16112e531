package com.wellebex.common.model;

import java.util.ArrayList;

/** The ticks of a code. */
public class DealDetails {
    /**
     * Null until set. There is no empty default, so readers check for null before iterating.
     */
    private ArrayList<StockTickItem> tickItems;

    public ArrayList<StockTickItem> getTickItems() {
        return tickItems;
    }

    public void setTickItems(ArrayList<StockTickItem> tickItems) {
        this.tickItems = tickItems;
    }
}
