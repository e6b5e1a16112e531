package com.wellebex.quote.trend;

/**
 * Running averages shared by the indicator helpers.
 */
class IndexHelper {

    /** Exponential moving average: (2 * value + (period - 1) * prev) / (period + 1). */
    static double ema(double value, int period, double prev) {
        // For example, period 12, value 10 and prev 8 give (20 + 88) / 13 ≈ 8.31.
        return (2 * value + (period - 1) * prev) / (period + 1);
    }

    /** Weighted moving average SMA(X, N, 1): (value + (period - 1) * prev) / period. */
    static double sma(double value, int period, double prev) {
        // For example, period 3, value 9 and prev 6 give (9 + 12) / 3 = 7. Period 1 returns value.
        // Callers clamp period to at least 1, avoiding division by zero.
        return (value + (period - 1) * prev) / period;
    }

    static <T> double close(IndexDataConverter<T> converter, T item) {
        // With a null converter, the item is cast to IndexData.
        return converter != null ? converter.getClose(item) : ((IndexData) item).getClose();
    }

    static <T> double high(IndexDataConverter<T> converter, T item) {
        return converter != null ? converter.getHigh(item) : ((IndexData) item).getHigh();
    }

    static <T> double low(IndexDataConverter<T> converter, T item) {
        return converter != null ? converter.getLow(item) : ((IndexData) item).getLow();
    }
}
