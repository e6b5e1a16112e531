/*
 * Builds the request for function 334 and reads its reply, keeping every field in the dataset
 * inherited from TradePacket. Each setter adds its named column, appends a row if the dataset has
 * none yet, then writes the string. Setters can therefore be called in any order, and only the
 * first one on an empty dataset adds a row. Each getter reads one named column back as a string.
 * With no dataset, setters do nothing and getters return an empty string instead of null.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketCancelEntrustPacket extends TradePacket {


    /**
     * FUNCTION_ID
     **/
    public static final int FUNCTION_ID = 334;

    public ThirdMarketCancelEntrustPacket(byte[] aBuffer) {
        // setFunctionId runs after super(aBuffer), so 334 is the id the packet holds once
        // construction returns.
        super(aBuffer);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public ThirdMarketCancelEntrustPacket() {
        super(FUNCTION_ID);
    }


    public void setBatchFlag(String batchFlag) {
        if (dataset != null) {
            dataset.addColumn("batch_flag");
            // Without this check every setter would append a row of its own. With it, the first
            // setter on an empty dataset creates the row and later setters skip the append.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_flag", batchFlag);
        }
    }


    public void setEntrustNo(String entrustNo) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrustNo);
        }
    }


    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }


    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stockAccount);
        }
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }


    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        } else {
            return "";
        }
    }


    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        } else {
            return "";
        }
    }


    /**
     * error_no is returned as text and is not parsed to a number.
     */
    public String getErrorNoString() {
        if (dataset != null) {
            return dataset.getString("error_no");
        } else {
            return "";
        }
    }


    /**
     * 清算日期
     **/
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        } else {
            return "";
        }
    }


}
