/*
 * Builds the request for function 393 from exchange_type, stock_code and trans_type, and reads
 * reply columns such as confer_no, entrust_price, entrust_amount and record_status from the
 * dataset inherited from TradePacket. Each setter adds its column, appends a row if none exists,
 * then writes the value. Getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketNewQuoteQuery extends TradePacket {


    /**
     * FUNCTION_ID
     **/
    public static final int FUNCTION_ID = 393;

    public ThirdMarketNewQuoteQuery(byte[] aBuffer) {
        super(aBuffer);
        // Applied after super(aBuffer), so 393 is the final function id.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public ThirdMarketNewQuoteQuery() {
        super(FUNCTION_ID);
    }


    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // The first setter on an empty dataset creates the row, and the other two setters then
            // reuse it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }


    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * trans_type is also read back by getTransType, from the same column.
     */
    public void setTransType(String transType) {
        if (dataset != null) {
            dataset.addColumn("trans_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("trans_type", transType);
        }
    }

    public String getConferNo() {
        if (dataset != null) {
            return dataset.getString("confer_no");
        } else {
            return "";
        }
    }


    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        } else {
            return "";
        }
    }


    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        } else {
            return "";
        }
    }


    public String getRecordStatus() {
        if (dataset != null) {
            return dataset.getString("record_status");
        } else {
            return "";
        }
    }


    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        } else {
            return "";
        }
    }


    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        } else {
            return "";
        }
    }


    /**
     * spare_flag is returned as its raw string, with no interpretation.
     */
    public String getSpareFlag() {
        if (dataset != null) {
            return dataset.getString("spare_flag");
        } else {
            return "";
        }
    }


    /**
     * 证券代码
     **/
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }


    /**
     * 证券名称
     **/
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }


    public String getTransType() {
        if (dataset != null) {
            return dataset.getString("trans_type");
        } else {
            return "";
        }
    }


}
