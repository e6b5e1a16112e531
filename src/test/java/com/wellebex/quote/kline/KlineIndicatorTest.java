package com.wellebex.quote.kline;

import static org.junit.Assert.assertEquals;

import com.wellebex.common.model.StockKline;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The K-line sub-chart indicators computed from bars (MACD 12/26/9, KDJ 9/3/3). */
public class KlineIndicatorTest {

    /**
     * Only high, low and close are set, the fields the MACD and KDJ expectations below are worked
     * from.
     */
    private static StockKline.Item bar(double high, double low, double close) {
        StockKline.Item item = new StockKline.Item();
        item.setHigh(high);
        item.setLow(low);
        item.setClose(close);
        return item;
    }

    @Test
    public void macdFollowsEmaDifDea() {
        List<StockKline.Item> items = new ArrayList<StockKline.Item>();
        // Three flat bars at 10, then one at 11, so the first nonzero line is at index 3.
        items.add(bar(10, 10, 10));
        items.add(bar(10, 10, 10));
        items.add(bar(10, 10, 10));
        items.add(bar(11, 11, 11));
        Kline_53MACD macd = new Kline_53MACD(items);

        // flat closes: both EMAs equal the close, so all lines are 0
        assertEquals(0.0, macd.getDif(2), 1e-9);
        assertEquals(0.0, macd.getMacd(2), 1e-9);
        // close 11: EMA12 = 132/13, EMA26 = 272/27, DEA = 2*DIF/10, bar = 2*(DIF-DEA)
        double dif = 132.0 / 13 - 272.0 / 27;
        // Worked: 10.153846 - 10.074074 ≈ 0.0798 for DIF, so DEA ≈ 0.0160 and the bar ≈ 0.1276.
        assertEquals(dif, macd.getDif(3), 1e-9);
        assertEquals(dif / 5, macd.getDea(3), 1e-9);
        assertEquals(2 * (dif - dif / 5), macd.getMacd(3), 1e-9);
        // out of range gives 0; the range maximum is the largest of bar/DIF/DEA, never below 0
        assertEquals(0.0, macd.getMacd(4), 0);
        // Range results are floats, hence the cast and the 1e-6 tolerance. With DIF, DEA and bar
        // all at or above 0, the minimum stays 0.
        assertEquals((float) (2 * (dif - dif / 5)), macd.rangeMaxMacd(0, 3), 1e-6);
        assertEquals(0.0, macd.rangeMinMacd(0, 3), 0);
    }

    @Test
    public void kdjSmoothsRsv() {
        List<StockKline.Item> items = new ArrayList<StockKline.Item>();
        items.add(bar(15, 10, 12)); // RSV 40: K = D = J = 40 on the first bar
        items.add(bar(15, 10, 15)); // RSV 100: K = (2*40+100)/3, D = (2*40+K)/3, J = 3K-2D
        Kline_53KDJ kdj = new Kline_53KDJ(items);

        assertEquals(40.0, kdj.getK(0), 1e-9);
        assertEquals(40.0, kdj.getJ(0), 1e-9);
        assertEquals(60.0, kdj.getK(1), 1e-9);
        assertEquals(140.0 / 3, kdj.getD(1), 1e-9);
        assertEquals(180.0 - 280.0 / 3, kdj.getJ(1), 1e-9);
        // Past the last bar K reads -Float.MAX_VALUE, unlike MACD's 0.
        assertEquals(-Float.MAX_VALUE, kdj.getK(2), 0);
        // J of bar 1 (180 - 93.33 ≈ 86.67) is the largest of K 40/60, D 40/46.67 and J 40/86.67.
        assertEquals((float) (180.0 - 280.0 / 3), kdj.maxKdj(), 1e-4);
    }
}
