package com.wellebex.quote.trend;

/**
 * A data item that carries its own prices, for indicator helpers built without a converter.
 */
public interface IndexData {

    /**
     * Items must implement this when a helper has no converter; otherwise IndexHelper's cast
     * throws ClassCastException.
     */
    double getClose();

    double getOpen();

    double getHigh();

    double getLow();
}
