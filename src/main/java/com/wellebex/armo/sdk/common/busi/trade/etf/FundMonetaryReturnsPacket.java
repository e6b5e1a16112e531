/*
 * Builds a returns query for function id 28530 and exposes its result columns. The setters put
 * exchange type, position string, query type, request count, serial number, account and security
 * code into one dataset row. The getters read business amounts, dates, times, status, report and
 * account fields. With no inherited dataset, setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能描述: 货币基金收益查询
 */
public class FundMonetaryReturnsPacket extends TradePacket {
    /**
     * Function id shared by both constructors.
     */
    public static final int monetaryReturnsFunctionId = 28530;

    public FundMonetaryReturnsPacket(byte[] buffer) {
        // The buffer goes to the superclass first; the function id is set afterwards on the built
        // instance.
        super(buffer);
        setFunctionId(monetaryReturnsFunctionId);
    }


    public FundMonetaryReturnsPacket() {
        // Empty packet carrying this function id.
        super(monetaryReturnsFunctionId);
    }

    /**
     * 设置交易市场代码
     */
    @Override
    public void setExchangeType(String exchange_type) {

        // This override stores exchange_type in this packet's dataset, dropping the value when no
        // dataset exists.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Appending only when the count is zero keeps all request fields in one row, no matter
            // how many setters are called.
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
     * 设置流水号
     */
    public void setSerialNo(String serial_no) {

        // serial_no can be set but has no getter in this class.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", serial_no);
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

        // Read-only result columns start here; none of them has a setter in this class.
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }

    }

    /**
     * 获取成交数量
     */
    public String getBusinessAmount() {

        if (dataset != null) {
            return dataset.getString("business_amount");
        } else {
            return "";
        }

    }

    /**
     * 获取成交金额
     */
    public String getBusinessBalance() {

        if (dataset != null) {
            return dataset.getString("business_balance");
        } else {
            return "";
        }

    }

    /**
     * 获取客户号
     */
    @Override
    public String getClientId() {

        // This override reads client_id from the dataset instead, returning an empty string
        // without one.
        if (dataset != null) {
            return dataset.getString("client_id");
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

        // Reads the position_str column that setPositionStr writes.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }

    }

    /**
     * 获取回报状态
     */
    public String getRealStatus() {

        if (dataset != null) {
            return dataset.getString("real_status");
        } else {
            return "";
        }

    }

    /**
     * 获取回报类别
     */
    public String getRealType() {

        if (dataset != null) {
            return dataset.getString("real_type");
        } else {
            return "";
        }

    }

    /**
     * 获取申报合同序号
     */
    public String getReportNo() {

        if (dataset != null) {
            return dataset.getString("report_no");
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

        // Last getter; same empty-string default when the dataset is null.
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }

    }


}
