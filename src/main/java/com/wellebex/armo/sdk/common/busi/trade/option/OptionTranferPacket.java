/*
 * Builds a request for function 9131 carrying entrust_amount, side, exchange, both fund accounts,
 * option account, seat and stock code, and reads back entrust_no, entrust_time and init_date. All
 * values go into and come out of the inherited dataset as strings. Every accessor is guarded by a
 * null check on dataset, so setters are dropped and getters return "" when it is absent. It shares
 * its setter pattern with OptionTranferAmountPacket but uses a different function id and adds
 * entrust_amount.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionTranferPacket extends OptionTradePacket {

    /**
     * Both constructors use this value, so parsed and freshly built packets report 9131.
     */
    public static final int FUNCTION_ID = 9131;

    // Wraps a received packet and tags it with this function id.
    public OptionTranferPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds an empty request; the first setter called creates the one data row that all later
     * setters write into.
     */
    public OptionTranferPacket() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    public void setEntrustAmount(String entrust_amount) {
        if (null != dataset) {
            dataset.addColumn("entrust_amount");
            // Appends only when the dataset is empty. Calling setEntrustAmount and then
            // setEntrustBs adds the row once, and the second call writes its column into that same
            // row instead of starting a second record.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    public void setEntrustBs(String entrust_bs) {
        if (null != dataset) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrust_bs);
        }
    }

    @Override
    public void setExchangeType(String exchange_type) {
        if (null != dataset) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * Takes the value as a String with no validation, so any format checks on account numbers
     * happen outside this class.
     */
    public void setFundAccountComm(String fund_account_comm) {
        if (null != dataset) {
            dataset.addColumn("fund_account_comm");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account_comm", fund_account_comm);
        }
    }

    public void setFundAccountOpt(String fund_account_opt) {
        if (null != dataset) {
            dataset.addColumn("fund_account_opt");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account_opt", fund_account_opt);
        }
    }

    public void setOptionAccount(String option_account) {
        if (null != dataset) {
            dataset.addColumn("option_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_account", option_account);
        }
    }

    public void setSeatNo(String seat_no) {
        if (null != dataset) {
            dataset.addColumn("seat_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("seat_no", seat_no);
        }
    }

    public void setStockCode(String stock_code) {
        if (null != dataset) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * The getters read columns the setters never write, such as entrust_no, so on a request built
     * locally they return whatever getString yields for a missing column.
     */
    public String getEntrustNo() {
        if (null != dataset) {
            return dataset.getString("entrust_no");
        }
        // Returns "" instead of null when no dataset exists, so callers can use the result
        // directly in string operations.
        return "";
    }

    public String getEntrustTime() {
        if (null != dataset) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    public String getInitDate() {
        if (null != dataset) {
            return dataset.getString("init_date");
        }
        return "";
    }


}
