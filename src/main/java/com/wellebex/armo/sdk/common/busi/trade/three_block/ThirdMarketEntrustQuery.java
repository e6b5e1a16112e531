/*
 * Builds the request for function 333 from twelve string setters and reads a large set of reply
 * columns, all through the dataset inherited from TradePacket. Setters add their column, create
 * the first row when the dataset is empty, then write the value, so all request fields share that
 * row whatever the call order. Some columns, such as stock_code, stock_account, exchange_type and
 * position_str, are both set and read here. Most getters return strings, but getCurrTime and
 * getEntrustTime return long values. Without a dataset, setters do nothing, string getters return
 * an empty string and the two long getters return 0.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketEntrustQuery extends TradePacket {


    /**
     * FUNCTION_ID
     **/
    public static final int FUNCTION_ID = 333;

    public ThirdMarketEntrustQuery(byte[] aBuffer) {
        super(aBuffer);
        // Applied after super(aBuffer), so 333 is the id the packet holds once construction
        // returns.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public ThirdMarketEntrustQuery() {
        super(FUNCTION_ID);
    }


    public void setActionIn(String actionIn) {
        if (dataset != null) {
            dataset.addColumn("action_in");
            // The first setter on an empty dataset appends the row, and every later setter finds a
            // row and skips the append.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", actionIn);
        }
    }


    /**
     * The end date is written as given. Nothing here checks its format or that it falls after the
     * start date written by setStartDate.
     */
    public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", endDate);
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


    /**
     * locate_entrust_no is a separate column from entrust_no, which this class only reads back
     * through getEntrustNo.
     */
    public void setLocateEntrustNo(String locateEntrustNo) {
        if (dataset != null) {
            dataset.addColumn("locate_entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("locate_entrust_no", locateEntrustNo);
        }
    }


    public void setMarketFlag(String marketFlag) {
        if (dataset != null) {
            dataset.addColumn("market_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("market_flag", marketFlag);
        }
    }


    /**
     * position_str is also read by getPositionStr below, and both name the same column in the same
     * dataset.
     */
    public void setPositionStr(String positionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", positionStr);
        }
    }


    public void setQueryDirection(String queryDirection) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", queryDirection);
        }
    }


    /**
     * The requested count is passed as a string, for example "50", and stored without being
     * parsed.
     */
    public void setRequestNum(String requestNum) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", requestNum);
        }
    }


    /**
     * sort_direction and query_direction are independent columns, and setting one never writes the
     * other.
     */
    public void setSortDirection(String sortDirection) {
        if (dataset != null) {
            dataset.addColumn("sort_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("sort_direction", sortDirection);
        }
    }


    public void setStartDate(String startDate) {
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", startDate);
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


    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
    }

    public String getBatchNo() {
        if (dataset != null) {
            return dataset.getString("batch_no");
        } else {
            return "";
        }
    }


    /**
     * 买卖类别(中文)
     **/
    public String getBsName() {
        if (dataset != null) {
            return dataset.getString("bs_name");
        } else {
            return "";
        }
    }


    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        } else {
            return "";
        }
    }


    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        } else {
            return "";
        }
    }


    /**
     * 买入/卖出
     **/
    public String getBusinessName() {
        if (dataset != null) {
            return dataset.getString("business_name");
        } else {
            return "";
        }
    }


    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        } else {
            return "";
        }
    }


    public String getCancelAmount() {
        if (dataset != null) {
            return dataset.getString("cancel_amount");
        } else {
            return "";
        }
    }


    public String getCancelInfo() {
        if (dataset != null) {
            return dataset.getString("cancel_info");
        } else {
            return "";
        }
    }


    public String getConferNo() {
        if (dataset != null) {
            return dataset.getString("confer_no");
        } else {
            return "";
        }
    }


    /**
     * Read with getLong rather than getString, so with no dataset the result is 0, not an empty
     * string.
     */
    public long getCurrTime() {
        if (dataset != null) {
            return dataset.getLong("curr_time");
        } else {
            return 0L;
        }
    }


    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        } else {
            return "";
        }
    }


    /**
     * entrust_amount2 is a column of its own and is not derived from entrust_amount by this class;
     * the same holds for entrust_price2.
     */
    public String getEntrustAmount2() {
        if (dataset != null) {
            return dataset.getString("entrust_amount2");
        } else {
            return "";
        }
    }


    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        } else {
            return "";
        }
    }


    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        } else {
            return "";
        }
    }


    /**
     * entrust_date is read as a string, while entrust_time is a separate column read as a long by
     * getEntrustTime.
     */
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        } else {
            return "";
        }
    }


    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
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


    public String getEntrustPrice2() {
        if (dataset != null) {
            return dataset.getString("entrust_price2");
        } else {
            return "";
        }
    }


    public String getEntrustProp() {
        if (dataset != null) {
            return dataset.getString("entrust_prop");
        } else {
            return "";
        }
    }


    public String getEntrustPropName() {
        if (dataset != null) {
            return dataset.getString("entrust_prop_name");
        } else {
            return "";
        }
    }


    /**
     * Returns the raw status value. status_name is a separate column read by getStatusName, and no
     * mapping between the two is done here.
     */
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        } else {
            return "";
        }
    }


    /**
     * Like getCurrTime, this is a long read that falls back to 0 when no dataset exists.
     */
    public long getEntrustTime() {
        if (dataset != null) {
            return dataset.getLong("entrust_time");
        } else {
            return 0L;
        }
    }


    public String getEntrustType() {
        if (dataset != null) {
            return dataset.getString("entrust_type");
        } else {
            return "";
        }
    }


    /**
     * error_no is returned as text, and an empty string is also the result when there is no
     * dataset.
     */
    public String getErrorNoString() {
        if (dataset != null) {
            return dataset.getString("error_no");
        } else {
            return "";
        }
    }


    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        } else {
            return "";
        }
    }


    /**
     * 市场
     **/
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }


    /**
     * 资金账户
     **/
    @Override
    public String getFundAccount() {
        // Overrides the TradePacket getter so fund_account is read from this packet's dataset,
        // with an empty string when there is none.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }


    /**
     * 操作日期
     **/
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        } else {
            return "";
        }
    }


    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        } else {
            return "";
        }
    }


    public String getOppoStkaccount() {
        if (dataset != null) {
            return dataset.getString("oppo_stkaccount");
        } else {
            return "";
        }
    }


    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }


    public String getPropSeatNo() {
        if (dataset != null) {
            return dataset.getString("prop_seat_no");
        } else {
            return "";
        }
    }


    public String getPropStockAccount() {
        if (dataset != null) {
            return dataset.getString("prop_stock_account");
        } else {
            return "";
        }
    }


    /**
     * 成交汇报号
     **/
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        } else {
            return "";
        }
    }


    /**
     * report_time is read as a string, unlike entrust_time and curr_time, which use getLong.
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        } else {
            return "";
        }
    }


    public String getStatusName() {
        if (dataset != null) {
            return dataset.getString("status_name");
        } else {
            return "";
        }
    }


    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }


    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }


    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }


    public String getSubEntrustType() {
        if (dataset != null) {
            return dataset.getString("sub_entrust_type");
        } else {
            return "";
        }
    }


    /**
     * type_name, status_name and bs_name are plain string columns, and this class does no
     * code-to-name mapping of its own.
     */
    public String getTypeName() {
        if (dataset != null) {
            return dataset.getString("type_name");
        } else {
            return "";
        }
    }


}
