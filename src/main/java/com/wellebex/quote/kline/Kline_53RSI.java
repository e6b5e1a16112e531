package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图相对强弱指标RSI: SMA(MAX(C-LC,0),N,1) / SMA(ABS(C-LC),N,1) * 100
 */
public class Kline_53RSI {

    private static int[] periods = new int[]{6, 12};// 周期参数

    private List<List<Double>> rsiValues = new ArrayList<List<Double>>();

    /** 计算时所用的周期数组 */
    private final int[] usedPeriods = periods;

    public Kline_53RSI(List<StockKline.Item> items) {
        List<Double> ups = new ArrayList<Double>();
        List<Double> moves = new ArrayList<Double>();
        for (int i = 0; items != null && i < items.size(); i++) {
            double change = i == 0 ? 0 : items.get(i).getClose() - items.get(i - 1).getClose();
            ups.add(Math.max(change, 0));
            moves.add(Math.abs(change));
        }
        for (int period : periods) {
            List<Double> up = KlineSeries.sma(ups, period, 1);
            List<Double> move = KlineSeries.sma(moves, period, 1);
            List<Double> values = new ArrayList<Double>();
            for (int i = 0; i < up.size(); i++) {
                values.add(move.get(i) == 0 ? 0.0 : up.get(i) / move.get(i) * 100);
            }
            rsiValues.add(values);
        }
    }

    public static void setPeriods(int[] periods) {
        if (periods == null || periods.length < 2) {
            return;
        }
        Kline_53RSI.periods = periods;
    }

    /**
     * @param period 周期值
     * @param index  条目index
     */
    public double getValue(int period, int index) {
        for (int i = 0; i < usedPeriods.length && i < rsiValues.size(); i++) {
            if (usedPeriods[i] == period) {
                return KlineSeries.get(rsiValues.get(i), index);
            }
        }
        return 0.0;
    }
}
