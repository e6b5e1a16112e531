package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;

import com.wellebex.common.model.StockKline;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** BOLL bands of the K-line main chart: zero until the window is full, then middle +/- k * deviation. */
public class KlineBollTest {

    @After
    public void restoreDefaults() {
        Kline_53BOLL.setPeriods(new int[]{26, 26, 2});
    }

    @Test
    public void bandsStartOnceTheWindowIsFull() {
        Kline_53BOLL.setPeriods(new int[]{2, 2, 2});
        List<StockKline.Item> items = new ArrayList<StockKline.Item>();
        for (double close : new double[]{10, 12, 14}) {
            StockKline.Item item = new StockKline.Item();
            item.setClose(close);
            items.add(item);
        }
        Kline_53BOLL boll = new Kline_53BOLL(items);

        assertEquals(0.0, boll.getMiddle(1), 0);
        assertEquals(0.0, boll.getUpper(1), 0);
        // bar 2: middle (12+14)/2; deviation of closes 12 and 14 around 13 is 1
        assertEquals(13.0, boll.getMiddle(2), 1e-9);
        assertEquals(13.0 + 2 * 1, boll.getUpper(2), 1e-9);
        assertEquals(13.0 - 2 * 1, boll.getLower(2), 1e-9);
        assertEquals(0.0, boll.getMiddle(3), 0);
    }
}
