/*
 * Wraps a TradePacket tagged with function code 28520. Six setters write request columns into the
 * inherited dataset, and the getters read result columns such as flags, dates, rates and serial
 * number back out. Setters share one sequence of null check, column registration, row creation
 * only on an empty dataset, and string write, so they can be called in any order after
 * construction. Getters return an empty string when no dataset exists. Only exchange_type,
 * position_str, stock_account and stock_code are both written and read here.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*深圳逆回购未完成委托查询*/
public class SZBjhgUnfinishQuery extends TradePacket {
    /**
     * Passed to TradePacket by the empty constructor and applied through setFunctionId by the byte
     * constructor.
     */
    public static final int functionCode = 28520;

    /**
     * Sets the id after super(pData) returns, so decoded packets still carry this class's code.
     */
    public SZBjhgUnfinishQuery(byte[] pData) {
        super(pData);
        setFunctionId(functionCode);
    }

    public SZBjhgUnfinishQuery() {
        super(functionCode);
    }

    /*受理方式*/
    public void setActionIn(String anValue) {
        // A null dataset turns the setter into a no-op; no exception tells the caller the value
        // was dropped.
        if (dataset != null) {
            dataset.addColumn("action_in");

            // Appends only into an empty dataset, so a packet that already holds rows, for example
            // one built from bytes, gets no extra row from this call.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("action_in", anValue);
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

            // Overrides the inherited setter to write exchange_type into the dataset like the
            // other request fields.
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

    /*提前购回标志*/
    public String getAdvanceBuyFlag() {
        // Flags come back as strings, and nothing here maps them, so comparing them requires the
        // caller to know the values.
        if (dataset != null) {
            return dataset.getString("advance_buy_flag");
        }

        return "";
    }

    public String getAppTermFlag() {
        if (dataset != null) {
            // The column read is appterm_flag, spelled differently from the method name, so a
            // search for app_term_flag will not find it.
            return dataset.getString("appterm_flag");
        }

        return "";
    }

    /*分支机构*/
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }

        return "";
    }

    /*可延期标志*/
    public String getCanPostponeFlag() {
        if (dataset != null) {
            return dataset.getString("can_postpone_flag");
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

    /*回购返回到账日期*/
    public String getDateBack() {
        if (dataset != null) {
            return dataset.getString("date_back");
        }

        return "";
    }

    /*委托金额*/
    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }

        return "";
    }

    /*委托日期*/
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }

        return "";
    }

    /*委托状态*/
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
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

    /*资金账号*/
    @Override
    public String getFundAccount() {
        // Reads fund_account from the dataset in place of the superclass getter, with an
        // empty-string fallback.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }

        return "";
    }

    /*定位串*/
    public String getPositionStr() {
        // Reads the column that setPositionStr writes, so a value taken from one result can be
        // handed unchanged to the setter of a new request.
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

    /*流水号*/
    public String getSerialNo() {
        // serial_no is result-only; this class never writes it.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }

        return "";
    }

    /*股东帐号*/
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }

        return "";
    }

    /*证券代码*/
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }

        return "";
    }
}
