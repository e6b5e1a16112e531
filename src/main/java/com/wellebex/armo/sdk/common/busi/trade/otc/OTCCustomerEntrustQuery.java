/*
 * Builds a request for function 13006 with filter and paging columns such as action_in,
 * query_mode, query_type, sort_direction, request_num and position_str, then reads order fields
 * such as entrust_no, entrust_status, prices, amounts and times from the inherited dataset.
 * Setters only add a column and write to the first row, creating that row when the dataset is
 * empty. Every accessor checks dataset for null, so setters are skipped and getters return "" when
 * it is absent. position_str, report_no, exchange_type, stock_account and stock_code each have
 * both a setter and a getter on the same column.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCCustomerEntrustQuery extends TradePacket {

    /**
     * Used by both constructors, so parsed and new packets report 13006.
     */
    public static final int FUNCTION_ID = 13006;

    // Wraps a received packet and tags it with this function id.
    public OTCCustomerEntrustQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Outgoing form; only the columns whose setters are called are added, so any field left unset
     * is absent from the request.
     */
    public OTCCustomerEntrustQuery() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    public void setActionIn(String action_in) {
        if (null != dataset) {
            dataset.addColumn("action_in");
            // Appends only when there is no row yet. After setActionIn then setQueryMode, the
            // dataset has one row with both columns, because the second call sees a nonzero count.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", action_in);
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

    public void setLocateEntrustNo(String locate_entrust_no) {
        if (null != dataset) {
            dataset.addColumn("locate_entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("locate_entrust_no", locate_entrust_no);
        }
    }

    /**
     * Writes the same position_str column that getPositionStr reads, so a value read from one
     * result can be passed straight back here for a later request.
     */
    public void setPositionStr(String position_str) {
        if (null != dataset) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    public void setQueryMode(String query_mode) {
        if (null != dataset) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", query_mode);
        }
    }

    public void setQueryType(String query_type) {
        if (null != dataset) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", query_type);
        }
    }

    public void setReportNo(String report_no) {
        if (null != dataset) {
            dataset.addColumn("report_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("report_no", report_no);
        }
    }

    /**
     * request_num is taken as a string, so any numeric limit must already be formatted as text by
     * the caller.
     */
    public void setRequestNum(String request_num) {
        if (null != dataset) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    public void setSortDirection(String sort_direction) {
        if (null != dataset) {
            dataset.addColumn("sort_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("sort_direction", sort_direction);
        }
    }

    public void setStockAccount(String stock_account) {
        if (null != dataset) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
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

    /**
     * The getters read by column name only, so a field the dataset lacks yields whatever getString
     * returns for a missing column, and no dataset at all yields "".
     */
    public String getBatchNo() {
        if (null != dataset) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    public String getBusinessAmount() {
        if (null != dataset) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (null != dataset) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getCancelFlag() {
        if (null != dataset) {
            return dataset.getString("cancel_flag");
        }
        return "";
    }

    public String getCancelInfo() {
        if (null != dataset) {
            return dataset.getString("cancel_info");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (null != dataset) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustDate() {
        if (null != dataset) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustNo() {
        if (null != dataset) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustPrice() {
        if (null != dataset) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    public String getEntrustProp() {
        if (null != dataset) {
            return dataset.getString("entrust_prop");
        }
        return "";
    }

    public String getEntrustStatus() {
        if (null != dataset) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    public String getEntrustTime() {
        if (null != dataset) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    public String getExchangeType() {
        if (null != dataset) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * Overrides the inherited getter to read fund_account straight from this packet's dataset,
     * with the same "" fallback when dataset is null.
     */
    @Override
    public String getFundAccount() {
        if (null != dataset) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getInitDate() {
        if (null != dataset) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * Returns the position_str column; pair it with setPositionStr when issuing the next request.
     */
    public String getPositionStr() {
        if (null != dataset) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getReportNo() {
        if (null != dataset) {
            return dataset.getString("report_no");
        }
        return "";
    }

    public String getReportTime() {
        if (null != dataset) {
            return dataset.getString("report_time");
        }
        return "";
    }

    public String getStockAccount() {
        if (null != dataset) {
            return dataset.getString("stock_account");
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
        // No dataset gives "", the same as for every other getter here.
        return "";
    }


}
