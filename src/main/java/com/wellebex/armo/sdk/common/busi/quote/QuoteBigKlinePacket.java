package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 扩展大周期K线: K-lines of the long periods, answered like the day K-line.
 */
public class QuoteBigKlinePacket extends QuoteKlinePacket {

    public final static int FUNCTION_ID = 1041;

    public QuoteBigKlinePacket() {
        // These are the same arguments as the other K-line packets; only the function id differs.
        super(109, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteBigKlinePacket(byte[] buf) {
        super(buf, FUNCTION_ID, false);
    }
}
