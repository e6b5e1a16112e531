/*
 * Builds the request for function id 9838 and reads its result fields, all through the inherited
 * dataset. Callers fill the query inputs with the setters: action, request count, position string,
 * component code, ETF code type, exchange type, account and security code. Each setter adds its
 * column and writes into the dataset's single row, creating that row on first use. Getters read
 * named columns back. Every method first checks that a dataset exists; without one, setters do
 * nothing and getters return a fixed default instead of failing.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能描述: 基金申赎合约查询
 */
public class EtfSharePurchaseQuery extends TradePacket {
    /**
     * Fixed function id. The no-argument constructor passes it to the superclass and the buffer
     * constructor sets it explicitly, so both ways of creating the packet carry the same id.
     */
    public static final int sharePurchaseQueryFunctionId = 9838;

    public EtfSharePurchaseQuery(byte[] buffer) {
        // The superclass takes the raw bytes first, and the function id is set only after that.
        // This keeps the id applied to the instance as this class's constant.
        super(buffer);
        setFunctionId(sharePurchaseQueryFunctionId);
    }


    public EtfSharePurchaseQuery() {
        // Creates an empty packet tagged with this function id; request fields are added
        // afterwards through the setters.
        super(sharePurchaseQueryFunctionId);
    }

    /**
     * 设置合约操作
     */
    public void setActionIn(String action_in) {

        // With no dataset the setter silently does nothing, so the value passed in is dropped
        // without an error. The same guard opens every setter below.
        if (dataset != null) {
            dataset.addColumn("action_in");
            // A row is appended only while the dataset has none. The first setter call, for
            // example setActionIn, creates the row; a later setRequestNum then writes into that
            // same row instead of adding a second one.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", action_in);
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
            // The request count is passed and stored as a String like every other field, so no
            // numeric check happens here.
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 获取申购赎回的成分股证券代码
     */
    public String getComponentCode() {

        // Getters mirror the setter guard: a missing dataset yields an empty string rather than
        // null or an exception.
        if (dataset != null) {
            return dataset.getString("component_code");
        } else {
            return "";
        }

    }

    /**
     * 设置申购赎回的成分股证券代码
     */
    public void setComponentCode(String component_code) {

        if (dataset != null) {
            dataset.addColumn("component_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("component_code", component_code);
        }
    }

    /**
     * 获取etf代码类型，默认为1
     */
    public String getEtfcodeType() {

        // Unlike every other getter here, a missing dataset yields "1" instead of an empty string.
        // When the dataset exists, the stored column value is returned as is, with no fallback to
        // "1".
        if (dataset != null) {
            return dataset.getString("etfcode_type");
        } else {
            return "1";
        }

    }

    /**
     * 设置etf代码类型
     */
    public void setEtfcodeType(String etfcode_type) {

        if (dataset != null) {
            dataset.addColumn("etfcode_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("etfcode_type", etfcode_type);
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
     * 设置交易市场代码
     */
    @Override
    public void setExchangeType(String exchange_type) {

        // This override writes straight into this packet's exchange_type column, with the same
        // null guard and single-row rule as the other setters.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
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
     * 设置定位串
     */
    public void setPositionStr(String position_str) {

        // Uses the same column name, position_str, that getPositionStr reads.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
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

        // From here on the class has getters only. Branch number, cancel flag, component name and
        // the other remaining columns have no setter in this class.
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
     * 获取申购赎回的成分股名称
     */
    public String getComponentName() {

        if (dataset != null) {
            return dataset.getString("component_name");
        } else {
            return "";
        }

    }

    /**
     * 获取申购赎回的成分股股东代码
     */
    public String getComponentStockAccount() {

        if (dataset != null) {
            return dataset.getString("component_stock_account");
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
     * 获取费率
     */
    public String getFareRatio() {

        if (dataset != null) {
            return dataset.getString("fare_ratio");
        } else {
            return "";
        }

    }

    /**
     * 获取资金帐号
     */
    @Override
    public String getFundAccount() {

        // This override reads fund_account from the dataset, returning an empty string when there
        // is none.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }

    }

    /**
     * 获取合约描述
     */
    public String getStatusName() {

        if (dataset != null) {
            return dataset.getString("status_name");
        } else {
            return "";
        }

    }

    /**
     * 获取证券名称
     */
    public String getStockName() {

        // Last getter; like the rest it returns an empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }

    }


}
