/*
 * Queries entrusts under function 9018. The setters write filters into the single row that the
 * first setter creates: action, exchange type, position string, refpreapply id, status and type,
 * ref term, ref type, request number and stock code. The getters read batch, branch, amount,
 * balance, date, time, rate, operator and account columns as strings, returning "" when dataset is
 * null. Several columns, such as refpreapply_status, ref_term and stock_code, are both written and
 * read through the same dataset. The client id and fund account getters override inherited ones to
 * read from it.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *
 * 融资约定委托查询
 */
public class RefinanceConventionEntrustQuery extends MarginTradePacket {

    //功能号
    public final static int functionId = 9018;

    /**
     * Function id 9018 is set after the superclass has taken the bytes. Change it only together
     * with functionId and the no-argument constructor.
     */
    public RefinanceConventionEntrustQuery(byte[] srcBytes) {
        super(srcBytes);
        setFunctionId(9018);

    }

    public RefinanceConventionEntrustQuery() {
        super(9018);
    }


    /**
     * Does nothing when dataset is null. Otherwise it adds action_in and writes it into the
     * existing row, or into a new one if the dataset is empty.
     */
    public void setActionIn(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("action_in");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("action_in", value);

        }

    }


    @Override
    public void setExchangeType(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("exchange_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("exchange_type", value);

        }

    }


    public void setPositionStr(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("position_str");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("position_str", value);

        }

    }


    public void setRefpreapplyId(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("refpreapply_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("refpreapply_id", value);

        }

    }


    /**
     * Writes refpreapply_status, which getRefpreapplyStatus later reads from the same column.
     */
    public void setRefpreapplyStatus(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("refpreapply_status");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("refpreapply_status", value);

        }

    }


    public void setRefpreapplyType(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("refpreapply_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("refpreapply_type", value);

        }

    }


    public void setRefTerm(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("ref_term");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("ref_term", value);

        }

    }


    public void setRefType(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("ref_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("ref_type", value);

        }

    }


    /**
     * Like the other setters, this appends no row when one already exists, so request_num shares
     * the row with every other filter.
     */
    public void setRequestNum(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("request_num");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("request_num", value);

        }

    }


    public void setStockCode(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("stock_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_code", value);

        }

    }




    /**
     * Each getter reads a single column as text. Nothing here combines or converts columns.
     */
    public String getBatchNo() {
        return dataset != null ? dataset.getString("batch_no"):"";
    }


    public String getBranchNo() {
        return dataset != null ? dataset.getString("branch_no"):"";
    }


    public String getBusinessAmount() {
        return dataset != null ? dataset.getString("business_amount"):"";
    }


    public String getBusinessBalance() {
        return dataset != null ? dataset.getString("business_balance"):"";
    }


    public String getCancelFlag() {
        return dataset != null ? dataset.getString("cancel_flag"):"";
    }


    /**
     * Overrides the inherited getter so client_id comes from this dataset, giving "" when there is
     * none.
     */
    @Override
    public String getClientId() {
        return dataset != null ? dataset.getString("client_id"):"";
    }


    /**
     * Date and time are separate columns. Callers who need one timestamp must join them
     * themselves.
     */
    public String getCurrDate() {
        return dataset != null ? dataset.getString("curr_date"):"";
    }


    public String getCurrTime() {
        return dataset != null ? dataset.getString("curr_time"):"";
    }


    /**
     * start_date and end_date are read independently, and their order is not checked here.
     */
    public String getEndDate() {
        return dataset != null ? dataset.getString("end_date"):"";
    }


    /**
     * Entrust and business amounts are separate text columns. Parse them before comparing, since
     * "9" > "10" holds as strings but not as numbers.
     */
    public String getEntrustAmount() {
        return dataset != null ? dataset.getString("entrust_amount"):"";
    }


    public String getEntrustBalance() {
        return dataset != null ? dataset.getString("entrust_balance"):"";
    }


    public String getExchangeType() {
        return dataset != null ? dataset.getString("exchange_type"):"";
    }


    /**
     * Reads fund_account from this dataset instead of using the inherited getter, with the same ""
     * fallback.
     */
    @Override
    public String getFundAccount() {
        return dataset != null ? dataset.getString("fund_account"):"";
    }


    public String getInitDate() {
        return dataset != null ? dataset.getString("init_date"):"";
    }


    public String getMoneyType() {
        return dataset != null ? dataset.getString("money_type"):"";
    }


    public String getOpBranchNo() {
        return dataset != null ? dataset.getString("op_branch_no"):"";
    }


    public String getOpEntrustWay() {
        return dataset != null ? dataset.getString("op_entrust_way"):"";
    }


    public String getOpStation() {
        return dataset != null ? dataset.getString("op_station"):"";
    }


    public String getPositionStr() {
        return dataset != null ? dataset.getString("position_str"):"";
    }


    public String getReffareType() {
        return dataset != null ? dataset.getString("reffare_type"):"";
    }


    public String getRefoccupedRate() {
        return dataset != null ? dataset.getString("refoccuped_rate"):"";
    }


    public String getRefpreapplyId() {
        return dataset != null ? dataset.getString("refpreapply_id"):"";
    }


    /**
     * refpreapply_mode has no setter in this class and is only read here.
     */
    public String getRefpreapplyMode() {
        return dataset != null ? dataset.getString("refpreapply_mode"):"";
    }


    public String getRefpreapplyStatus() {
        return dataset != null ? dataset.getString("refpreapply_status"):"";
    }


    public String getRefpreapplyType() {
        return dataset != null ? dataset.getString("refpreapply_type"):"";
    }


    public String getRefpreendRate() {
        return dataset != null ? dataset.getString("refpreend_rate"):"";
    }


    public String getRefTerm() {
        return dataset != null ? dataset.getString("ref_term"):"";
    }


    public String getRefType() {
        return dataset != null ? dataset.getString("ref_type"):"";
    }


    public String getRefusedRate() {
        return dataset != null ? dataset.getString("refused_rate"):"";
    }


    public String getRemark() {
        return dataset != null ? dataset.getString("remark"):"";
    }


    public String getStartDate() {
        return dataset != null ? dataset.getString("start_date"):"";
    }


    public String getStockAccount() {
        return dataset != null ? dataset.getString("stock_account"):"";
    }


    public String getStockCode() {
        return dataset != null ? dataset.getString("stock_code"):"";
    }


    public String getStockName() {
        return dataset != null ? dataset.getString("stock_name"):"";
    }


    /**
     * stock_type has no matching setter here.
     */
    public String getStockType() {
        return dataset != null ? dataset.getString("stock_type"):"";
    }



}
