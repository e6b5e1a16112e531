/*
 * Builds the packet for function id 9125 and reads its results, with all values kept in the
 * inherited dataset. Setters write exchange_type, option_account, position_str, request_num and
 * stock_code into that dataset, and getters read result columns such as settle_amount, init_date
 * and stock_type back out of it. Every setter and getter first checks that dataset is non-null: on
 * a null dataset setters do nothing and getters return an empty string. The first setter called on
 * an empty dataset appends a row, and later setters see a non-zero row count and append none.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionExeDeliveryQuery extends OptionTradePacket {
    public static final int FUNCTION_ID = 9125;

    /**
     * Hands the received bytes to the parent first, and calls setFunctionId only after super(buff)
     * returns, so FUNCTION_ID is the last id this constructor assigns.
     */
    public OptionExeDeliveryQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds the packet from FUNCTION_ID alone rather than from a buffer; the setters below then
     * fill its dataset.
     */
    public OptionExeDeliveryQuery() {
        super(FUNCTION_ID);
    }

    @Override
    public void setExchangeType(String exchange_type) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    public void setOptionAccount(String option_account) {
        if (dataset != null) {
            dataset.addColumn("option_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_account", option_account);
        }
    }

    public void setPositionStr(String position_str) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    public void setRequestNum(String request_num) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    public void setStockCode(String stock_code) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * Overrides the inherited accessor so that fund_account is read from this packet's dataset.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getOptionAccount() {
        if (dataset != null) {
            return dataset.getString("option_account");
        }
        return "";
    }

    /**
     * Reads the same position_str column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getSettleAmount() {
        if (dataset != null) {
            return dataset.getString("settle_amount");
        }
        return "";
    }

    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    public String getStockType() {
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }
}
