/*
 * Wraps a TradePacket tagged with function code 28522 that pairs a small set of request fields
 * with a wider set of result fields in the inherited dataset. Requests are filled through setters
 * that each add their column, append a row only if none exists, and write a string. Construction
 * comes first, then the setters in any order. The getters, including the overridden client and
 * fund account readers, each fetch one column and yield an empty string when no dataset exists.
 * Most result columns, such as the entrust and business amounts, have no setter and are only read
 * here.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*深圳逆回购历史委托查询*/
public class SZBjhgHisEntrustQuery extends TradePacket {
    /**
     * Both constructors pass this value on, so every instance built here starts with the same
     * function id.
     */
    public static final int functionCode = 28522;

    /**
     * super(pData) runs before anything else and the function id is set only after it, so this
     * class's code is applied last.
     */
    public SZBjhgHisEntrustQuery(byte[] pData) {
        super(pData);
        setFunctionId(functionCode);
    }

    /**
     * Empty request path: no bytes are parsed and only the function code is handed to TradePacket.
     */
    public SZBjhgHisEntrustQuery() {
        super(functionCode);
    }

    /*开始日期*/
    public void setBeginDate(String anValue) {
        if (dataset != null) {
            dataset.addColumn("begin_date");

            // Guarding on the row count stops a second call, or a second setter, from appending
            // another row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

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
        // Overrides the inherited exchange type setter with the same column write used by the
        // other setters, so the value lands in the dataset's exchange_type column.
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

            // position_str is written as an opaque string, and getPositionStr reads the same
            // column, so a value read from one result can be passed unchanged into a later
            // request's setter.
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

    /*购回金额*/
    public String getBackBalance() {
        // Result-only field: nothing in this class writes back_balance, and the null-dataset
        // fallback is the same empty string every getter uses.
        if (dataset != null) {
            return dataset.getString("back_balance");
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

    /*成交金额*/
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }

        return "";
    }

    /*客户代码*/
    @Override
    public String getClientId() {
        // Overrides the inherited getter so the client id comes from the dataset's client_id
        // column; with no dataset it yields an empty string rather than deferring to the
        // superclass.
        if (dataset != null) {
            return dataset.getString("client_id");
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

    /*当前日期*/
    public String getCurrDate() {
        if (dataset != null) {
            return dataset.getString("curr_date");
        }

        return "";
    }

    /*当前时间*/
    public String getCurrTime() {
        if (dataset != null) {
            return dataset.getString("curr_time");
        }

        return "";
    }

    /*委托金额*/
    public String getEntrustBalance() {
        // Amounts such as entrust_balance arrive as strings, so any arithmetic needs the caller to
        // parse them and to handle an empty result first.
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }

        return "";
    }

    /*买卖方向*/
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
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

    /*委托编号*/
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }

        return "";
    }

    /*委托属性*/
    public String getEntrustProp() {
        if (dataset != null) {
            return dataset.getString("entrust_prop");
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

    /*委托类别*/
    public String getEntrustType() {
        if (dataset != null) {
            return dataset.getString("entrust_type");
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
        // Same override pattern as getClientId, reading fund_account; the superclass version is
        // never consulted.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }

        return "";
    }

    /*委托方式*/
    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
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

    /**
     * Read as-is from preend_year_rate; no setter fills it.
     */
    public String getPreendYearRate() {
        if (dataset != null) {
            return dataset.getString("preend_year_rate");
        }

        return "";
    }

    /*申报时间*/
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }

        return "";
    }

    /*股东帐号*/
    public String getStockAccount() {
        // stock_account is written by setStockAccount and read here under the same name.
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

    /*证券名称*/
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }

        return "";
    }
}
