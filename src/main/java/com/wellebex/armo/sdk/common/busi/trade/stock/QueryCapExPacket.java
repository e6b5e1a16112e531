/*
 * Extends QueryCapPacket with function 28003 and one extra reply getter, remain_balance, which
 * returns null when the inherited table is absent.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

/**
 * 查询交易资产<br>
 */
@Deprecated()
public class QueryCapExPacket extends QueryCapPacket {

    /** 功能号 28003 */
    public final static int FUNCTION_ID = 28003;

    /**
     * 查询交易资产
     * 
     */
    public QueryCapExPacket() {
        // Sends 103 and FUNCTION_ID to the two-int QueryCapPacket constructor.
        super(103, FUNCTION_ID);
    }

    public QueryCapExPacket(int functionId, int systemNo) {
        super(functionId, systemNo);
    }

    /**
     * 查询交易资产
     * 
     * @param buffer
     *            - packet data in network format
     */
    public QueryCapExPacket(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), so 28003 is in place once construction finishes.
        setFunctionId(FUNCTION_ID);
    }

    // ////////////////////以下为获取参数的方法/////////////////////////////////
    /**
     * 返回帐户资产<br>
     * 
     * @return
     */
    public String getRemainBalance() {
        if (table != null)
            return table.getString("remain_balance");
        else
            return null;
    }
}
