package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图振动升降指标ASI: ASI = SUM(SI, 26), MASI = MA(ASI, 10)
 */
public class Kline_53ASI {

    /**
     * Fixed here, unlike the indicators that expose setPeriods.
     */
    private static final int SUM_PERIOD = 26;
    private static final int MA_PERIOD = 10;

    private List<Double> asi = new ArrayList<Double>();
    private List<Double> masi;

    public Kline_53ASI(List<StockKline.Item> items) {
        List<Double> si = new ArrayList<Double>();
        for (int i = 0; items != null && i < items.size(); i++) {
            // The first bar has no previous bar, so its SI is 0.
            si.add(i == 0 ? 0.0 : swingIndex(items.get(i - 1), items.get(i)));
        }
        double sum = 0;
        for (int i = 0; i < si.size(); i++) {
            sum += si.get(i);
            // Rolling 26-bar sum. Until 26 bars exist, it sums all bars so far.
            if (i >= SUM_PERIOD) {
                sum -= si.get(i - SUM_PERIOD);
            }
            asi.add(sum);
        }
        masi = KlineSeries.ma(asi, MA_PERIOD);
    }

    private static double swingIndex(StockKline.Item last, StockKline.Item item) {
        double lc = last.getClose();
        double aa = Math.abs(item.getHigh() - lc);
        double bb = Math.abs(item.getLow() - lc);
        double cc = Math.abs(item.getHigh() - last.getLow());
        double dd = Math.abs(lc - last.getOpen());
        double r;
        // When aa and bb tie as the largest, neither branch holds and r falls to the cc case.
        if (aa > bb && aa > cc) {
            r = aa + bb / 2 + dd / 4;
        } else if (bb > cc && bb > aa) {
            r = bb + aa / 2 + dd / 4;
        } else {
            r = cc + dd / 4;
        }
        // The lc terms cancel, so x = C - previous open + (C - O) / 2: C 12, O 10, previous open 9
        // gives 4.
        double x = item.getClose() - lc + (item.getClose() - item.getOpen()) / 2 + lc - last.getOpen();
        // Evaluated as (16 * x / r) * max(aa, bb). An r of 0, as when all prices are equal, gives
        // 0 instead of dividing by zero.
        return r == 0 ? 0.0 : 16 * x / r * Math.max(aa, bb);
    }

    public double getAsi(int index) {
        return KlineSeries.get(asi, index);
    }

    public double getMasi(int index) {
        return KlineSeries.get(masi, index);
    }

    public double getAsiMax(int from, int to) {
        return KlineSeries.max(asi, from, to);
    }

    public double getAsiMin(int from, int to) {
        return KlineSeries.min(asi, from, to);
    }

    public double getMasiMax(int from, int to) {
        return KlineSeries.max(masi, from, to);
    }

    public double getMasiMin(int from, int to) {
        return KlineSeries.min(masi, from, to);
    }
}
