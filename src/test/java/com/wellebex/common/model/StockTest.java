package com.wellebex.common.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A stock's percent and change follow its latest price. */
public class StockTest {

    @Test
    public void newPriceReplacesTheEarlierPercentAndChange() {
        Stock stock = new Stock();
        stock.setPrevClosePrice(100f);
        stock.setAnyPersent("1.00");
        stock.setUpDownNum("1");
        stock.setNewPrice(102f);
        assertEquals("2.00", stock.getAnyPersent());
        assertEquals("2", stock.getUpDownNum());
        stock.setNewPrice(103d);
        assertEquals("3.00", stock.getAnyPersent());
    }
}
