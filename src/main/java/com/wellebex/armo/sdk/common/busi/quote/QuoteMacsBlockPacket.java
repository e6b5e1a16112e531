package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 板块行情: the sectors with their quotes, answered like the MACS sort.
 */
public class QuoteMacsBlockPacket extends QuoteMacsSortPacket {

    public static final int BLOCK_FUNCTION_ID = 5011;

    public QuoteMacsBlockPacket() {
        // Only the function id 5011 sets this apart from its parent sort packet.
        super(BLOCK_FUNCTION_ID);
    }

    public QuoteMacsBlockPacket(byte[] data) {
        super(data, BLOCK_FUNCTION_ID);
    }
}
