/*
 * Builds a TradePacket tagged with FUNCTION_ID that carries six string inputs: agreement type,
 * exchange type, expire date, operation type, stock account and valid date. It declares no getters
 * of its own. Every setter writes into the same dataset row, which the first setter creates when
 * the dataset is empty. Every setter skips the write when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgAgreementSet extends TradePacket {
    public static final int FUNCTION_ID = 28391;

    // input
    public void setAgreementType(String input) {
        if (dataset != null) {
            dataset.addColumn("agreement_type");
            // Appending only when the row count is zero keeps a single row, so calling several
            // setters does not spread the inputs over several rows.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("agreement_type", input);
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

    public void setExpireDate(String input) {
        // The date string is written as given; no format is checked here.
        if (dataset != null) {
            dataset.addColumn("expire_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("expire_date", input);
        }
    }

    public void setOpType(String input) {
        // op_type is stored as the caller's string with no check of its value.
        if (dataset != null) {
            dataset.addColumn("op_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_type", input);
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

    public void setValidDate(String input) {
        // Like setExpireDate, writes the date string unchanged into its own column, valid_date.
        if (dataset != null) {
            dataset.addColumn("valid_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("valid_date", input);
        }
    }

    public SZBjhgAgreementSet(byte[] b) {
        // The id is set after super(b), because the superclass constructor must run first.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgAgreementSet() {
        super(FUNCTION_ID);
    }

}
