package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 日K线 of a date range: the daily candles the ex-rights adjustment of longer periods reads.
 */
public class QuoteRangDayKLinePacket extends QuoteKlinePacket {

    public final static int FUNCTION_ID = 1026;

    public QuoteRangDayKLinePacket() {
        // These are the same arguments as the other K-line packets; only the function id 1026
        // differs.
        super(109, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteRangDayKLinePacket(byte[] buf) {
        super(buf, FUNCTION_ID, false);
    }
}
