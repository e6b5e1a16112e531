/*
 * Computes Bollinger-style bands over a list of bars: a rolling mean of closing prices forms the
 * middle band, and the upper and lower bands sit above and below it by a multiple of the standard
 * deviation of recent closes. The constructor and setItems both store the bar list and rerun
 * calculate. calculate rebuilds four parallel lists with one entry per bar, and the getters and
 * max/min methods only read those lists. Window lengths and the multiplier come from the static
 * periods array, which every instance shares and reads at the start of each calculation, so a
 * setPeriods change reaches an instance only when it next recalculates.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 53布林（BOLL）指标<BR/>
 * 用于计算<br/>
 * 移动平均（中轨）<br/>
 * 上,下轨）<br/>
 */
public class Kline_53BOLL {
    /**
     * Holds the middle window, the average window and the deviation multiplier, in that order;
     * calculate reads indexes 0 to 2, so the array needs at least three entries.
     */
    public static int[] periods = {26, 26, 2};
    /**
     * These three are overwritten from periods at the start of every calculate, so their initial
     * values never reach the band math.
     */
    private int middlePeriod = 26;
    private int averagePeriod = 26;
    private int deviationMultiplier = 2;

    private List<Double> middleBand;// 中轨
    /**
     * Entry i is the mean of the averagePeriod closes ending at bar i, or 0.0 before that; stdDev
     * uses it as the mean for its deviations.
     */
    private List<Double> closeAverage;// 收盘价的平均
    private List<Double> upperBand; // 上轨
    private List<Double> lowerBand;// 下轨
    private List<StockKline.Item> items = null;

    /**
     * 构造函数<BR/>
     * 计算中轨、求收盘价的平均、计算上轨、计算下轨
     *
     * @param items 主图数据
     */
    public Kline_53BOLL(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    /**
     * 设置数据<BR/>
     * 计算中轨、求收盘价的平均、计算上轨、计算下轨
     * items 数据
     */
    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        calculate();
    }

    /**
     * 设置参数
     *
     * @param periods 参数，长度必须只有3
     */
    public static void setPeriods(int[] periods) {
        // Null or shorter arrays are ignored and the current setting stays; longer arrays are
        // accepted and only their first three entries are read.
        if (periods == null || periods.length < 3) {
            return;
        }

        if (!Arrays.equals(periods, Kline_53BOLL.periods)) {
            // The caller's array itself is stored, so later writes to it by the caller change the
            // parameters used at the next calculate.
            Kline_53BOLL.periods = periods;
        }

    }

    /**
     * 取得第i个中轨数值<BR/>
     *
     * @param i 第几个<BR/>
     * @return 中轨， 若i超出范围、返回0.0
     */
    public double getMiddle(int i) {
        if (middleBand == null) {
            return 0.0;
        }
        // An out-of-range index and a list not yet built both give 0.0, the same value stored for
        // bars before the window fills.
        return i >= 0 && i < middleBand.size() ? middleBand.get(i) : 0.0;
    }

    /**
     * 取得第i个上轨数值<BR/>
     *
     * @param i 第几个<BR/>
     * @return 上轨， 若i超出范围、返回0.0
     */
    public double getUpper(int i) {
        if (upperBand == null) {
            return 0.0;
        }

        return i >= 0 && i < upperBand.size() ? upperBand.get(i) : 0.0;
    }

    /**
     * 取得第i个下轨数值<BR/>
     *
     * @param i 第几个<BR/>
     * @return 下轨， 若i超出范围、返回0.0
     */
    public double getLower(int i) {
        if (lowerBand == null) {
            return 0.0;
        }
        return i >= 0 && i < lowerBand.size() ? lowerBand.get(i) : 0.0;
    }

    /**
     * 返回中轨的最大值
     *
     * @return 最大值
     */
    public double maxMiddle() {
        if (items == null || items.size() == 0) {
            return 0.0;
        }

        return rangeMaxMiddle(0, items.size() - 1);
    }

    /**
     * 返回范围内中轨的最大值
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return 最大值
     */
    public double rangeMaxMiddle(int start, int end) {
        if (middleBand == null || middleBand.size() <= 0) {
            return 0.0;
        }

        // The result passes through float before widening back to double, so it carries float
        // precision despite the double return type.
        return QuoteTool.getMaxValue(middleBand, start, end).floatValue();
    }

    /**
     * 返回中轨的最小值
     *
     * @return 最小值
     */
    public float minMiddle() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return rangeMinMiddle(0, items.size() - 1);
    }

    /**
     * 返回范围内中轨的最小值
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return 最小值
     */
    public float rangeMinMiddle(int start, int end) {
        if (middleBand == null || middleBand.size() <= 0) {
            return 0;
        }

        return QuoteTool.getMinValue(middleBand, start, end).floatValue();
    }

    /**
     * 返回上轨的最大值
     *
     * @return 最大值
     */
    public float maxUpper() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return rangeMaxUpper(0, items.size() - 1);
    }

    /**
     * 返回范围内上轨的最大值
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return 最大值
     */
    public float rangeMaxUpper(int start, int end) {
        if (upperBand == null || upperBand.size() <= 0) {
            return 0;
        }

        return QuoteTool.getMaxValue(upperBand, start, end).floatValue();
    }

    /**
     * 返回上轨的最小值
     *
     * @return 最小值
     */
    public float minUpper() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return rangeMinUpper(0, items.size() - 1);
    }

    /**
     * 返回范围内上轨的最小值
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return 最小值
     */
    public float rangeMinUpper(int start, int end) {
        if (upperBand == null || upperBand.size() <= 0) {
            return 0;
        }

        return QuoteTool.getMinValue(upperBand, start, end).floatValue();
    }

    /**
     * 返回下轨的最大值
     *
     * @return 最大值
     */
    public float maxLower() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return rangeMaxLower(0, items.size() - 1);
    }

    /**
     * 返回范围内下轨的最大值
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return 最大值
     */
    public float rangeMaxLower(int start, int end) {
        if (lowerBand == null || lowerBand.size() <= 0) {
            return 0;
        }

        return QuoteTool.getMaxValue(lowerBand, start, end).floatValue();
    }

    /**
     * 返回下轨的最小值
     *
     * @return 最小值
     */
    public float minLower() {
        if (items == null || items.size() == 0) {
            return 0;
        }

        return rangeMinLower(0, items.size() - 1);
    }

    /**
     * 返回范围内下轨的最小值
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return float 最小值
     */
    public float rangeMinLower(int start, int end) {
        if (lowerBand == null || lowerBand.size() <= 0) {
            return 0;
        }

        return QuoteTool.getMinValue(lowerBand, start, end).floatValue();
    }

    double maxValue = -Float.MAX_VALUE;
    double minValue = Float.MAX_VALUE;

    /**
     * Rebuilds all four lists in one pass with two running sums; a null item list returns early
     * and leaves earlier results in place, while an empty one clears them.
     */
    private void calculate() {
        if (items == null) {
            return;
        }

        int len = items.size();

        if (middleBand == null) {
            middleBand = new ArrayList<Double>(len);
        }
        middleBand.clear();

        if (closeAverage == null) {
            closeAverage = new ArrayList<Double>(len);
        }
        closeAverage.clear();

        if (upperBand == null) {
            upperBand = new ArrayList<Double>(len);
        }
        upperBand.clear();

        if (lowerBand == null) {
            lowerBand = new ArrayList<Double>(len);
        }
        lowerBand.clear();

        middlePeriod = periods[0];
        averagePeriod = periods[1];
        deviationMultiplier = periods[2];

        double sum1 = 0.0;
        double sum2 = 0.0;

        for (int i = 0; i < items.size(); i++) {

            // 求i天内收盘价格的平均
            if (i < averagePeriod) {
                sum1 += items.get(i).getClose();
                // During the first averagePeriod bars the sum only grows and 0.0 is stored,
                // including at bar averagePeriod-1, where a full window already exists.
                closeAverage.add(i, 0.0);
            } else {
                // Adding today's close and dropping the one averagePeriod bars back keeps sum1
                // equal to the last averagePeriod closes; with period 3 and closes 10, 11, 12, 13,
                // bar 3 gives 33 + 13 - 10 = 36, average 12.
                sum1 += items.get(i).getClose() - items.get(i - averagePeriod).getClose();
                closeAverage.add(i, sum1 / averagePeriod);
            }

            if (i < middlePeriod) {
                sum2 += items.get(i).getClose();
                middleBand.add(i, 0.0);
                upperBand.add(i, 0.0);
                lowerBand.add(i, 0.0);
            } else {
                sum2 += items.get(i).getClose() - items.get(i - middlePeriod).getClose();
                middleBand.add(i, sum2 / middlePeriod);

                // Bands need both windows filled; if averagePeriod is longer than middlePeriod, a
                // middle value exists while the bands stay 0.0 until i reaches averagePeriod.
                if (i < averagePeriod) {
                    upperBand.add(i, 0.0);
                    lowerBand.add(i, 0.0);
                } else {
                    // stdDev reads closeAverage.get(i), which exists only because the average for
                    // bar i was appended earlier in this iteration. With multiplier 2, middle 12
                    // and deviation 0.5, the bands come out as 13 and 11.
                    upperBand.add(i, middleBand.get(i) + deviationMultiplier * stdDev(i));
                    lowerBand.add(i, middleBand.get(i) - deviationMultiplier * stdDev(i));
                }
            }
        }
    }

    /**
     * 求i天收盘价内的标准差<BR/>
     * <p/>
     * 标准差是N个数据与平均值之差的平方和的平均值的平方根（σ平方为方差）
     */
    private double stdDev(int i) {
        double dev = 0.0;
        // Sums over the averagePeriod closes ending at bar i, from i - averagePeriod + 1 to i, and
        // divides by N rather than N - 1.
        for (int j = i - averagePeriod + 1; j <= i; j++) {
            // The mean is closeAverage at i, so when averagePeriod and middlePeriod differ the
            // spread is measured around a different mean than the middle band.
            dev += Math.pow(items.get(j).getClose() - closeAverage.get(i), 2);
        }
        dev = Math.sqrt(dev / averagePeriod);
        return dev;
    }
}
