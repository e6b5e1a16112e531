/*
 * Builds an ETF subscription or redemption order request and reads the order number from the
 * reply, using named string fields in the inherited dataset. Each setter writes one field into a
 * single record, and adds that record first if the dataset is empty. Setters do nothing and the
 * getter returns an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 申购赎回委托 **/
public class CurrencyRedemptionPacket extends TradePacket {
    /**
     * Function number attached by both constructors, so a packet parsed from bytes and a new
     * request carry the same code.
     */
    public static final int functionId = 28527;

    /** 根据服务器返回数据创建一个新的CurrencyRedemptionPacket **/
    public CurrencyRedemptionPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的CurrencyRedemptionPacket **/
    public CurrencyRedemptionPacket() {
        super(functionId);
    }

    /** 设置:委托数量 **/
    public void setEntrustAmount(String entrust_amount) {
        if (dataset != null) {
            dataset.locateField("entrust_amount");
            // Only the first field written into an empty dataset adds a record, so all four
            // setters fill the same request row whatever order they run in.
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("entrust_amount",entrust_amount);
        }
    }
    /** 设置:1申购，0赎回 **/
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
    /** 获取:返回委托号 **/
    public String getEntrustNo() {
        if (dataset != null) {
        return dataset.getString("entrust_no");
        } else {
        return "";
        }
    }
}
