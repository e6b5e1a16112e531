/*
 * Wraps a TradePacket tagged with FUNCTION_ID. It takes component code, entrust balance, exchange
 * type, stock account and stock code as string inputs, and exposes end_date and entrust_no from
 * the dataset. Setters write into one shared row, created on the first write. Getters return an
 * empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgBuy extends TradePacket {
    public static final int FUNCTION_ID = 28517;

    // input
    public void setComponentCode(String input) {
        if (dataset != null) {
            dataset.addColumn("component_code");
            // A row is appended only when the dataset is empty, so later inputs join the same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("component_code", input);
        }
    }

    public void setEntrustBalance(String input) {
        // The balance is stored as the caller's string, with no number parsing or range check
        // here.
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_balance", input);
        }
    }

    @Override
    public void setExchangeType(String input) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", input);
        }
    }

    public void setStockAccount(String input) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", input);
        }
    }

    public void setStockCode(String input) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", input);
        }
    }

    // output
    public String getEndDate() {
        if (dataset != null)
            return dataset.getString("end_date");
        return "";
    }

    public String getEntrustNo() {
        // With a dataset present, getString's result for entrust_no is passed through unchanged;
        // the empty string is only for a null dataset.
        if (dataset != null)
            return dataset.getString("entrust_no");
        return "";
    }

    public SZBjhgBuy(byte[] b) {
        // FUNCTION_ID is applied after super(b) has run.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgBuy() {
        super(FUNCTION_ID);
    }

}
