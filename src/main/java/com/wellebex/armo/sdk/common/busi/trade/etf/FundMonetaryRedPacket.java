/*
 * Builds a redemption request for function id 28528. Setters put the entrust number, exchange type
 * and security code into a single dataset row, and getEntrustNo reads the entrust number column
 * back. Without a dataset, setters do nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号: 28528
 * 功能描述: 货币基金赎回
 */
public class FundMonetaryRedPacket extends TradePacket {
    public static final int monetaryRedFunctionId = 28528;

    public FundMonetaryRedPacket(byte[] buffer) {
        super(buffer);
        // The id is set after the superclass has taken the buffer, so both constructors end with
        // the same function id.
        setFunctionId(monetaryRedFunctionId);
    }


    public FundMonetaryRedPacket() {
        super(monetaryRedFunctionId);
    }

    /**
     * 设置委托序号
     */
    public void setEntrustNo(String entrust_no) {
 
        // A missing dataset makes this setter a silent no-op; a row is appended only if none
        // exists yet.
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
 
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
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
 
        // Reads the same entrust_no column that setEntrustNo writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
 
    }


}
