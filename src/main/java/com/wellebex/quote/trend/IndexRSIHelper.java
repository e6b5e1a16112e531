package com.wellebex.quote.trend;

import java.util.List;

// RSI
class IndexRSIHelper<T> extends IndexItemsHelper<T, IndexRSIHelper.Item> {
    /**
     * Periods {n1, n2}: RSI = SMA(max(close - previous close, 0), n, 1) / SMA(|close - previous
     * close|, n, 1) * 100, one line per period.
     */
    IndexRSIHelper(int[] periods, IndexDataConverter<T> converter) {
        super(periods, converter);
    }

    @Override
    void compute(List<T> values) {
        // periods needs at least two entries. Both are clamped to at least 1.
        int n1 = Math.max(1, periods[0]);
        int n2 = Math.max(1, periods[1]);
        // Averages start at 0, not at a seeded mean.
        double up1 = 0, all1 = 0, up2 = 0, all2 = 0;
        // Seeding with the first close makes bar 0's change 0.
        double prevClose = IndexHelper.close(converter, values.get(0));
        for (int i = 0; i < values.size(); i++) {
            double close = IndexHelper.close(converter, values.get(i));
            double change = close - prevClose;
            up1 = IndexHelper.sma(Math.max(change, 0), n1, up1);
            all1 = IndexHelper.sma(Math.abs(change), n1, all1);
            up2 = IndexHelper.sma(Math.max(change, 0), n2, up2);
            all2 = IndexHelper.sma(Math.abs(change), n2, all2);
            // With no movement yet, as on bar 0, RSI is 50. With n1 = 6, a rise from 10 to 11 on
            // bar 1 gives up1 = all1 = 1/6, so RSI1 is 100.
            items.add(new Item(all1 == 0 ? 50 : up1 / all1 * 100, all2 == 0 ? 50 : up2 / all2 * 100));
            prevClose = close;
        }
    }

    public static class Item {
        private double rsi1;
        private double rsi2;

        private Item(double rsi1, double rsi2) {
            this.rsi1 = rsi1;
            this.rsi2 = rsi2;
        }

        double getRsi1() {
            return rsi1;
        }

        double getRsi2() {
            return rsi2;
        }
    }
}
