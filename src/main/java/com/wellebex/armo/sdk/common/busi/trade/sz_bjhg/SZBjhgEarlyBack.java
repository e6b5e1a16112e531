/*
 * Wraps a TradePacket tagged with FUNCTION_ID. It takes entrust balance, entrust date, exchange
 * type and serial number as string inputs, and returns entrust_no. Setters share one dataset row
 * created on the first write. Every accessor skips its work when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEarlyBack extends TradePacket {
    public static final int FUNCTION_ID = 28518;

    // input
    public void setEntrustBalance(String input) {
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            // Only the first write into an empty dataset appends the row; the other setters reuse
            // it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_balance", input);
        }
    }

    public void setEntrustDate(String input) {
        if (dataset != null) {
            dataset.addColumn("entrust_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_date", input);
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

    public void setSerialNo(String input) {
        // Calling this again finds the existing row and appends none, so the serial number stays
        // in the same row.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", input);
        }
    }

    // output
    public String getEntrustNo() {
        // Returns entrust_no, or an empty string when there is no dataset.
        if (dataset != null)
            return dataset.getString("entrust_no");
        return "";
    }

    public SZBjhgEarlyBack(byte[] b) {
        // FUNCTION_ID is applied after super(b) has run.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgEarlyBack() {
        super(FUNCTION_ID);
    }

}
