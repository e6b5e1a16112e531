package com.wellebex.common.model;

/** One trading session of a market type, open and close as hhmm (e.g. 2100 to 230). */
public class TradeTime {
    private final short openTime;
    private final short closeTime;

    public TradeTime(long openTime, long closeTime) {
        // A short holds hhmm up to 2359. Close may be below open for a session past midnight.
        this.openTime = (short) openTime;
        this.closeTime = (short) closeTime;
    }

    public short getOpenTime() {
        return openTime;
    }

    public short getCloseTime() {
        return closeTime;
    }
}
