/*
 * Cancels a cash subscription or redemption order. The caller sets the ETF code, account, amount,
 * date, type, direction and the order number returned by the original order. After the reply is
 * parsed, the caller reads back the order number and the error code and text. All values are
 * strings under fixed field names in the inherited dataset: setters write into one shared record,
 * and getters return an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 现金申购撤单 **/
public class EtfCashPurchaseCancelPacket extends TradePacket {
    /**
     * Function number written on both construction paths.
     */
    public static final int functionId = 28430;

    /** 根据服务器返回数据创建一个新的EtfCashPurchaseCancelPacket **/
    public EtfCashPurchaseCancelPacket(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), so this number is the one left on the packet when construction
        // ends.
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfCashPurchaseCancelPacket **/
    public EtfCashPurchaseCancelPacket() {
        super(functionId);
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
        // Takes the order number from the original order's reply, such as the value
        // EtfCashPurchasePacket.getEntrustNo returns after that order is submitted.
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
    public String getErrorNo9() {
        // Reads the error_no field; when no dataset exists the result is an empty string, so an
        // empty value alone does not show that the call succeeded.
        if (dataset != null) {
        return dataset.getString("error_no");
        } else {
        return "";
        }
    }
}
