/*
 * Wraps a TradePacket tagged with FUNCTION_ID. Two setters write exchange_type and stock_account
 * into one dataset row, and getters read columns such as enable_amount and subscribe_date back as
 * strings. With a null dataset, setters write nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class UserRationQuery extends TradePacket {
    public static final int FUNCTION_ID = 28525;

    // input
    @Override
    public void setExchangeType(String input) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // An empty dataset gets one row before the first write, and the second setter call
            // reuses it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", input);
        }
    }

    /**
     * Not marked as an override, unlike setExchangeType, but follows the same add-column,
     * ensure-row, update sequence.
     */
    public void setStockAccount(String input) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", input);
        }
    }

    // output
    public String getAccountingDate() {
        if (dataset != null)
            return dataset.getString("accounting_date");
        return "";
    }

    public String getEnableAmount() {
        // The amount comes back as the raw column string, so any numeric parsing is left to the
        // caller.
        if (dataset != null)
            return dataset.getString("enable_amount");
        return "";
    }

    public String getExchangeType() {
        if (dataset != null)
            return dataset.getString("exchange_type");
        return "";
    }

    public String getMoneyType() {
        if (dataset != null)
            return dataset.getString("money_type");
        return "";
    }

    public String getStockAccount() {
        if (dataset != null)
            return dataset.getString("stock_account");
        return "";
    }

    public String getSubscribeDate() {
        if (dataset != null)
            return dataset.getString("subscribe_date");
        return "";
    }

    public UserRationQuery(byte[] b) {
        // The id is set after super(b), since the superclass constructor must run first.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public UserRationQuery() {
        super(FUNCTION_ID);
    }

}
