package com.wellebex.quote.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The time-sharing MACD: EMAs seeded with the first price, DEA seeded with the first DIF. */
public class IndexMACDHelperTest {

    private static final IndexDataConverter<Double> PRICES = new IndexDataConverter<Double>() {
        public double getClose(Double item) { return item; }
        public double getOpen(Double item) { return item; }
        public double getHigh(Double item) { return item; }
        public double getLow(Double item) { return item; }
    };

    @Test
    public void computesDifDeaAndBarWithRange() {
        List<Double> prices = Arrays.asList(10.0, 10.0, 11.0);
        // Periods 12 and 26 for the two EMAs and 9 for DEA. The weights are 2/13, 2/27 and 2/10.
        IndexMACDHelper<Double> helper = new IndexMACDHelper<Double>(new int[]{12, 26, 9}, PRICES, prices);

        assertEquals(3, helper.getItems().size());
        // Two equal prices keep both EMAs at 10, so DIF, DEA and the bar of the second item are
        // all 0.
        assertEquals(0.0, helper.getItems().get(1).getMacd(), 1e-12);
        // After 11, EMA12 = (12 * 10 + 2 * 11) / 13 = 132/13 and EMA26 = (26 * 10 + 2 * 11) / 27 =
        // 272/27.
        double dif = 132.0 / 13 - 272.0 / 27;
        IndexMACDHelper.Item last = helper.getItems().get(2);
        assertEquals(dif, last.getDiff(), 1e-9);
        // DEA starts at the first DIF, 0, and moves 2/10 of the way to the new DIF: dif / 5.
        assertEquals(dif / 5, last.getDea(), 1e-9);
        assertEquals(2 * (dif - dif / 5), last.getMacd(), 1e-9);
        // Every bar is 0 or positive here, so the largest is the last bar and the smallest is 0.
        assertEquals(2 * (dif - dif / 5), helper.getMax(), 1e-9);
        assertEquals(0.0, helper.getMin(), 1e-12);
    }

    @Test
    public void emptyInputGivesNoItems() {
        // Built without values and then given an empty list. That must yield no items rather than
        // fail.
        IndexMACDHelper<Double> helper = new IndexMACDHelper<Double>(new int[]{12, 26, 9}, PRICES);
        helper.setValues(Arrays.<Double>asList());
        assertTrue(helper.getItems().isEmpty());
    }
}
