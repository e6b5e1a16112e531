/*
 * Builds a request for function 9112 from entrust_no and exchange_type, and reads the result
 * fields back from the inherited dataset by column name. getEntrustNo and getExchangeType read the
 * same columns the two setters write, so on a locally built packet they return the values just
 * set. The remaining getters read columns such as entrust_no_old and report_no_old that nothing
 * here writes. Every method checks dataset for null first.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionWithdrawPacket extends OptionTradePacket {

    /**
     * Both constructors use this value, so parsed and new packets report 9112.
     */
    public static final int FUNCTION_ID = 9112;

    // Wraps a received packet and tags it with this function id.
    public OptionWithdrawPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionWithdrawPacket() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    public void setEntrustNo(String entrust_no) {
        if (null != dataset) {
            dataset.addColumn("entrust_no");
            // When setEntrustNo is called first it appends the row, and setExchangeType then
            // reuses it, so the request ends up as one row with both columns.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrust_no);
        }
    }

    @Override
    public void setExchangeType(String exchange_type) {
        if (null != dataset) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * Reads the same entrust_no column that setEntrustNo writes, so reading it right after setting
     * it returns the value that was set.
     */
    public String getEntrustNo() {
        if (null != dataset) {
            return dataset.getString("entrust_no");
        }
        // An absent dataset gives "", the same string an empty column value would give.
        return "";
    }

    public String getEntrustNoOld() {
        if (null != dataset) {
            return dataset.getString("entrust_no_old");
        }
        return "";
    }

    public String getEntrustStatusOld() {
        if (null != dataset) {
            return dataset.getString("entrust_status_old");
        }
        return "";
    }

    public String getExchangeType() {
        if (null != dataset) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getInitDate() {
        if (null != dataset) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getOptionAccount() {
        if (null != dataset) {
            return dataset.getString("option_account");
        }
        return "";
    }

    public String getOptionCode() {
        if (null != dataset) {
            return dataset.getString("option_code");
        }
        return "";
    }

    public String getReportNoOld() {
        if (null != dataset) {
            return dataset.getString("report_no_old");
        }
        return "";
    }

    public String getStockCode() {
        if (null != dataset) {
            return dataset.getString("stock_code");
        }
        return "";
    }


}
