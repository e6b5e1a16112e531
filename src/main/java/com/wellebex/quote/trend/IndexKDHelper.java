package com.wellebex.quote.trend;

import java.util.List;

// KD
class IndexKDHelper<T> extends IndexItemsHelper<T, IndexKDHelper.Item> {
    /**
     * Periods {n, m1, m2}: RSV = (close - lowest low of n) / (highest high of n - lowest low of n)
     * * 100, K = SMA(RSV, m1, 1), D = SMA(K, m2, 1); K and D start at 50.
     */
    IndexKDHelper(int[] periods, IndexDataConverter<T> converter) {
        super(periods, converter);
    }

    @Override
    void compute(List<T> values) {
        // periods needs at least three entries, or reading periods[1] or periods[2] throws. Each
        // entry is clamped to at least 1.
        int n = Math.max(1, periods[0]);
        double k = 50;
        double d = 50;
        for (int i = 0; i < values.size(); i++) {
            double high = Double.NEGATIVE_INFINITY;
            // Both bounds start beyond any real price, so the first bar replaces them.
            double low = Double.MAX_VALUE;
            // Early bars use the shorter window they have.
            for (int j = Math.max(0, i - n + 1); j <= i; j++) {
                high = Math.max(high, IndexHelper.high(converter, values.get(j)));
                low = Math.min(low, IndexHelper.low(converter, values.get(j)));
            }
            double close = IndexHelper.close(converter, values.get(i));
            // A flat window gives an RSV of 0 and pulls K down. With m1 = 3, K goes from 50 to 100
            // / 3 ≈ 33.3.
            double rsv = high == low ? 0 : (close - low) / (high - low) * 100;
            k = IndexHelper.sma(rsv, Math.max(1, periods[1]), k);
            d = IndexHelper.sma(k, Math.max(1, periods[2]), d);
            items.add(new Item(k, d));
        }
    }

    public static class Item {
        private double k;
        private double d;

        private Item(double k, double d) {
            this.k = k;
            this.d = d;
        }

        double getK() {
            return k;
        }

        double getD() {
            return d;
        }
    }
}
