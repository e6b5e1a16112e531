/*
 * Places a stock-basket subscription or redemption order for an ETF. Besides the ETF code,
 * account, quantity, type, direction and risk flag, the request names a component stock, its
 * market and optionally its account. The parsed reply gives the order number and the error code
 * and text. Values are strings in the inherited dataset, written into one record that the first
 * setter creates, and getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 股票申购委托 **/
public class EtfSharePurchasePacket extends TradePacket {
    /**
     * Function number attached by both constructors.
     */
    public static final int functionId = 9837;

    /** 根据服务器返回数据创建一个新的EtfSharePurchasePacket **/
    public EtfSharePurchasePacket(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfSharePurchasePacket **/
    public EtfSharePurchasePacket() {
        super(functionId);
    }

    /** 设置:成分股代码，需要填写此字段 **/
    public void setComponentCode(String component_code) {
        // The component code and its market are written into the same record as the ETF fields.
        if (dataset != null) {
            dataset.locateField("component_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("component_code",component_code);
        }
    }
    /** 设置:成分股的交易市场，需要填写此字段 **/
    public void setComponentExchangeType(String component_exchange_type) {
        if (dataset != null) {
            dataset.locateField("component_exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("component_exchange_type",component_exchange_type);
        }
    }
    /** 设置:成分股股东账号，对于部分成分股为选填 **/
    public void setComponentStockAccount(String component_stock_account) {
        if (dataset != null) {
            dataset.locateField("component_stock_account");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("component_stock_account",component_stock_account);
        }
    }
    /** 设置:委托份数 **/
    public void setEntrustAmount(String entrust_amount) {
        if (dataset != null) {
            dataset.locateField("entrust_amount");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("entrust_amount",entrust_amount);
        }
    }
    /** 设置:ETF品种类型 **/
    public void setEtfcodeType(String etfcode_type) {
        if (dataset != null) {
            dataset.locateField("etfcode_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("etfcode_type",etfcode_type);
        }
    }
    /** 设置:0-申购   1-赎回,用于ETF申购赎回 **/
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter; here the field carries the subscribe/redeem flag for the
        // ETF order.
        if (dataset != null) {
            dataset.locateField("exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("exchange_type",exchange_type);
        }
    }
    /** 设置:风险提示标志:不为空标识已提示 **/
    public void setRiskFlag(String risk_flag) {
        // Any non-empty string signals that the warning was shown; this method sends the value
        // unchanged.
        if (dataset != null) {
            dataset.locateField("risk_flag");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("risk_flag",risk_flag);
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
    /** 获取:委托编号,委托成功后返回 **/
    public String getEntrustNo() {
        // Without a dataset this is an empty string; according to the field description, the
        // number appears once the order succeeds.
        if (dataset != null) {
        return dataset.getString("entrust_no");
        } else {
        return "";
        }
    }
    /** 获取:错误信息 **/
    @Override
    public String getErrorInfo() {
        // Overrides the inherited getter so the text comes from this reply's error_info field.
        if (dataset != null) {
        return dataset.getString("error_info");
        } else {
        return "";
        }
    }
    /** 获取:对于股票申赎委托成功后，会自动调用股票委托，委托失败后错误代码为  005092  **/
    public String getErrorNo12() {
        // A failure of the stock order that runs after a successful share order shows here as
        // 005092, so compare the string with its leading zeros kept rather than converting it to a
        // number.
        if (dataset != null) {
        return dataset.getString("error_no");
        } else {
        return "";
        }
    }
}
