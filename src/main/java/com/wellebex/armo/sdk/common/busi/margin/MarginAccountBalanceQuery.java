package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券银行余额查询
 * @functionId: 454 (the function of the same bank query on the other counters)
 */
public class MarginAccountBalanceQuery extends MarginTradePacket {
    public static final int FUNCTION_ID = 454;

    public MarginAccountBalanceQuery(byte[] aData) {
        super(aData);
        // The parsing path gets no function id from super, so it is set here. MarginTradePacket
        // sets the subsystem.
        setFunctionId(FUNCTION_ID);
    }

    public MarginAccountBalanceQuery() {
        super(FUNCTION_ID);
    }

    public void setFundAccount(String value) {
        // The field names are the wire keys and must match the counter's names exactly.
        setString("fund_account", value);
    }

    public void setBankNo(String value) {
        setString("bank_no", value);
    }

    public void setBankPassword(String value) {
        setString("bank_password", value);
    }

    public void setFundPassword(String value) {
        setString("fund_password", value);
    }

    public void setMoneyType(String value) {
        setString("money_type", value);
    }
}
