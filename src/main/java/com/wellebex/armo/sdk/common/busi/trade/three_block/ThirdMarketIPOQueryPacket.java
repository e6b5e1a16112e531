/*
 * Builds the request for function 28989 and reads reply columns ranging from stock_code and
 * stock_name to units, amount limits, price bounds and dates, all through the dataset inherited
 * from TradePacket. Each of the six setters adds its column, appends a first row when the dataset
 * is empty, then writes the value. Some request columns differ from reply columns with similar
 * names; for example, setEnExchangeType writes en_exchange_type while getExchangeType reads
 * exchange_type. Without a dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketIPOQueryPacket extends TradePacket {


    /**
     * FUNCTION_ID
     **/
    public static final int FUNCTION_ID = 28989;

    public ThirdMarketIPOQueryPacket(byte[] aBuffer) {
        super(aBuffer);
        // Runs after super(aBuffer), leaving 28989 as the function id.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public ThirdMarketIPOQueryPacket() {
        super(FUNCTION_ID);
    }


    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            // Only an empty dataset gets a row appended, so the six setters together fill a single
            // row in any order.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * en_exchange_type is a separate column from exchange_type. This setter never writes
     * exchange_type, so setExchangeType must also be called if that column is needed.
     */
    public void setEnExchangeType(String enExchangeType) {
        if (dataset != null) {
            dataset.addColumn("en_exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_exchange_type", enExchangeType);
        }
    }


    /**
     * Writes only en_stbtrans_status. The reply's stbtrans_status is read by getStbtransStatus
     * from a different column.
     */
    public void setEnStbtransStatus(String enStbtransStatus) {
        if (dataset != null) {
            dataset.addColumn("en_stbtrans_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_stbtrans_status", enStbtransStatus);
        }
    }


    /**
     * The count is stored as the given string, for example "20", without parsing.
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
     * position_str is written here and also read back by getPositionStr below, from the same
     * column.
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
     * Reads exchange_type, the column that setExchangeType writes, not en_exchange_type.
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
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


    public String getStockType() {
        if (dataset != null) {
            return dataset.getString("stock_type");
        } else {
            return "";
        }
    }


    public String getInternalCode() {
        if (dataset != null) {
            return dataset.getString("internal_code");
        } else {
            return "";
        }
    }


    public String getFrozenCode() {
        if (dataset != null) {
            return dataset.getString("frozen_code");
        } else {
            return "";
        }
    }


    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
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


    public String getSpellCode() {
        if (dataset != null) {
            return dataset.getString("spell_code");
        } else {
            return "";
        }
    }


    public String getRelativeCode() {
        if (dataset != null) {
            return dataset.getString("relative_code");
        } else {
            return "";
        }
    }


    public String getStkcodeStatus() {
        if (dataset != null) {
            return dataset.getString("stkcode_status");
        } else {
            return "";
        }
    }


    public String getStoreUnit() {
        if (dataset != null) {
            return dataset.getString("store_unit");
        } else {
            return "";
        }
    }


    /**
     * par_value and the other numeric-looking reply fields are returned as strings, so callers
     * must parse them if they need numbers.
     */
    public String getParValue() {
        if (dataset != null) {
            return dataset.getString("par_value");
        } else {
            return "";
        }
    }


    public String getIssueAmount() {
        if (dataset != null) {
            return dataset.getString("issue_amount");
        } else {
            return "";
        }
    }


    /**
     * Dates such as issue_date, begin_date and end_date are returned as stored, with no parsing or
     * format check.
     */
    public String getIssueDate() {
        if (dataset != null) {
            return dataset.getString("issue_date");
        } else {
            return "";
        }
    }


    public String getBeginDate() {
        if (dataset != null) {
            return dataset.getString("begin_date");
        } else {
            return "";
        }
    }


    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
        } else {
            return "";
        }
    }


    public String getBuyUnit() {
        if (dataset != null) {
            return dataset.getString("buy_unit");
        } else {
            return "";
        }
    }


    public String getSellUnit() {
        if (dataset != null) {
            return dataset.getString("sell_unit");
        } else {
            return "";
        }
    }


    /**
     * high_amount and low_amount are read separately, and nothing here checks that one is not
     * below the other.
     */
    public String getHighAmount() {
        if (dataset != null) {
            return dataset.getString("high_amount");
        } else {
            return "";
        }
    }


    public String getLowAmount() {
        if (dataset != null) {
            return dataset.getString("low_amount");
        } else {
            return "";
        }
    }


    public String getPriceStep() {
        if (dataset != null) {
            return dataset.getString("price_step");
        } else {
            return "";
        }
    }


    public String getPriceGrade() {
        if (dataset != null) {
            return dataset.getString("price_grade");
        } else {
            return "";
        }
    }


    /**
     * up_price and down_price come back as strings, so the caller must parse them before
     * comparing.
     */
    public String getUpPrice() {
        if (dataset != null) {
            return dataset.getString("up_price");
        } else {
            return "";
        }
    }


    public String getDownPrice() {
        if (dataset != null) {
            return dataset.getString("down_price");
        } else {
            return "";
        }
    }


    public String getStbtransType() {
        if (dataset != null) {
            return dataset.getString("stbtrans_type");
        } else {
            return "";
        }
    }


    public String getStbtransStatus() {
        if (dataset != null) {
            return dataset.getString("stbtrans_status");
        } else {
            return "";
        }
    }


    public String getExdividendFlag() {
        if (dataset != null) {
            return dataset.getString("exdividend_flag");
        } else {
            return "";
        }
    }


    /**
     * Returns an empty string when no dataset is attached, the same as every other getter in this
     * class.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }


}
