/*
 * Builds a request for function 9101 and reads result fields by name from the inherited dataset. A
 * caller either starts an empty packet and fills exchange type, position string, request number
 * and stock code through the setters, or wraps a received byte buffer and reads fields such as
 * amount_per_hand and underly_status through the getters. Every accessor first checks that dataset
 * is non-null: setters then do nothing, and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionSubjectInfoQuery extends OptionTradePacket {

    /**
     * Both constructors use this value, so a packet built here and one parsed from a buffer report
     * the same function id.
     */
    public static final int FUNCTION_ID = 9101;

    // Wraps a received packet and tags it with this function id.
    public OptionSubjectInfoQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts an outgoing request; the setters only take effect if the superclass has left dataset
     * non-null.
     */
    public OptionSubjectInfoQuery() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    @Override
    public void setExchangeType(String exchange_type) {
        if (null != dataset) {
            dataset.addColumn("exchange_type");
            // Only the first setter on an empty dataset appends a row. After setExchangeType and
            // then setStockCode, the second call finds a nonzero row count and appends nothing, so
            // both values share one row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    public void setPositionStr(String position_str) {
        if (null != dataset) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    public void setRequestNum(String request_num) {
        if (null != dataset) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    public void setStockCode(String stock_code) {
        if (null != dataset) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }

    public String getAmountPerHand() {
        if (null != dataset) {
            return dataset.getString("amount_per_hand");
        }
        // With no dataset this falls back to an empty string rather than null; otherwise it
        // returns whatever getString gives for the column.
        return "";
    }

    public String getExchangeType() {
        if (null != dataset) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getPositionStr() {
        if (null != dataset) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getStockCode() {
        if (null != dataset) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    public String getStockName() {
        if (null != dataset) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    public String getStockType() {
        if (null != dataset) {
            return dataset.getString("stock_type");
        }
        return "";
    }

    public String getUnderlyStatus() {
        if (null != dataset) {
            return dataset.getString("underly_status");
        }
        return "";
    }


}
