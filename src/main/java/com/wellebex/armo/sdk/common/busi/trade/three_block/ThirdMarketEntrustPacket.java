/*
 * Builds the request for function 332 from twelve string setters and reads its reply through six
 * getters, all backed by the dataset inherited from TradePacket. A setter adds its column, makes
 * sure at least one row exists, then writes the value, so the order of setter calls does not
 * matter and no setter adds a second row. Values are stored exactly as the caller passes them,
 * with no parsing. Without a dataset, setters are no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketEntrustPacket extends TradePacket {


    /**
     * FUNCTION_ID
     **/
    public static final int FUNCTION_ID = 332;

    public ThirdMarketEntrustPacket(byte[] aBuffer) {
        // Runs first; setFunctionId after it leaves 332 as the final id.
        super(aBuffer);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public ThirdMarketEntrustPacket() {
        super(FUNCTION_ID);
    }


    public void setConferNo(String conferNo) {
        if (dataset != null) {
            dataset.addColumn("confer_no");
            // Only an empty dataset gets a new row. A sequence such as setStockCode then
            // setEntrustPrice therefore adds one row, not two.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("confer_no", conferNo);
        }
    }


    /**
     * The amount is kept as the given string, with no parsing, rounding or range check, so a value
     * such as "1000" is stored exactly as passed.
     */
    public void setEntrustAmount(String entrustAmount) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", entrustAmount);
        }
    }


    public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrustBs);
        }
    }


    public void setEntrustPrice(String entrustPrice) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", entrustPrice);
        }
    }


    public void setEntrustProp(String entrustProp) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", entrustProp);
        }
    }


    /**
     * Overrides the TradePacket version so exchange_type goes through the same add-column,
     * ensure-row, update steps as the other setters in this class.
     */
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
     * oppo_seatno and seat_no are separate columns, and setting one never writes the other.
     */
    public void setOppoSeatno(String oppoSeatno) {
        if (dataset != null) {
            dataset.addColumn("oppo_seatno");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("oppo_seatno", oppoSeatno);
        }
    }


    public void setOppoStkaccount(String oppoStkaccount) {
        if (dataset != null) {
            dataset.addColumn("oppo_stkaccount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("oppo_stkaccount", oppoStkaccount);
        }
    }


    public void setSeatNo(String seatNo) {
        if (dataset != null) {
            dataset.addColumn("seat_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("seat_no", seatNo);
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

    /**
     * Reply getters read their column with getString and return an empty string rather than null
     * when no dataset exists.
     */
    public String getBatchNo() {
        if (dataset != null) {
            return dataset.getString("batch_no");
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


    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        } else {
            return "";
        }
    }


    /**
     * error_no comes back as its string form, and callers that need a number must parse it. An
     * empty string is also what a missing dataset yields.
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


    /**
     * report_no is a separate column from entrust_no and batch_no and is read the same way.
     */
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        } else {
            return "";
        }
    }


}
