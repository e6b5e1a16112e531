/*
 * Wraps a TradePacket tagged with FUNCTION_ID. Its seven setters write action_in, entrust_no,
 * exchange_type, position_str, request_num, stock_account and stock_code. Its getters read a wide
 * set of columns back as strings. Inputs share the single row created when the dataset is empty.
 * Several columns, including position_str, entrust_no, exchange_type and stock_code, appear both
 * as setter and getter columns. With a null dataset, setters write nothing and getters return
 * empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEntrustQuery extends TradePacket {
    public static final int FUNCTION_ID = 28519;

    // input
    public void setActionIn(String input) {
        if (dataset != null) {
            dataset.addColumn("action_in");
            // The first setter on an empty dataset appends the row; each later setter writes into
            // that same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", input);
        }
    }

    public void setEntrustNo(String input) {
        // Writes entrust_no, the column getEntrustNo reads, so the getter echoes it on a dataset
        // filled only by the setters.
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", input);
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

    public void setPositionStr(String input) {
        // Writes position_str, the same column getPositionStr reads.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", input);
        }
    }

    public void setRequestNum(String input) {
        // request_num is stored as a string, with no numeric limit enforced here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", input);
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
    public String getBackBalance() {
        if (dataset != null)
            return dataset.getString("back_balance");
        return "";
    }

    public String getBondTerm() {
        if (dataset != null)
            return dataset.getString("bond_term");
        return "";
    }

    public String getBranchNo() {
        if (dataset != null)
            return dataset.getString("branch_no");
        return "";
    }

    public String getCancelFlag() {
        if (dataset != null)
            return dataset.getString("cancel_flag");
        return "";
    }

    public String getCanPostponeFlag() {
        if (dataset != null)
            return dataset.getString("can_postpone_flag");
        return "";
    }

    @Override
    public String getClientId() {
        if (dataset != null)
            return dataset.getString("client_id");
        return "";
    }

    /**
     * The date is returned separately from curr_time, both as raw strings.
     */
    public String getCurrDate() {
        if (dataset != null)
            return dataset.getString("curr_date");
        return "";
    }

    public String getCurrTime() {
        if (dataset != null)
            return dataset.getString("curr_time");
        return "";
    }

    public String getDateBack() {
        if (dataset != null)
            return dataset.getString("date_back");
        return "";
    }

    public String getEntrustAmount() {
        if (dataset != null)
            return dataset.getString("entrust_amount");
        return "";
    }

    public String getEntrustBalance() {
        // Reads entrust_balance, the column that SZBjhgBuy, SZBjhgCashOrder and the early-back
        // packets write as input; here it is only read.
        if (dataset != null)
            return dataset.getString("entrust_balance");
        return "";
    }

    public String getEntrustBs() {
        if (dataset != null)
            return dataset.getString("entrust_bs");
        return "";
    }

    public String getEntrustDate() {
        if (dataset != null)
            return dataset.getString("entrust_date");
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null)
            return dataset.getString("entrust_no");
        return "";
    }

    public String getEntrustProp() {
        if (dataset != null)
            return dataset.getString("entrust_prop");
        return "";
    }

    public String getEntrustStatus() {
        if (dataset != null)
            return dataset.getString("entrust_status");
        return "";
    }

    public String getEntrustType() {
        if (dataset != null)
            return dataset.getString("entrust_type");
        return "";
    }

    public String getExchangeType() {
        if (dataset != null)
            return dataset.getString("exchange_type");
        return "";
    }

    public String getExpireYearRate() {
        if (dataset != null)
            return dataset.getString("expire_year_rate");
        return "";
    }

    @Override
    public String getFundAccount() {
        if (dataset != null)
            return dataset.getString("fund_account");
        return "";
    }

    public String getOpEntrustWay() {
        if (dataset != null)
            return dataset.getString("op_entrust_way");
        return "";
    }

    public String getPositionStr() {
        // Returns whatever position_str holds: after setPositionStr on an input-only dataset it is
        // the value set, otherwise the column's current content.
        if (dataset != null)
            return dataset.getString("position_str");
        return "";
    }

    public String getPreendYearRate() {
        if (dataset != null)
            return dataset.getString("preend_year_rate");
        return "";
    }

    public String getProdName() {
        if (dataset != null)
            return dataset.getString("prod_name");
        return "";
    }

    public String getRemark() {
        if (dataset != null)
            return dataset.getString("remark");
        return "";
    }

    public String getReportTime() {
        if (dataset != null)
            return dataset.getString("report_time");
        return "";
    }

    public String getStockAccount() {
        if (dataset != null)
            return dataset.getString("stock_account");
        return "";
    }

    public String getStockCode() {
        // Reads stock_code, the column setStockCode writes.
        if (dataset != null)
            return dataset.getString("stock_code");
        return "";
    }

    public String getStockName() {
        if (dataset != null)
            return dataset.getString("stock_name");
        return "";
    }

    public SZBjhgEntrustQuery(byte[] b) {
        // super(b) runs first, then FUNCTION_ID is applied through setFunctionId.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgEntrustQuery() {
        // Passes FUNCTION_ID directly to the superclass constructor.
        super(FUNCTION_ID);
    }

}
