package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图心理线PSY: PSY = COUNT(C > LC, N) / N * 100, PSYMA = MA(PSY, M)
 */
public class Kline_53PSY {

    /**
     * periods[0] is the counting window N and periods[1] the average length M. The field is
     * static, so every later instance uses whatever setPeriods last stored.
     */
    private static int[] periods = new int[]{12, 6};// 周期参数

    private List<Double> psy = new ArrayList<Double>();
    private List<Double> ma;

    public Kline_53PSY(List<StockKline.Item> items) {
        int n = periods[0];
        for (int i = 0; items != null && i < items.size(); i++) {
            int ups = 0;
            // The window starts at 1 because bar 0 has no previous close. Early bars still divide
            // by the full n, so with n = 12 and 3 rises PSY is 25.
            for (int j = Math.max(i - n + 1, 1); j <= i; j++) {
                if (items.get(j).getClose() > items.get(j - 1).getClose()) {
                    ups++;
                }
            }
            // An n of 0 gives 0 instead of a division by zero.
            psy.add(n == 0 ? 0.0 : ups * 100.0 / n);
        }
        ma = KlineSeries.ma(psy, periods[1]);
    }

    public static void setPeriods(int[] periods) {
        if (periods == null || periods.length < 2) {
            return;
        }
        // The caller's array itself is kept, not a copy.
        Kline_53PSY.periods = periods;
    }

    public double getValueAt(int index) {
        return KlineSeries.get(psy, index);
    }

    public double getMaAt(int index) {
        return KlineSeries.get(ma, index);
    }

    /** Highest PSYMA from index from to index to */
    public double getMaRange(int from, int to) {
        return KlineSeries.max(ma, from, to);
    }

    /** Lowest PSY from index from to index to */
    public double getValueRange(int from, int to) {
        return KlineSeries.min(psy, from, to);
    }
}
