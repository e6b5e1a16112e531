package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券银行账户查询
 * @functionId: 452 (the function of the same bank query on the other counters)
 */
public class MarginBackAccountQuery extends MarginTradePacket {
    public static final int FUNCTION_ID = 452;

    public MarginBackAccountQuery(byte[] aData) {
        super(aData);
        // The parsing path gets no function id from super, so it is set here. MarginTradePacket
        // sets the subsystem.
        setFunctionId(FUNCTION_ID);
    }

    public MarginBackAccountQuery() {
        super(FUNCTION_ID);
    }

    public void setBankNo(String value) {
        setString("bank_no", value);
    }

    public void setMoneyType(String value) {
        setString("money_type", value);
    }
}
