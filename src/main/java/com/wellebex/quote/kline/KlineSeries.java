package com.wellebex.quote.kline;

import java.util.ArrayList;
import java.util.List;

/**
 * Series helpers shared by the K-line indicators (moving averages, ranges).
 */
final class KlineSeries {

    private KlineSeries() {
    }

    /** Simple moving average over n values; the first bars average what there is. */
    static List<Double> ma(List<Double> values, int n) {
        List<Double> result = new ArrayList<Double>();
        double sum = 0;
        for (int i = 0; i < values.size(); i++) {
            sum += values.get(i);
            // Drops the value that left the window: with n = 3 and values 1, 2, 3, 4, the results
            // are 1, 1.5, 2, 3.
            if (n > 0 && i >= n) {
                sum -= values.get(i - n);
            }
            // n of 0 or less gives the running average of all values so far.
            int count = n > 0 ? Math.min(i + 1, n) : i + 1;
            result.add(sum / count);
        }
        return result;
    }

    /** Smoothed average SMA(X, n, m): y = (m * x + (n - m) * y') / n. */
    static List<Double> sma(List<Double> values, int n, int m) {
        List<Double> result = new ArrayList<Double>();
        double y = 0;
        for (int i = 0; i < values.size(); i++) {
            // Seeded with the first value, not 0; n = 0 divides by zero. With n = 3, m = 1 and
            // values 3, 6: 3, then (6 + 2 * 3) / 3 = 4.
            y = i == 0 ? values.get(i) : (m * values.get(i) + (n - m) * y) / n;
            result.add(y);
        }
        return result;
    }

    /**
     * A null list or an out-of-range index reads as 0, so indicator lines can be indexed before
     * enough bars exist.
     */
    static double get(List<Double> values, int index) {
        if (values == null || index < 0 || index >= values.size()) {
            return 0.0;
        }
        return values.get(index);
    }

    /** Largest value from index from to index to (both included). An empty range gives 0. */
    static double max(List<Double> values, int from, int to) {
        double max = -Double.MAX_VALUE;
        // from below 0 is clipped to 0, and to past the end is clipped to the last index.
        for (int i = Math.max(from, 0); values != null && i <= to && i < values.size(); i++) {
            max = Math.max(max, values.get(i));
        }
        // The sentinel marks an empty range. A real maximum equal to -MAX_VALUE would also read as
        // 0.
        return max == -Double.MAX_VALUE ? 0.0 : max;
    }

    /** Smallest value from index from to index to (both included). An empty range gives 0. */
    static double min(List<Double> values, int from, int to) {
        double min = Double.MAX_VALUE;
        for (int i = Math.max(from, 0); values != null && i <= to && i < values.size(); i++) {
            min = Math.min(min, values.get(i));
        }
        return min == Double.MAX_VALUE ? 0.0 : min;
    }
}
