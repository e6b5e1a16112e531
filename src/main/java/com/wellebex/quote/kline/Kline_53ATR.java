package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图真实波幅ATR: MTR = MAX(H-L, ABS(LC-H), ABS(LC-L)), ATR = MA(MTR, N)
 */
public class Kline_53ATR {

    /**
     * Static: setPeriods affects every ATR built afterwards, not ones already built. Only
     * periods[0] is read, and the array is kept by reference.
     */
    private static int[] periods = new int[]{14};// 周期参数

    private List<Double> mtr = new ArrayList<Double>();
    private List<Double> atr;

    public Kline_53ATR(List<StockKline.Item> items) {
        for (int i = 0; items != null && i < items.size(); i++) {
            StockKline.Item item = items.get(i);
            double range = item.getHigh() - item.getLow();
            // The first bar has no previous close, so its true range is high minus low.
            if (i > 0) {
                double lastClose = items.get(i - 1).getClose();
                range = Math.max(range, Math.max(Math.abs(lastClose - item.getHigh()), Math.abs(lastClose - item.getLow())));
            }
            mtr.add(range);
        }
        // The first N - 1 bars average only the bars available, per KlineSeries.ma.
        atr = KlineSeries.ma(mtr, periods[0]);
    }

    public static void setPeriods(int[] periods) {
        if (periods == null || periods.length < 1) {
            return;
        }
        Kline_53ATR.periods = periods;
    }

    /** ATR, the N-bar average of the true range */
    public float getAtr(int index) {
        return (float) KlineSeries.get(atr, index);
    }

    /** MTR, the true range of the bar */
    public float getSecondLine(int index) {
        return (float) KlineSeries.get(mtr, index);
    }
}
