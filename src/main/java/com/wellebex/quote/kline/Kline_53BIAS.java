package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图乖离率BIAS: (C - MA(C, N)) / MA(C, N) * 100
 */
public class Kline_53BIAS {

    private static int[] periods = new int[]{6, 12, 24};// 周期参数

    private List<List<Double>> biasValues = new ArrayList<List<Double>>();

    /** 计算时所用的周期数组 */
    private final int[] usedPeriods = periods;

    public Kline_53BIAS(List<StockKline.Item> items) {
        List<Double> closes = new ArrayList<Double>();
        for (int i = 0; items != null && i < items.size(); i++) {
            closes.add(items.get(i).getClose());
        }
        for (int period : periods) {
            List<Double> ma = KlineSeries.ma(closes, period);
            List<Double> values = new ArrayList<Double>();
            for (int i = 0; i < closes.size(); i++) {
                values.add(ma.get(i) == 0 ? 0.0 : (closes.get(i) - ma.get(i)) / ma.get(i) * 100);
            }
            biasValues.add(values);
        }
    }

    public static void setPeriods(int[] periods) {
        if (periods == null || periods.length < 3) {
            return;
        }
        Kline_53BIAS.periods = periods;
    }

    private List<Double> getValues(int period) {
        for (int i = 0; i < usedPeriods.length && i < biasValues.size(); i++) {
            if (usedPeriods[i] == period) {
                return biasValues.get(i);
            }
        }
        return null;
    }

    public double getBias(int period, int index) {
        return KlineSeries.get(getValues(period), index);
    }

    public double getRangeMax(int period, int from, int to) {
        return KlineSeries.max(getValues(period), from, to);
    }

    public double getRangeMin(int period, int from, int to) {
        return KlineSeries.min(getValues(period), from, to);
    }
}
