/*
 * Wraps a TradePacket tagged with FUNCTION_ID that has two inputs, action_in and entrust_balance,
 * and two outputs, op_remark and serial_no. All four are dataset string columns. A null dataset
 * makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCashOrder extends TradePacket {
    public static final int FUNCTION_ID = 28513;

    // input
    public void setActionIn(String input) {
        if (dataset != null) {
            dataset.addColumn("action_in");
            // A row is appended only for the first input into an empty dataset, and the second
            // setter reuses it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", input);
        }
    }

    public void setEntrustBalance(String input) {
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_balance", input);
        }
    }

    // output
    public String getOpRemark() {
        if (dataset != null)
            return dataset.getString("op_remark");
        return "";
    }

    public String getSerialNo() {
        // Reads serial_no as a raw string, or an empty string when there is no dataset.
        if (dataset != null)
            return dataset.getString("serial_no");
        return "";
    }

    public SZBjhgCashOrder(byte[] b) {
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgCashOrder() {
        super(FUNCTION_ID);
    }

}
