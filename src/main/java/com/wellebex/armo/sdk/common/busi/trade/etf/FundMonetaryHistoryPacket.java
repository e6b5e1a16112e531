/*
 * Carries a history query for function id 28531. The setters put the request fields (begin and end
 * dates, position string, request count, account and security code) into one dataset row. The
 * getters read result columns such as branch, client, entrust, balance and time fields back out.
 * Each method checks the inherited dataset first: setters do nothing without one and getters
 * return an empty string. Fields like client_id, entrust_no or prev_balance have no setter here
 * and are only read.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能描述: 货币基金历史查询
 */
public class FundMonetaryHistoryPacket extends TradePacket {
    /**
     * Function id applied by both constructors, so a packet built from bytes or from scratch
     * carries the same id.
     */
    public static final int monetaryHistoryFunctionId = 28531;

    public FundMonetaryHistoryPacket(byte[] buffer) {
        // The superclass takes the buffer first; only then is this class's function id set on the
        // instance.
        super(buffer);
        setFunctionId(monetaryHistoryFunctionId);
    }


    public FundMonetaryHistoryPacket() {
        // Creates an empty packet for this function id, ready for the setters below.
        super(monetaryHistoryFunctionId);
    }

    /**
     * 设置开始日期
     */
    public void setBeginDate(String begin_date) {

        // The date is stored as a plain string. No format or ordering check is made, so an end
        // date earlier than the begin date reaches the dataset unchanged.
        if (dataset != null) {
            dataset.addColumn("begin_date");
            // Appending only when the row count is zero means every setter fills the same single
            // row. Calling setBeginDate then setEndDate leaves one row holding both columns.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 设置结束日期
     */
    public void setEndDate(String end_date) {

        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", end_date);
        }
    }

    /**
     * 设置定位串
     */
    public void setPositionStr(String position_str) {

        // position_str is written here and read back by getPositionStr under the same column name.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 设置请求记录数
     */
    public void setRequestNum(String request_num) {

        // The request count is a String; nothing here parses or bounds it.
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

        // Getters start here. Each returns the named column from the dataset, or an empty string
        // when no dataset exists.
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }

    }

    /**
     * 获取客户号
     */
    @Override
    public String getClientId() {

        // This override reads client_id from this packet's dataset and keeps the empty-string
        // default.
        if (dataset != null) {
            return dataset.getString("client_id");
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
     * 获取委托日期
     */
    public String getEntrustDate() {

        if (dataset != null) {
            return dataset.getString("entrust_date");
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
     * 获取委托价格
     */
    public String getEntrustPrice() {

        if (dataset != null) {
            return dataset.getString("entrust_price");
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
     * 获取委托时间
     */
    public String getEntrustTime() {

        if (dataset != null) {
            return dataset.getString("entrust_time");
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
     * 获取委托方式
     */
    public String getEntrustWay() {

        if (dataset != null) {
            return dataset.getString("entrust_way");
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

        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }

    }

    /**
     * 获取发生日期
     */
    public String getInitDate() {

        if (dataset != null) {
            return dataset.getString("init_date");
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
     * 获取发生前金额
     */
    public String getPrevBalance() {

        // The balance is returned as the stored string; no numeric parsing or rounding happens
        // here.
        if (dataset != null) {
            return dataset.getString("prev_balance");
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

        // Last getter; same null-dataset default as the others.
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }

    }


}
