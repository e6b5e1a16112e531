/*
 * Builds a query packet under FUNCTION_ID and reads its reply. Setters write fields such as
 * entrust_no, position_str, request_num, query_mode, query_type and stock_account into the
 * inherited dataset. Getters read reply columns such as entrust_status, report_time and
 * withdraw_flag. Each setter follows one pattern: it does nothing when the dataset is null,
 * otherwise it adds its column, appends a row only if none exists, then writes the value. On an
 * empty packet, any sequence of setter calls therefore creates exactly one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseWeituoQuery extends TradePacket {
    /**
     * Passed to the superclass by the no-argument constructor, and set again after super(buf) in
     * the byte constructor.
     */
    public static final int FUNCTION_ID = 7787;

    /**
     * Wraps received bytes, then calls setFunctionId so the packet carries FUNCTION_ID after the
     * superclass constructor has finished.
     */
    public RepurchaseWeituoQuery(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public RepurchaseWeituoQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Example on a fresh packet: setEntrustNo("12") finds 0 rows, appends one and writes
     * entrust_no. A following setStockCode finds 1 row, appends nothing and only writes
     * stock_code.
     */
    public void setEntrustNo(String entrustNo) {
        if(this.dataset != null) {
            this.dataset.addColumn("entrust_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_no", entrustNo);
        }
    }

    /**
     * Replaces the inherited setter so the value goes into this packet's exchange_type column
     * through the same add-column, one-row pattern. With a null dataset it is a silent no-op.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if(this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * No value is checked or trimmed here; null or empty input is handed to updateString exactly
     * as given.
     */
    public void setPositionStr(String positionStr) {
        if(this.dataset != null) {
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("position_str", positionStr);
        }
    }

    public void setQueryMode(String queryMode) {
        if(this.dataset != null) {
            this.dataset.addColumn("query_mode");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("query_mode", queryMode);
        }
    }

    public void setQueryType(String queryType) {
        if(this.dataset != null) {
            this.dataset.addColumn("query_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("query_type", queryType);
        }
    }

    /**
     * The count arrives as a String and is written as text, so no numeric range is enforced by
     * this setter.
     */
    public void setRequestNum(String requestNum) {
        if(this.dataset != null) {
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("request_num", requestNum);
        }
    }

    public void setStockAccount(String stockAccount) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("stock_account", stockAccount);
        }
    }

    public void setStockCode(String stockCode) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("stock_code", stockCode);
        }
    }

    /**
     * Each getter returns dataset.getString for its column, or "" when there is no dataset. An
     * empty result alone therefore does not show whether the dataset was missing or the column
     * value was empty.
     */
    public String getBackBalance() {
        return this.dataset != null?this.dataset.getString("back_balance"):"";
    }

    public String getBranchNo() {
        return this.dataset != null?this.dataset.getString("branch_no"):"";
    }

    public String getBsName() {
        return this.dataset != null?this.dataset.getString("bs_name"):"";
    }

    /**
     * Overrides the inherited accessor to read client_id from this packet's dataset, returning ""
     * when that dataset is null.
     */
    @Override
    public String getClientId() {
        return this.dataset != null?this.dataset.getString("client_id"):"";
    }

    public String getContractId() {
        return this.dataset != null?this.dataset.getString("contract_id"):"";
    }

    public String getCurrDate() {
        return this.dataset != null?this.dataset.getString("curr_date"):"";
    }

    public String getCurrTime() {
        return this.dataset != null?this.dataset.getString("curr_time"):"";
    }

    public String getDateBack() {
        return this.dataset != null?this.dataset.getString("date_back"):"";
    }

    public String getEntrustAmount() {
        return this.dataset != null?this.dataset.getString("entrust_amount"):"";
    }

    public String getEntrustBalance() {
        return this.dataset != null?this.dataset.getString("entrust_balance"):"";
    }

    public String getEntrustBs() {
        return this.dataset != null?this.dataset.getString("entrust_bs"):"";
    }

    /**
     * Reads the same entrust_no column name that setEntrustNo writes.
     */
    public String getEntrustNo() {
        return this.dataset != null?this.dataset.getString("entrust_no"):"";
    }

    public String getEntrustProp() {
        return this.dataset != null?this.dataset.getString("entrust_prop"):"";
    }

    public String getEntrustStatus() {
        return this.dataset != null?this.dataset.getString("entrust_status"):"";
    }

    public String getEntrustType() {
        return this.dataset != null?this.dataset.getString("entrust_type"):"";
    }

    public String getEntrustWay() {
        return this.dataset != null?this.dataset.getString("entrust_way"):"";
    }

    public String getEntrustWayName() {
        return this.dataset != null?this.dataset.getString("entrust_way_name"):"";
    }

    public String getExchangeType() {
        return this.dataset != null?this.dataset.getString("exchange_type"):"";
    }

    /**
     * Overrides the inherited accessor to read fund_account from this packet's dataset, with ""
     * when it is null.
     */
    @Override
    public String getFundAccount() {
        return this.dataset != null?this.dataset.getString("fund_account"):"";
    }

    public String getInitDate() {
        return this.dataset != null?this.dataset.getString("init_date"):"";
    }

    public String getPositionStr() {
        return this.dataset != null?this.dataset.getString("position_str"):"";
    }

    public String getPropName() {
        return this.dataset != null?this.dataset.getString("prop_name"):"";
    }

    public String getReportId() {
        return this.dataset != null?this.dataset.getString("report_id"):"";
    }

    public String getReportTime() {
        return this.dataset != null?this.dataset.getString("report_time"):"";
    }

    public String getStatusName() {
        return this.dataset != null?this.dataset.getString("status_name"):"";
    }

    public String getStockAccount() {
        return this.dataset != null?this.dataset.getString("stock_account"):"";
    }

    public String getStockCode() {
        return this.dataset != null?this.dataset.getString("stock_code"):"";
    }

    public String getStockName() {
        return this.dataset != null?this.dataset.getString("stock_name"):"";
    }

    public String getTypeName() {
        return this.dataset != null?this.dataset.getString("type_name"):"";
    }

    /**
     * Returns the flag as raw text; callers compare or parse it themselves.
     */
    public String getWithdrawFlag() {
        return this.dataset != null?this.dataset.getString("withdraw_flag"):"";
    }
}
