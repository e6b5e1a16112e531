package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图平行线差DMA: DDD = MA(C, N1) - MA(C, N2), DMA = MA(DDD, M)
 */
public class Kline_53DMA {

    /**
     * Order: short MA period, long MA period, then the period for averaging DDD.
     */
    private static int[] params = new int[]{10, 50, 10};// 周期参数

    private List<Double> ddd = new ArrayList<Double>();
    private List<Double> dma;

    public Kline_53DMA(List<StockKline.Item> items) {
        List<Double> closes = new ArrayList<Double>();
        for (int i = 0; items != null && i < items.size(); i++) {
            closes.add(items.get(i).getClose());
        }
        // Before the long period fills, both MAs average what exists, so the first DDD is always
        // 0.
        List<Double> shortMa = KlineSeries.ma(closes, params[0]);
        List<Double> longMa = KlineSeries.ma(closes, params[1]);
        for (int i = 0; i < closes.size(); i++) {
            ddd.add(shortMa.get(i) - longMa.get(i));
        }
        dma = KlineSeries.ma(ddd, params[2]);
    }

    public static void setParams(int[] params) {
        // Arrays with fewer than three values are ignored. The array is kept by reference.
        if (params == null || params.length < 3) {
            return;
        }
        Kline_53DMA.params = params;
    }

    public double getDdd(int index) {
        return KlineSeries.get(ddd, index);
    }

    public double getDma(int index) {
        return KlineSeries.get(dma, index);
    }

    public double getDddMax(int from, int to) {
        return KlineSeries.max(ddd, from, to);
    }

    public double getDddMin(int from, int to) {
        return KlineSeries.min(ddd, from, to);
    }

    public double getDmaMax(int from, int to) {
        return KlineSeries.max(dma, from, to);
    }

    public double getDmaMin(int from, int to) {
        return KlineSeries.min(dma, from, to);
    }
}
