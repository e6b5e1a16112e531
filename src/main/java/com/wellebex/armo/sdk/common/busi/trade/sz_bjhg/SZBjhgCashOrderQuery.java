/*
 * Wraps a read-only TradePacket tagged with FUNCTION_ID. It has no setters and exposes
 * fund_account, init_date, occur_balance and rowcount from the dataset as strings, or empty
 * strings when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCashOrderQuery extends TradePacket {
    public static final int FUNCTION_ID = 28514;

    // output
    @Override
    public String getFundAccount() {
        if (dataset != null)
            return dataset.getString("fund_account");
        return "";
    }

    public String getInitDate() {
        if (dataset != null)
            return dataset.getString("init_date");
        return "";
    }

    public String getOccurBalance() {
        if (dataset != null)
            return dataset.getString("occur_balance");
        return "";
    }

    public String getRowCount() {
        // Returns the value stored in the rowcount column, not the number of rows the dataset
        // reports through its own getRowCount.
        if (dataset != null)
            return dataset.getString("rowcount");
        return "";
    }

    public SZBjhgCashOrderQuery(byte[] b) {
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgCashOrderQuery() {
        super(FUNCTION_ID);
    }

}
