/*
 * Builds a request for function 13008 filtered by exchange type, stock account, stock code and
 * query mode, with position_str and request_num as paging columns, then reads holding fields such
 * as amounts, prices, cost, income and market value from the inherited dataset. Setters put every
 * value in a single row, appending it only when the dataset is empty. Getters read by column name
 * and fall back to "" when dataset is null. getFundAccount overrides the inherited getter, but
 * there is no fund_account setter here.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCCustomerHoldingQuery extends TradePacket {

    /**
     * Both constructors use this value, so parsed and new packets report 13008.
     */
    public static final int FUNCTION_ID = 13008;

    // Wraps a received packet and tags it with this function id.
    public OTCCustomerHoldingQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Outgoing form; call the setters afterwards to add only the filter columns that are wanted.
     */
    public OTCCustomerHoldingQuery() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    @Override
    public void setExchangeType(String exchange_type) {
        if (null != dataset) {
            dataset.addColumn("exchange_type");
            // Only the first setter on an empty dataset appends. After setExchangeType and then
            // setStockCode, one row holds both columns, because the second call sees a nonzero
            // count and goes straight to updateString.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * position_str is written here and read back by getPositionStr, so a value from one result can
     * be sent with a later request.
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

    public void setRequestNum(String request_num) {
        if (null != dataset) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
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

    public String getAvBuyPrice() {
        if (null != dataset) {
            return dataset.getString("av_buy_price");
        }
        return "";
    }

    public String getAvIncomeBalance() {
        if (null != dataset) {
            return dataset.getString("av_income_balance");
        }
        return "";
    }

    public String getCostBalance() {
        if (null != dataset) {
            return dataset.getString("cost_balance");
        }
        return "";
    }

    public String getCostPrice() {
        if (null != dataset) {
            return dataset.getString("cost_price");
        }
        return "";
    }

    public String getCurrentAmount() {
        if (null != dataset) {
            return dataset.getString("current_amount");
        }
        return "";
    }

    public String getEnableAmount() {
        if (null != dataset) {
            return dataset.getString("enable_amount");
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
     * Overrides the inherited getter and reads fund_account from this packet's dataset; it is ""
     * when dataset is null.
     */
    @Override
    public String getFundAccount() {
        if (null != dataset) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getHandFlag() {
        if (null != dataset) {
            return dataset.getString("hand_flag");
        }
        return "";
    }

    public String getHoldAmount() {
        if (null != dataset) {
            return dataset.getString("hold_amount");
        }
        return "";
    }

    public String getIncomeBalance() {
        if (null != dataset) {
            return dataset.getString("income_balance");
        }
        return "";
    }

    public String getLastPrice() {
        if (null != dataset) {
            return dataset.getString("last_price");
        }
        return "";
    }

    public String getMarketValue() {
        if (null != dataset) {
            return dataset.getString("market_value");
        }
        return "";
    }

    /**
     * Reads the same position_str column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (null != dataset) {
            return dataset.getString("position_str");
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
        // With no dataset this returns "" rather than null.
        return "";
    }


}
