/*
 * Queries contracts under function 9019. The setters write identifier filters, contract and ref
 * type filters, ref term, stock code, exchange type, a position string and a request number. All
 * of them go into the single row created by whichever setter runs first. The getters read contract
 * amounts, balances, interest, rates, dates, status and account data as strings from the same
 * inherited dataset, returning "" when it is null. The getters for client id and fund account
 * override inherited ones so that they read this dataset's columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *
 * 融资约定合约查询
 */
public class RefinanceConventionContractQuery extends MarginTradePacket {

    //功能号
    public final static int functionId = 9019;

    /**
     * The function id is set to 9019 after the superclass has taken the bytes. It must match
     * functionId and the value in the other constructor.
     */
    public RefinanceConventionContractQuery(byte[] srcBytes) {
        super(srcBytes);
        setFunctionId(9019);

    }

    public RefinanceConventionContractQuery() {
        super(9019);
    }


    /**
     * The first setter called on an empty dataset creates the only row, and every later setter
     * writes into it, so all filters go into the same row.
     */
    public void setCashcompactId(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("cashcompact_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("cashcompact_id", value);

        }

    }


    /**
     * Overridden so exchange type is written with the same column-and-row step as the other
     * filters here.
     */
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


    public void setRefcompactType(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("refcompact_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("refcompact_type", value);

        }

    }


    /**
     * refpreapply_id is written here and read back by getRefpreapplyId from the same column.
     */
    public void setRefpreapplyId(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("refpreapply_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("refpreapply_id", value);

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




    public String getBranchNo() {
        return dataset != null ? dataset.getString("branch_no"):"";
    }


    public String getCashcompactId() {
        return dataset != null ? dataset.getString("cashcompact_id"):"";
    }


    public String getCashgroupProp() {
        return dataset != null ? dataset.getString("cashgroup_prop"):"";
    }


    /**
     * Overrides the inherited getter so client_id is read from this object's dataset, giving ""
     * when there is none.
     */
    @Override
    public String getClientId() {
        return dataset != null ? dataset.getString("client_id"):"";
    }


    /**
     * Amount and balance columns are returned as text and are not parsed here.
     */
    public String getCompactAmount() {
        return dataset != null ? dataset.getString("compact_amount"):"";
    }


    public String getCompactBalance() {
        return dataset != null ? dataset.getString("compact_balance"):"";
    }


    public String getCompactInterest() {
        return dataset != null ? dataset.getString("compact_interest"):"";
    }


    public String getCreateDate() {
        return dataset != null ? dataset.getString("create_date"):"";
    }


    public String getExchangeType() {
        return dataset != null ? dataset.getString("exchange_type"):"";
    }


    /**
     * Reads fund_account from this object's dataset instead of using the inherited lookup, with
     * the same "" fallback.
     */
    @Override
    public String getFundAccount() {
        return dataset != null ? dataset.getString("fund_account"):"";
    }


    public String getLastPrice() {
        return dataset != null ? dataset.getString("last_price"):"";
    }


    public String getMoneyType() {
        return dataset != null ? dataset.getString("money_type"):"";
    }


    /**
     * orig_cashcompact_id is a different column from cashcompact_id, and each getter reads only
     * its own.
     */
    public String getOrigCashcompactId() {
        return dataset != null ? dataset.getString("orig_cashcompact_id"):"";
    }


    public String getPositionStr() {
        return dataset != null ? dataset.getString("position_str"):"";
    }


    public String getPostponeTimes() {
        return dataset != null ? dataset.getString("postpone_times"):"";
    }


    public String getPreFine() {
        return dataset != null ? dataset.getString("pre_fine"):"";
    }


    public String getPreInterest() {
        return dataset != null ? dataset.getString("pre_interest"):"";
    }


    /**
     * These amounts are text, so they must be parsed before any arithmetic. For example, "100" +
     * "20" yields "10020", not 120.
     */
    public String getRealBuyAmount() {
        return dataset != null ? dataset.getString("real_buy_amount"):"";
    }


    public String getRefcompactStatus() {
        return dataset != null ? dataset.getString("refcompact_status"):"";
    }


    public String getRefcompactType() {
        return dataset != null ? dataset.getString("refcompact_type"):"";
    }


    public String getReffareType() {
        return dataset != null ? dataset.getString("reffare_type"):"";
    }


    /**
     * Rates come back as unparsed strings. Treat "" as no dataset, not as a zero rate.
     */
    public String getRefoccupedRate() {
        return dataset != null ? dataset.getString("refoccuped_rate"):"";
    }


    public String getRefpreapplyId() {
        return dataset != null ? dataset.getString("refpreapply_id"):"";
    }


    public String getRefpreendRate() {
        return dataset != null ? dataset.getString("refpreend_rate"):"";
    }


    public String getRefsourceType() {
        return dataset != null ? dataset.getString("refsource_type"):"";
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


    public String getReturnAmount() {
        return dataset != null ? dataset.getString("return_amount"):"";
    }


    public String getReturnBalance() {
        return dataset != null ? dataset.getString("return_balance"):"";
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


    public String getStockType() {
        return dataset != null ? dataset.getString("stock_type"):"";
    }


    public String getUsedAmount() {
        return dataset != null ? dataset.getString("used_amount"):"";
    }


    public String getUsedBalance() {
        return dataset != null ? dataset.getString("used_balance"):"";
    }


    /**
     * valid_date is returned as stored, with no date parsing or formatting.
     */
    public String getValidDate() {
        return dataset != null ? dataset.getString("valid_date"):"";
    }



}
