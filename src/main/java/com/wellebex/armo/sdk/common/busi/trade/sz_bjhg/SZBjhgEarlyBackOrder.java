/*
 * Wraps a TradePacket tagged with FUNCTION_ID. It takes seven string inputs: entrust balance,
 * entrust date, exchange type, pre date, qrp pre type, serial number and stock account. It reads
 * serial_no back. All inputs share the one row the first setter appends to an empty dataset. A
 * null dataset turns each setter into a no-op and makes the getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEarlyBackOrder extends TradePacket {
    public static final int FUNCTION_ID = 28521;

    // input
    public void setEntrustBalance(String input) {
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            // The row is appended only on the first write into an empty dataset, keeping every
            // input in one row.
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

    public void setPreDate(String input) {
        // pre_date is a column separate from entrust_date; both are written as plain strings.
        if (dataset != null) {
            dataset.addColumn("pre_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("pre_date", input);
        }
    }

    public void setQrpPreType(String input) {
        // qrp_pre_type is written as passed, with no check of its value here.
        if (dataset != null) {
            dataset.addColumn("qrp_pre_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("qrp_pre_type", input);
        }
    }

    public void setSerialNo(String input) {
        // Writes serial_no, the same column getSerialNo reads.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", input);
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

    // output
    public String getSerialNo() {
        // On a dataset holding only the inputs, this returns the value passed to setSerialNo.
        if (dataset != null)
            return dataset.getString("serial_no");
        return "";
    }

    public SZBjhgEarlyBackOrder(byte[] b) {
        // The id is applied after super(b), which must run first.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgEarlyBackOrder() {
        super(FUNCTION_ID);
    }

}
