/*
 * Places a cash subscription or redemption order for an ETF. The caller sets the code, account,
 * quantity, ETF type, direction and risk acknowledgement, then sends the packet. From the parsed
 * reply it reads the order number and the error code and text. Values are strings under fixed
 * field names in one record of the inherited dataset; that record is added when the first setter
 * runs on an empty dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 现金申购委托 **/
public class EtfCashPurchasePacket extends TradePacket {
    /**
     * Function number applied by both constructors, including after a reply buffer is parsed.
     */
    public static final int functionId = 9835;

    /** 根据服务器返回数据创建一个新的EtfCashPurchasePacket **/
    public EtfCashPurchasePacket(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfCashPurchasePacket **/
    public EtfCashPurchasePacket() {
        super(functionId);
    }

    /** 设置:申购数量 **/
    public void setEntrustAmount(String entrust_amount) {
        // The quantity is stored exactly as given; this method checks neither its format nor its
        // unit multiple.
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
    /** 设置:申购赎回标志：0申购，1赎回 **/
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
    /** 设置:风险提示标志:不为空标识已提示 **/
    public void setRiskFlag(String risk_flag) {
        // Any non-empty value marks the risk warning as already shown; the string passes through
        // unchanged, so the caller decides what to send.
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
    /** 获取:申购赎回委托编号(提交客户端委托后，返回数据中填写本字段) **/
    public String getEntrustNo() {
        // This number is what EtfCashPurchaseCancelPacket.setEntrustNo expects when the order is
        // later cancelled.
        if (dataset != null) {
        return dataset.getString("entrust_no");
        } else {
        return "";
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
    public String getErrorNo11() {
        // Returns an empty string when the dataset is null, and otherwise whatever the dataset
        // holds for error_no.
        if (dataset != null) {
        return dataset.getString("error_no");
        } else {
        return "";
        }
    }
}
