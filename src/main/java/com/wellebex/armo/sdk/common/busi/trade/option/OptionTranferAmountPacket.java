/*
 * Builds a request for function 9130 from account, seat, side, exchange and stock fields, and
 * reads back enable_amount and stock details by column name. Each setter writes into the inherited
 * dataset, and each getter reads from it. All of them check dataset for null first, so on a packet
 * without a dataset the setters are silent no-ops and the getters yield empty strings. Its setters
 * and getters are separate from those of OptionTranferPacket (9131), which takes the same account
 * and seat fields plus entrust_amount.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionTranferAmountPacket extends OptionTradePacket {

    /**
     * Sent by the no-argument constructor and applied again after parsing in the buffer
     * constructor, so both paths carry 9130.
     */
    public static final int FUNCTION_ID = 9130;

    // Wraps a received packet and tags it with this function id.
    public OptionTranferAmountPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Outgoing form; call the setters afterwards, in any order, since each one adds its own column
     * before writing.
     */
    public OptionTranferAmountPacket() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    public void setEntrustBs(String entrust_bs) {
        if (null != dataset) {
            dataset.addColumn("entrust_bs");
            // The row count check keeps every field in a single row. For example, setEntrustBs on
            // an empty dataset appends row one, and setSeatNo then sees one row and only adds its
            // column and value.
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
     * fund_account_comm and fund_account_opt are independent columns; setting one never fills the
     * other, so a request that needs both needs two calls.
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
     * Reads enable_amount as text; any numeric parsing is left to the caller, and an absent
     * dataset gives "" rather than a number.
     */
    public String getEnableAmount() {
        if (null != dataset) {
            return dataset.getString("enable_amount");
        }
        // The empty string here means no dataset, which callers cannot tell apart from a column
        // that holds an empty value.
        return "";
    }

    public String getExchangeType() {
        if (null != dataset) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getStockCode() {
        if (null != dataset) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    public String getStockName() {
        if (null != dataset) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    public String getStockType() {
        if (null != dataset) {
            return dataset.getString("stock_type");
        }
        return "";
    }


}
