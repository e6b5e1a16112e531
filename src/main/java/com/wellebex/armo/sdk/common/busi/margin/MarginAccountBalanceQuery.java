package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券银行余额查询
 * @functionId: 454 (the function of the same bank query on the other counters)
 */
public class MarginAccountBalanceQuery extends MarginTradePacket {
    public static final int FUNCTION_ID = 454;

    public MarginAccountBalanceQuery(byte[] aData) {
        super(aData);
        setFunctionId(FUNCTION_ID);
    }

    public MarginAccountBalanceQuery() {
        super(FUNCTION_ID);
    }

    public void setFundAccount(String value) {
        put("fund_account", value);
    }

    public void setBankNo(String value) {
        put("bank_no", value);
    }

    public void setBankPassword(String value) {
        put("bank_password", value);
    }

    public void setFundPassword(String value) {
        put("fund_password", value);
    }

    public void setMoneyType(String value) {
        put("money_type", value);
    }

    private void put(String key, String value) {
        if (dataset != null) {
            dataset.addColumn(key);
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString(key, value);
        }
    }
}
