/*
 * Builds a request for function 13007 with filters on exchange type, stock account and stock code,
 * the selectors query_mode, query_type and query_direction, and the paging columns position_str,
 * request_num, serial_no and report_no. It then reads deal fields such as business amount, price,
 * balance, time and the real_status and real_type columns. All values pass through the inherited
 * dataset as strings in one row. Each accessor checks dataset for null first, so setters are
 * no-ops and getters return "" when it is absent. Several columns, including serial_no, report_no
 * and position_str, have both a setter and a getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCCustomerTradeDealquery extends TradePacket {

    /**
     * Both constructors use this value, so parsed and new packets report 13007.
     */
    public static final int FUNCTION_ID = 13007;

    // Wraps a received packet and tags it with this function id.
    public OTCCustomerTradeDealquery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Outgoing form; the setters may be called in any order, since each adds its own column and
     * the first one creates the row.
     */
    public OTCCustomerTradeDealquery() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    @Override
    public void setExchangeType(String exchange_type) {
        if (null != dataset) {
            dataset.addColumn("exchange_type");
            // The check keeps all fields in one row. setExchangeType followed by setQueryDirection
            // appends once, and the second call writes into the existing row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * Writes the same position_str column that getPositionStr reads.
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

    /**
     * query_direction is a separate column from query_mode and query_type; each needs its own call
     * to be sent.
     */
    public void setQueryDirection(String query_direction) {
        if (null != dataset) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", query_direction);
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

    public void setRequestNum(String request_num) {
        if (null != dataset) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * serial_no has both this setter and getSerialNo, so a value read from one result can be
     * written into the next request.
     */
    public void setSerialNo(String serial_no) {
        if (null != dataset) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", serial_no);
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
     * Amounts, prices and balances are returned as strings, so numeric conversion is left to the
     * caller, and no dataset gives "".
     */
    public String getBusinessAmount() {
        if (null != dataset) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    public String getBusinessBalance() {
        if (null != dataset) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    public String getBusinessNo() {
        if (null != dataset) {
            return dataset.getString("business_no");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (null != dataset) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getBusinessTime() {
        if (null != dataset) {
            return dataset.getString("business_time");
        }
        return "";
    }

    public String getBusinessTimes() {
        if (null != dataset) {
            return dataset.getString("business_times");
        }
        return "";
    }

    public String getEntrustNo() {
        if (null != dataset) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustProp() {
        if (null != dataset) {
            return dataset.getString("entrust_prop");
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

    /**
     * Reads the column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (null != dataset) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getRealStatus() {
        if (null != dataset) {
            return dataset.getString("real_status");
        }
        return "";
    }

    public String getRealType() {
        if (null != dataset) {
            return dataset.getString("real_type");
        }
        return "";
    }

    public String getReportNo() {
        if (null != dataset) {
            return dataset.getString("report_no");
        }
        return "";
    }

    /**
     * Reads the same serial_no column that setSerialNo writes.
     */
    public String getSerialNo() {
        if (null != dataset) {
            return dataset.getString("serial_no");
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
        // Returns "" rather than null when there is no dataset.
        return "";
    }


}
