package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 板块股票行情: the stocks of a sector with their quotes, answered like the MACS sort.
 */
public class QuoteMacsStockBlockPacket extends QuoteMacsSortPacket {

    public static final int BLOCK_FUNCTION_ID = 5012;

    public QuoteMacsStockBlockPacket() {
        // Only the function id 5012 sets this apart from the block packet and its parent.
        super(BLOCK_FUNCTION_ID);
    }

    public QuoteMacsStockBlockPacket(byte[] data) {
        super(data, BLOCK_FUNCTION_ID);
    }
}
