package com.wellebex.quote.interfaces;

/**
 * Told by the K-line view when the user scrolls to its oldest bar, so older bars can be loaded.
 */
public interface KlineHistroyListener {

    void onScrollOffset(int offset);

    /**
     * @param oldestDate date of the oldest bar shown
     * @param currentNo  time of that bar
     */
    void onLoadHistory(long oldestDate, long currentNo);
}
