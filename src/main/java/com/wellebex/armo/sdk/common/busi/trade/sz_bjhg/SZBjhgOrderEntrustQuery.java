/*
 * Wraps a TradePacket tagged with function code 28512 whose setters place filters such as deal
 * status, entrust number, query type and stock code into the inherited dataset, and whose getters
 * read result columns back. Every setter follows one sequence: skip when there is no dataset, add
 * the column, append a row only if the dataset is empty, then write the string. Getters each read
 * one named column. deal_status, entrust_no, exchange_type, position_str, stock_account and
 * stock_code have both a setter and a getter here; the rest are only read. A missing dataset makes
 * every getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*深圳逆回购委托查询*/
public class SZBjhgOrderEntrustQuery extends TradePacket {
    /**
     * Given to TradePacket by the empty constructor and re-applied by the byte constructor after
     * super(pData), so both routes end with this id.
     */
    public static final int functionCode = 28512;

    /**
     * The superclass must consume pData first, and setting the id after it leaves this class's
     * code as the last value assigned.
     */
    public SZBjhgOrderEntrustQuery(byte[] pData) {
        super(pData);
        setFunctionId(functionCode);
    }

    public SZBjhgOrderEntrustQuery() {
        super(functionCode);
    }

    /*委托处理状态*/
    public void setDealStatus(String anValue) {
        // Returns without effect when the dataset is null, so a filter set on such a packet is
        // lost without notice.
        if (dataset != null) {
            dataset.addColumn("deal_status");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // getDealStatus reads the same deal_status column, so the filter and the reported
            // status share one key.
            dataset.updateString("deal_status", anValue);
        }
    }

    /*委托编号*/
    public void setEntrustNo(String anValue) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // Entrust numbers are kept as strings; no numeric conversion happens in this setter.
            dataset.updateString("entrust_no", anValue);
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

    /*查询类型*/
    public void setQueryType(String anValue) {
        if (dataset != null) {
            dataset.addColumn("query_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // query_type has no getter in this class; the value only travels with the request.
            dataset.updateString("query_type", anValue);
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

    /*逆回购期限*/
    public String getBondTerm() {
        if (dataset != null) {
            // bond_term is result-only here; callers that need it as a number must parse the
            // returned text and handle the empty-string fallback first.
            return dataset.getString("bond_term");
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

    /*客户代码*/
    @Override
    public String getClientId() {
        // Overrides the inherited getter to read client_id from the dataset, returning an empty
        // string rather than calling the superclass when the dataset is null.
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

    /*回购返回到账日期*/
    public String getDateBack() {
        // date_back and orig_entrust_date are read independently of entrust_date; nothing here
        // derives one date from another.
        if (dataset != null) {
            return dataset.getString("date_back");
        }

        return "";
    }

    /*委托处理状态*/
    public String getDealStatus() {
        if (dataset != null) {
            return dataset.getString("deal_status");
        }

        return "";
    }

    /*委托数量*/
    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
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

    /*委托方向*/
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

    /*交易市场*/
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }

        return "";
    }

    /*资金账号*/
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }

        return "";
    }

    /*关联申报编号*/
    public String getJoinReportNo() {
        // join_report_no is read as plain text from its own column; no link to entrust_no is
        // checked here.
        if (dataset != null) {
            return dataset.getString("join_report_no");
        }

        return "";
    }

    /*原委托日期*/
    public String getOrigEntrustDate() {
        if (dataset != null) {
            return dataset.getString("orig_entrust_date");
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

    /*备注*/
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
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

    /*证券名称*/
    public String getStockName() {
        if (dataset != null) {
            // This class keeps no copies of fields, so each getter call, this one included, goes
            // to the dataset.
            return dataset.getString("stock_name");
        }

        return "";
    }
}
