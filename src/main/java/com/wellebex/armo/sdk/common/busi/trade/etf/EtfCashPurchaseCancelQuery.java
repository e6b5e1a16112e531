/*
 * Queries cash subscription cancellations. The request carries the ETF code and a component code,
 * account, amount, date, type, direction and an order number. The parsed reply yields the order
 * number plus the error code and text. Each setter writes one named string field into the
 * inherited dataset's single record, creating it on the first write. Each getter reads a field
 * back, or returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 现金申购撤单查询 **/
public class EtfCashPurchaseCancelQuery extends TradePacket {
    /**
     * Function number attached on both construction paths; apart from setComponentCode and the
     * name of the error-code getter, this value is what separates this request from
     * EtfCashPurchaseCancelPacket.
     */
    public static final int functionId = 28431;

    /** 根据服务器返回数据创建一个新的EtfCashPurchaseCancelQuery **/
    public EtfCashPurchaseCancelQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfCashPurchaseCancelQuery **/
    public EtfCashPurchaseCancelQuery() {
        super(functionId);
    }

    /** 设置:成份股代码 **/
    public void setComponentCode(String component_code) {
        if (dataset != null) {
            dataset.locateField("component_code");
            // Checking the count before appending keeps every field in one record; appending on
            // each call would add a row per field and split the request.
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("component_code",component_code);
        }
    }
    /** 设置:委托数量 **/
    public void setEntrustAmount(String entrust_amount) {
        if (dataset != null) {
            dataset.locateField("entrust_amount");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("entrust_amount",entrust_amount);
        }
    }
    /** 设置:委托日期 **/
    public void setEntrustDate(String entrust_date) {
        if (dataset != null) {
            dataset.locateField("entrust_date");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("entrust_date",entrust_date);
        }
    }
    /** 设置:ETF的品种类型 **/
    public void setEtfcodeType(String etfcode_type) {
        if (dataset != null) {
            dataset.locateField("etfcode_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("etfcode_type",etfcode_type);
        }
    }
    /** 设置:定用于ETF申申购赎回，0-申购 1-赎回 **/
    @Override
    public void setExchangeType(String exchange_type) {
        if (dataset != null) {
            dataset.locateField("exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("exchange_type",exchange_type);
        }
    }
    /** 设置:股东代码 **/
    public void setStockAccount(String stock_account) {
        if (dataset != null) {
            dataset.locateField("stock_account");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_account",stock_account);
        }
    }
    /** 设置:证券代码 **/
    public void setStockCode(String stock_code) {
        if (dataset != null) {
            dataset.locateField("stock_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code",stock_code);
        }
    }
    /** 获取:委托号(即申购/赎回委托 返回的委托号) **/
    public String getEntrustNo() {
        if (dataset != null) {
        return dataset.getString("entrust_no");
        } else {
        return "";
        }
    }
    /** 设置:委托号(即申购/赎回委托 返回的委托号) **/
    public void setEntrustNo(String entrust_no) {
        if (dataset != null) {
            dataset.locateField("entrust_no");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("entrust_no",entrust_no);
        }
    }
    /** 获取:错误信息 **/
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
        return dataset.getString("error_info");
        } else {
        return "";
        }
    }
    /** 获取:错误代码 **/
    public String getErrorNo10() {
        if (dataset != null) {
        return dataset.getString("error_no");
        } else {
        return "";
        }
    }
}
