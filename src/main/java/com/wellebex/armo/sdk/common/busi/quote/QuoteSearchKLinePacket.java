package com.wellebex.armo.sdk.common.busi.quote;

/**
 * K线查询: K-lines of a searched range, answered like the day K-line.
 */
public class QuoteSearchKLinePacket extends QuoteKlinePacket {

    public final static int FUNCTION_ID = 5007;

    public QuoteSearchKLinePacket() {
        // These are the same arguments as the other K-line packets; only the function id 5007
        // differs.
        super(109, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteSearchKLinePacket(byte[] buf) {
        super(buf, FUNCTION_ID, false);
    }
}
