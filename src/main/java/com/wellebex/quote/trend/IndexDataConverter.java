package com.wellebex.quote.trend;

/**
 * Reads the open, high, low and close an indicator needs from one raw data item.
 */
public interface IndexDataConverter<T> {

    /**
     * When a converter is given it is always used, and items need not implement IndexData.
     */
    double getClose(T item);

    double getOpen(T item);

    double getHigh(T item);

    double getLow(T item);
}
