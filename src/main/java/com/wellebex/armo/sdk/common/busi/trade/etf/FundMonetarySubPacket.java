/*
 * Builds a subscription request for function id 28526. The setters place entrust balance, exchange
 * type, account and security code into one dataset row, and getEntrustNo reads the entrust number
 * column. With no inherited dataset, the setters ignore their input and the getter returns an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能描述: 货币基金申购
 */
public class FundMonetarySubPacket extends TradePacket {
    public static final int monetarySubFunctionId = 28526;

    public FundMonetarySubPacket(byte[] buffer) {
        super(buffer);
        // The superclass takes the buffer before the id is set, so both constructors give the
        // instance this class's function id.
        setFunctionId(monetarySubFunctionId);
    }


    public FundMonetarySubPacket() {
        super(monetarySubFunctionId);
    }

    /**
     * 设置委托金额
     */
    public void setEntrustBalance(String entrust_balance) {

        // The amount is passed and stored as a String with no numeric check. The first setter call
        // creates the single row, and later setters reuse it.
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_balance", entrust_balance);
        }
    }

    /**
     * 设置交易市场代码
     */
    @Override
    public void setExchangeType(String exchange_type) {

        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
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
     * 获取委托序号
     */
    public String getEntrustNo() {

        // Only getter in this class; it reads entrust_no, which no setter here writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }

    }


}
