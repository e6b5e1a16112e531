/*
 * Wraps a TradePacket tagged with function code 28515, using its inherited dataset of named string
 * columns: setters write request fields into it and getters read result fields out of it. Both
 * constructors fix the function id: one starts empty and one starts from a received byte array.
 * Each setter adds its column, appends a row only when the dataset has none, then writes the
 * value. So setters may be called in any order after construction, and the first one to run
 * creates the row. Several getters read columns that no setter here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*深圳逆回购历史代码查询*/
public class SZBjhgHisCodeQuery extends TradePacket {
    /**
     * Passed to the no-argument superclass constructor and to setFunctionId after super(pData), so
     * both construction paths carry the same id; changing it changes the id of every packet this
     * class builds.
     */
    public static final int functionCode = 28515;

    /**
     * Builds the packet from raw bytes; super(pData) must run first as Java requires, and
     * setFunctionId afterwards stamps this class's code, so it is the last id assigned however the
     * bytes were handled.
     */
    public SZBjhgHisCodeQuery(byte[] pData) {
        super(pData);
        setFunctionId(functionCode);
    }

    /**
     * Starts a fresh request; the dataset comes from TradePacket(int), and every setter below does
     * nothing if that dataset is null.
     */
    public SZBjhgHisCodeQuery() {
        super(functionCode);
    }

    /*开始日期*/
    public void setBeginDate(String anValue) {
        // With no dataset the setter returns at once, so the value is dropped without any
        // exception.
        if (dataset != null) {
            // The column is named before it is filled, because updateString below addresses the
            // value by this same name.
            dataset.addColumn("begin_date");

            // Only an empty dataset gets a new row, so calling several setters, or one setter
            // twice, appends at most one row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The string is stored as given with no format check, so the caller must supply the
            // text in the layout the receiver expects.
            dataset.updateString("begin_date", anValue);
        }
    }

    /*结束日期*/
    public void setEndDate(String anValue) {
        if (dataset != null) {
            dataset.addColumn("end_date");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("end_date", anValue);
        }
    }

    /*交易市场*/
    @Override
    public void setExchangeType(String anValue) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", anValue);
        }
    }

    /*定位串*/
    public void setPositionStr(String anValue) {
        if (dataset != null) {
            dataset.addColumn("position_str");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("position_str", anValue);
        }
    }

    /*请求数*/
    public void setRequestNum(String anValue) {
        if (dataset != null) {
            dataset.addColumn("request_num");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The count travels as text: setRequestNum("50") stores the string "50", and a
            // non-numeric value is accepted here just the same.
            dataset.updateString("request_num", anValue);
        }
    }

    /*股东账号*/
    public void setStockAccount(String anValue) {
        if (dataset != null) {
            dataset.addColumn("stock_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", anValue);
        }
    }

    /*证券代码*/
    public void setStockCode(String anValue) {
        if (dataset != null) {
            dataset.addColumn("stock_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_code", anValue);
        }
    }

    /*开始日期*/
    public String getBeginDate() {
        if (dataset != null) {
            return dataset.getString("begin_date");
        }

        // An empty string, not null, stands for a missing dataset, so callers cannot tell it apart
        // from a field that is present but blank.
        return "";
    }

    /*逆回购期限*/
    public String getBondTerm() {
        if (dataset != null) {
            // No setter in this class writes bond_term, so its value can only come from the bytes
            // the packet was built from or from code outside this class.
            return dataset.getString("bond_term");
        }

        return "";
    }

    /*买入基本单位*/
    public String getBuyUnit() {
        if (dataset != null) {
            return dataset.getString("buy_unit");
        }

        return "";
    }

    /*组件证券代码*/
    public String getComponentCode() {
        if (dataset != null) {
            return dataset.getString("component_code");
        }

        return "";
    }

    /*证券名称*/
    public String getComponentName() {
        if (dataset != null) {
            return dataset.getString("component_name");
        }

        return "";
    }

    /**
     * The column name is passed to getString as written; no setter here fills ctspublic_flag.
     */
    public String getCtspublicFlag() {
        if (dataset != null) {
            return dataset.getString("ctspublic_flag");
        }

        return "";
    }

    /*默认标志*/
    public String getDefaultFlag() {
        if (dataset != null) {
            return dataset.getString("default_flag");
        }

        return "";
    }

    public String getEnableQuota() {
        if (dataset != null) {
            return dataset.getString("enable_quota");
        }

        return "";
    }

    /*结束日期*/
    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
        }

        return "";
    }

    /*交易市场*/
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }

        return "";
    }

    /*预计到期年化收益率*/
    public String getExpireYearRate() {
        if (dataset != null) {
            return dataset.getString("expire_year_rate");
        }

        return "";
    }

    /**
     * high_balance and low_balance are read independently as strings; nothing here compares them
     * or converts them to numbers.
     */
    public String getHighBalance() {
        if (dataset != null) {
            return dataset.getString("high_balance");
        }

        return "";
    }

    /*初始日期*/
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }

        return "";
    }

    public String getLowBalance() {
        if (dataset != null) {
            return dataset.getString("low_balance");
        }

        return "";
    }

    /*定位串*/
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }

        return "";
    }

    public String getPreendYearRate() {
        if (dataset != null) {
            return dataset.getString("preend_year_rate");
        }

        return "";
    }

    /*实际限额*/
    public String getQrpActualQuota() {
        if (dataset != null) {
            return dataset.getString("qrp_actual_quota");
        }

        return "";
    }

    /*批准限额*/
    public String getQrpApprovQuota() {
        if (dataset != null) {
            return dataset.getString("qrp_approv_quota");
        }

        return "";
    }

    /*买入金额*/
    public String getQrpBuyBalance() {
        if (dataset != null) {
            return dataset.getString("qrp_buy_balance");
        }

        return "";
    }

    /*待到期余额*/
    public String getQrpDueBalance() {
        if (dataset != null) {
            return dataset.getString("qrp_due_balance");
        }

        return "";
    }

    /*大额委托基准金额*/
    public String getQrpHugeBalance() {
        if (dataset != null) {
            return dataset.getString("qrp_huge_balance");
        }

        return "";
    }

    /*大额委托比例*/
    public String getQrpHugeRatio() {
        if (dataset != null) {
            return dataset.getString("qrp_huge_ratio");
        }

        return "";
    }

    /*质押金额*/
    public String getQrpImpawnBalance() {
        if (dataset != null) {
            return dataset.getString("qrp_impawn_balance");
        }

        return "";
    }

    /*期限金额*/
    public String getQrpTermBalance() {
        if (dataset != null) {
            return dataset.getString("qrp_term_balance");
        }

        return "";
    }

    /*未到期余额*/
    public String getQrpUndueBalance() {
        if (dataset != null) {
            return dataset.getString("qrp_undue_balance");
        }

        return "";
    }

    /*证券代码*/
    public String getStockCode() {
        // Shares the stock_code column with setStockCode, so the two read and write the same
        // field.
        if (dataset != null) {
            return dataset.getString("stock_code");
        }

        return "";
    }

    /*证券名称*/
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }

        return "";
    }
}
