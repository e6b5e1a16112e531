/*
 * Builds a redemption query for function id 28529 and reads back its result columns. The setters
 * write action, entrust number, exchange type, position string, query type, request count, account
 * and security code into one dataset row. The getters return branch, cancel flag, dates, times,
 * amounts, entrust fields, account and names. Every method checks the inherited dataset: setters
 * drop their value without one, and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能描述: 货币基金赎回查询
 */
public class FundMonetaryRedQueryPacket extends TradePacket {
    /**
     * Function id used by both constructors.
     */
    public static final int monetaryRedQueryFunctionId = 28529;

    public FundMonetaryRedQueryPacket(byte[] buffer) {
        // The buffer is handed to the superclass before the function id is set, so the id from
        // this class is the one applied last.
        super(buffer);
        setFunctionId(monetaryRedQueryFunctionId);
    }


    public FundMonetaryRedQueryPacket() {
        // Empty packet for this function id; request fields follow through the setters.
        super(monetaryRedQueryFunctionId);
    }

    /**
     * 设置业务操作
     */
    public void setActionIn(String action_in) {

        // Null dataset means the action value is silently ignored; the same holds for every setter
        // in this class.
        if (dataset != null) {
            dataset.addColumn("action_in");
            // The row is created only on the first setter call. Later calls, in any order,
            // overwrite or add columns in that one row rather than appending more rows.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", action_in);
        }
    }

    /**
     * 设置委托序号
     */
    public void setEntrustNo(String entrust_no) {

        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrust_no);
        }
    }

    /**
     * 设置交易市场代码
     */
    @Override
    public void setExchangeType(String exchange_type) {

        // This override writes exchange_type directly into this packet's dataset under the same
        // guard and single-row rule.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 设置定位串
     */
    public void setPositionStr(String position_str) {

        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 设置查询方式
     */
    public void setQueryType(String query_type) {

        // The query type is stored as an opaque string; this class does not check its value.
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", query_type);
        }
    }

    /**
     * 设置请求记录数
     */
    public void setRequestNum(String request_num) {

        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 设置股东帐户
     */
    public void setStockAccount(String stock_account) {

        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 设置证券代码
     */
    public void setStockCode(String stock_code) {

        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 获取营业部代码
     */
    public String getBranchNo() {

        // Getters begin. Each reads one named column, falling back to an empty string when no
        // dataset exists.
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }

    }

    /**
     * 获取委托是否可撤
     */
    public String getCancelFlag() {

        if (dataset != null) {
            return dataset.getString("cancel_flag");
        } else {
            return "";
        }

    }

    /**
     * 获取自然日期
     */
    public String getCurrDate() {

        if (dataset != null) {
            return dataset.getString("curr_date");
        } else {
            return "";
        }

    }

    /**
     * 获取自然时间
     */
    public String getCurrTime() {

        if (dataset != null) {
            return dataset.getString("curr_time");
        } else {
            return "";
        }

    }

    /**
     * 获取委托数量
     */
    public String getEntrustAmount() {

        if (dataset != null) {
            return dataset.getString("entrust_amount");
        } else {
            return "";
        }

    }

    /**
     * 获取委托金额
     */
    public String getEntrustBalance() {

        // Amount and balance values come back as strings, exactly as stored, with no numeric
        // conversion.
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        } else {
            return "";
        }

    }

    /**
     * 获取买卖标志
     */
    public String getEntrustBs() {

        if (dataset != null) {
            return dataset.getString("entrust_bs");
        } else {
            return "";
        }

    }

    /**
     * 获取委托序号
     */
    public String getEntrustNo() {

        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }

    }

    /**
     * 获取委托属性
     */
    public String getEntrustProp() {

        if (dataset != null) {
            return dataset.getString("entrust_prop");
        } else {
            return "";
        }

    }

    /**
     * 获取委托状态
     */
    public String getEntrustStatus() {

        if (dataset != null) {
            return dataset.getString("entrust_status");
        } else {
            return "";
        }

    }

    /**
     * 获取委托类别
     */
    public String getEntrustType() {

        if (dataset != null) {
            return dataset.getString("entrust_type");
        } else {
            return "";
        }

    }

    /**
     * 获取交易市场代码
     */
    public String getExchangeType() {

        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }

    }

    /**
     * 获取资金帐号
     */
    @Override
    public String getFundAccount() {

        // This override reads fund_account from the dataset, with the same empty-string default.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }

    }

    /**
     * 获取定位串
     */
    public String getPositionStr() {

        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }

    }

    /**
     * 获取申报时间
     */
    public String getReportTime() {

        if (dataset != null) {
            return dataset.getString("report_time");
        } else {
            return "";
        }

    }

    /**
     * 获取股东帐户
     */
    public String getStockAccount() {

        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }

    }

    /**
     * 获取证券代码
     */
    public String getStockCode() {

        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }

    }

    /**
     * 获取证券名称
     */
    public String getStockName() {

        // Last getter; returns an empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }

    }


}
