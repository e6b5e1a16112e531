/*
 * Wraps a TradePacket tagged with FUNCTION_ID. Its inputs are exchange_type and stock_code, and
 * its getters read back many attributes: dates and date flags, buy unit and flag, balance limits,
 * year rates and quota. Inputs go into one dataset row, which the first setter creates if none
 * exists. Every getter returns the raw column string, or an empty string when dataset is null, so
 * numbers and flags must be parsed by the caller.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCodeQuery extends TradePacket {
    public static final int FUNCTION_ID = 28516;

    // input
    @Override
    public void setExchangeType(String input) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // The row is appended only when the dataset is empty, so setStockCode and
            // setExchangeType write into the same row in either order.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", input);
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
    public String getAppTermDateFlag() {
        // Reads appterm_date_flag, whose spelling differs from the method name.
        if (dataset != null)
            return dataset.getString("appterm_date_flag");
        return "";
    }

    public String getBeginDate() {
        if (dataset != null)
            return dataset.getString("begin_date");
        return "";
    }

    public String getBondTerm() {
        if (dataset != null)
            return dataset.getString("bond_term");
        return "";
    }

    public String getBuyFlag() {
        if (dataset != null)
            return dataset.getString("buy_flag");
        return "";
    }

    public String getBuyUnit() {
        // buy_unit is returned as text, so a caller that needs a number must parse it.
        if (dataset != null)
            return dataset.getString("buy_unit");
        return "";
    }

    public String getCodePostponeFlag() {
        if (dataset != null)
            return dataset.getString("code_postpone_flag");
        return "";
    }

    public String getComponentCode() {
        if (dataset != null)
            return dataset.getString("component_code");
        return "";
    }

    public String getComponentName() {
        if (dataset != null)
            return dataset.getString("component_name");
        return "";
    }

    public String getCtsPublicFlag() {
        // Reads ctspublic_flag, which has no underscore after cts.
        if (dataset != null)
            return dataset.getString("ctspublic_flag");
        return "";
    }

    public String getDefaultFlag() {
        if (dataset != null)
            return dataset.getString("default_flag");
        return "";
    }

    public String getEnableQuota() {
        if (dataset != null)
            return dataset.getString("enable_quota");
        return "";
    }

    public String getEndDate() {
        if (dataset != null)
            return dataset.getString("end_date");
        return "";
    }

    public String getEndDateFlag() {
        if (dataset != null)
            return dataset.getString("end_date_flag");
        return "";
    }

    public String getExchangeType() {
        // Reads exchange_type, the column setExchangeType writes. On a dataset filled only by the
        // setters, it echoes the input.
        if (dataset != null)
            return dataset.getString("exchange_type");
        return "";
    }

    public String getExpireYearRate() {
        // expire_year_rate and preend_year_rate are separate columns, read by this getter and
        // getPreendYearRate.
        if (dataset != null)
            return dataset.getString("expire_year_rate");
        return "";
    }

    public String getHighBalance() {
        // Returns high_balance unchanged; getLowBalance reads the matching low_balance column
        // separately.
        if (dataset != null)
            return dataset.getString("high_balance");
        return "";
    }

    public String getInitDate() {
        if (dataset != null)
            return dataset.getString("init_date");
        return "";
    }

    public String getLowBalance() {
        if (dataset != null)
            return dataset.getString("low_balance");
        return "";
    }

    public String getPreendYearRate() {
        if (dataset != null)
            return dataset.getString("preend_year_rate");
        return "";
    }

    public String getStockCode() {
        // Like getExchangeType, reads back the column its setter writes.
        if (dataset != null)
            return dataset.getString("stock_code");
        return "";
    }

    public String getStockName() {
        if (dataset != null)
            return dataset.getString("stock_name");
        return "";
    }

    public SZBjhgCodeQuery(byte[] b) {
        // The id is set only after super(b) has run.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgCodeQuery() {
        super(FUNCTION_ID);
    }

}
