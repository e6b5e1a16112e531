/*
 * Computes MACD series over a list of records. Each record's close is read through the converter
 * when one is set, or else by casting the record to IndexData. For each close it advances a slow
 * and a fast EMA, takes their difference as dif, smooths dif into dea and derives the bar. It adds
 * one Item per record, in input order, and tracks the overall max and min across the three lines.
 * Setting the values or the periods recomputes at once, while the seed setters only affect the
 * next compute.
 */
package com.wellebex.quote.trend;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// MACD
class IndexMACDHelper<T> {
    private IndexDataConverter<T> converter;

    private int[] periods;

    //初始化的慢ema值
    private double prevSlow = Double.MIN_VALUE;

    //初始化的快ema值
    private double prevFast = Double.MIN_VALUE;

    //初始化剩余值
    private double prevSignal = Double.MIN_VALUE;

    //原始数据集
    private List<T> values;

    /**
     * Created and then reused by compute, which clears it each run; it stays null until the first
     * compute.
     */
    private List<Item> items;

    /**
     * Span over dif, dea and bar from the last compute; null or empty input leaves the previous
     * span in place.
     */
    private double max;
    private double min;

    public IndexMACDHelper(int[] periods) {
        this(periods, null);
    }

    public IndexMACDHelper(int[] periods, IndexDataConverter<T> converter) {
        this(periods, converter, null);
    }

    public IndexMACDHelper(int[] periods, IndexDataConverter<T> converter, List<T> values) {
        this.periods = periods;
        this.converter = converter;

        if (values != null) setValues(values);
    }

    public void setPeriods(int[] periods) {
        // The copy keeps later edits to the caller's array from changing the periods, then the
        // current values are recomputed.
        this.periods = Arrays.copyOf(periods, periods.length);
        compute(values);
    }

    public int[] getPeriods() {
        return periods;
    }

    public void setValues(List<T> values) {
        this.values = values;

        compute(values);
    }

    public IndexDataConverter<T> getConverter() {
        return converter;
    }

    public List<T> getValues() {
        return values;
    }

    @Nullable
    public List<Item> getItems() {
        return items;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    //dif = 快ema - 慢ema, dea = dif的ema, bar = 2 * (dif - dea)
    private void compute(List<T> values) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }

        // Null or empty input leaves items empty and returns before max and min are reset.
        if (values == null || values.isEmpty()) return;

        // periods must hold at least three entries, read as fast, slow and signal.
        int fast = periods[0];
        int slow = periods[1];
        int signal = periods[2];

        int len = values.size();

        // Each compute starts from the configured seeds rather than the last run's final EMAs.
        double prevSlow = this.prevSlow;
        double prevFast = this.prevFast;
        double prevSignal = this.prevSignal;

        // Starting max at negative infinity and min at Double.MAX_VALUE makes the first record's
        // values replace both.
        max = Double.NEGATIVE_INFINITY;
        min = Double.MAX_VALUE;

        for (int i = 0; i < len; i++) {
            double value;

            T item = values.get(i);

            // Without a converter every record must be an IndexData, or the cast throws.
            if (converter != null)
                value = converter.getClose(item);
            else
                value = ((IndexData) item).getClose();

            // Double.MIN_VALUE marks an EMA with no prior value; the first close seeds it. The
            // running prev values are local, so a recompute starts again from the same seeds.
            if (prevSlow == Double.MIN_VALUE) {
                prevSlow = value;
            }

            if (prevFast == Double.MIN_VALUE) {
                prevFast = value;
            }

            double slowEma = IndexHelper.ema(value, slow, prevSlow);
            double fastEma = IndexHelper.ema(value, fast, prevFast);

            double diff = fastEma - slowEma;

            // The signal seed is the first dif, taken after that record's two EMAs have been
            // computed.
            if (prevSignal == Double.MIN_VALUE) {
                prevSignal = diff;
            }

            double dea = IndexHelper.ema(diff, signal, prevSignal);
            // For example, dif 0.5 and dea 0.3 give a bar of 0.4.
            double bar = 2 * (diff - dea);

            items.add(new Item(diff, dea, bar, slowEma, fastEma));

            // The bar counts toward max and min together with dif and dea, so one scale fits all
            // three.
            if (diff > max) max = diff;
            if (dea > max) max = dea;
            if (bar > max) max = bar;

            if (diff < min) min = diff;
            if (dea < min) min = dea;
            if (bar < min) min = bar;

            //赋值给前一条记录值
            prevSlow = slowEma;
            prevFast = fastEma;

            prevSignal = dea;
        }
    }

    /**
     * These setters change the stored seeds only; the new seeds are not applied until the values
     * or the periods are set again.
     */
    public void setPrevFast(double prevFast) {
        this.prevFast = prevFast;
    }

    public void setPrevSlow(double prevSlow) {
        this.prevSlow = prevSlow;
    }

    public void setPrevSignal(double prevSignal) {
        this.prevSignal = prevSignal;
    }

    /**
     * One MACD point: dif, dea and the bar (stored as macd), plus the slow and fast EMAs it came
     * from.
     */
    public static class Item {
        private double dif;
        private double dea;
        private double macd;

        private double slow;
        private double fast;

        private Item(double dif, double dea, double macd, double slow, double fast) {
            this.dif = dif;
            this.dea = dea;
            this.macd = macd;
            this.slow = slow;
            this.fast = fast;
        }

        double getDiff() {
            return dif;
        }

        double getDea() {
            return dea;
        }

        double getFast() {
            return fast;
        }

        double getSlow() {
            return slow;
        }

        double getMacd() {
            return macd;
        }
    }
}
