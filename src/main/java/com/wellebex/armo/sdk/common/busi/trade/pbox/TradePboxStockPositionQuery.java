/*
 * Builds a packet with function id 28381 on TradePacket that writes request columns and reads
 * per-position reply columns as strings. Setters write each value into its own column of the
 * inherited dataset and append a row only when the dataset has none, so a chain of setters appends
 * at most one row. The methods from setSessionNo to setPassword, plus setVersion, write the same
 * columns with the same spelling as those in TradePboxFundQuery. exchange_type, position_str,
 * stock_account and stock_code each have a getter and a setter, while the reply getters read
 * columns that nothing here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxStockPositionQuery extends TradePacket {

    /**
     * Equals the 28381 literal in both constructors; keep the three in step, since the
     * constructors don't use this constant.
     */
    public static final int FUNCTION_ID = 28381;

    public TradePboxStockPositionQuery(byte[] data) {
        super(data);
        // Called after super(data), so the id is set last on packets built from bytes.
        this.setFunctionId(28381);
    }

    public TradePboxStockPositionQuery() {
        // Passes the id to the superclass constructor, so no setFunctionId call is needed on this
        // path.
        super(28381);
    }

    /**
     * Uses the same column name and spelling, "SessionNo", as the matching setter in
     * TradePboxFundQuery.
     */
    @Override
    public void setSessionNo(String v) {
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", v);
        }
    }

    @Override
    public void setUserCode(String v) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", v);
        }
    }

    /**
     * The three UserParam setters write three separate camel-case columns and do not affect each
     * other.
     */
    @Override
    public void setUserParam1(String v) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", v);
        }
    }

    @Override
    public void setUserParam2(String v) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", v);
        }
    }

    @Override
    public void setUserParam3(String v) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", v);
        }
    }

    /**
     * Column names switch to snake case from branch_no on.
     */
    @Override
    public void setBranchNo(String v) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", v);
        }
    }

    @Override
    public void setClientId(String v) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", v);
        }
    }

    @Override
    public void setClientVer(String v) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", v);
        }
    }

    @Override
    public void setEntrustSafety(String v) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", v);
        }
    }

    @Override
    public void setFundAccount(String v) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", v);
        }
    }

    public void putImeiCode(String v) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", v);
        }
    }

    @Override
    public void setInternalIp(String v) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", v);
        }
    }

    @Override
    public void setMacAddr(String v) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", v);
        }
    }

    @Override
    public void setMobileUuid(String v) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", v);
        }
    }

    @Override
    public void setOpEntrustWay(String v) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", v);
        }
    }

    @Override
    public void setOpStation(String v) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", v);
        }
    }

    /**
     * The password is passed on unchanged, and no masking or encoding happens in this method.
     */
    @Override
    public void setPassword(String v) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", v);
        }
    }

    /**
     * query_direction, query_mode and request_num are request-only, because no getter here reads
     * them back.
     */
    public void setQueryDirection(String v) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", v);
        }
    }

    /**
     * query_mode is taken as a string, and the method passes it on without checking it against any
     * set of modes.
     */
    public void setQueryMode(String v) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", v);
        }
    }

    /**
     * request_num takes a string, so a count such as 50 is passed as "50"; this method does not
     * parse or range-check it.
     */
    public void setRequestNum(String v) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", v);
        }
    }

    @Override
    public void setVersion(String v) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", v);
        }
    }

    /**
     * exchange_type is read here and written by setExchangeType just below; of the four read-write
     * pairs, it is the only one whose setter overrides TradePacket.
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }

    /**
     * Overrides the TradePacket setter and writes exchange_type, the column that getExchangeType
     * above reads.
     */
    @Override
    public void setExchangeType(String v) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", v);
        }
    }

    /**
     * position_str is both read and written here, and both methods handle its value as an opaque
     * string with no parsing.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * Writes position_str with the same add, ensure-row and update steps, passing the value to
     * updateString unchanged, including null.
     */
    public void setPositionStr(String v) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", v);
        }
    }

    /**
     * Reads the same column as CarbonYJQuerySellPacket.getStockAccount, but without that method's
     * step that turns null into "".
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }

    public void setStockAccount(String v) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", v);
        }
    }

    /**
     * stock_code can be set below and read here; both methods use the exact name stock_code, so a
     * rename must touch both.
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }

    public void setStockCode(String v) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", v);
        }
    }

    /**
     * From here on, every field is reply only. Each getter returns "" only when dataset is null;
     * otherwise it returns the dataset.getString value with no null or empty check.
     */
    public String getAvBuyPrice() {
        // av_buy_price is returned as text; a caller parsing it with Double.parseDouble must guard
        // against "", which that method rejects.
        if (dataset != null) {
            return dataset.getString("av_buy_price");
        } else {
            return "";
        }
    }

    public String getAvIncomeBalance() {
        if (dataset != null) {
            return dataset.getString("av_income_balance");
        } else {
            return "";
        }
    }

    /**
     * correct_amount and current_amount are separate columns, and neither getter derives its value
     * from the other.
     */
    public String getCorrectAmount() {
        if (dataset != null) {
            return dataset.getString("correct_amount");
        } else {
            return "";
        }
    }

    public String getCostPrice() {
        if (dataset != null) {
            return dataset.getString("cost_price");
        } else {
            return "";
        }
    }

    public String getCurrentAmount() {
        if (dataset != null) {
            return dataset.getString("current_amount");
        } else {
            return "";
        }
    }

    /**
     * enable_amount is returned as stored, and this class does not compare it with current_amount.
     */
    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        } else {
            return "";
        }
    }

    public String getHandFlag() {
        if (dataset != null) {
            return dataset.getString("hand_flag");
        } else {
            return "";
        }
    }

    /**
     * income_balance, income_balance_nofare and income_balance_ratio are three distinct columns,
     * so the ratio is read rather than computed from the other two.
     */
    public String getIncomeBalance() {
        if (dataset != null) {
            return dataset.getString("income_balance");
        } else {
            return "";
        }
    }

    public String getIncomeBalanceNofare() {
        if (dataset != null) {
            return dataset.getString("income_balance_nofare");
        } else {
            return "";
        }
    }

    public String getIncomeBalanceRatio() {
        if (dataset != null) {
            return dataset.getString("income_balance_ratio");
        } else {
            return "";
        }
    }

    /**
     * keep_cost_price and cost_price are read from separate columns, and neither getter falls back
     * to the other.
     */
    public String getKeepCostPrice() {
        if (dataset != null) {
            return dataset.getString("keep_cost_price");
        } else {
            return "";
        }
    }

    public String getLastPrice() {
        if (dataset != null) {
            return dataset.getString("last_price");
        } else {
            return "";
        }
    }

    public String getMarketValue() {
        if (dataset != null) {
            return dataset.getString("market_value");
        } else {
            return "";
        }
    }

    /**
     * The real_buy and real_sell getters read four independent columns, and no totals are formed
     * here.
     */
    public String getRealBuyAmount() {
        if (dataset != null) {
            return dataset.getString("real_buy_amount");
        } else {
            return "";
        }
    }

    public String getRealBuyBalance() {
        if (dataset != null) {
            return dataset.getString("real_buy_balance");
        } else {
            return "";
        }
    }

    public String getRealSellAmount() {
        if (dataset != null) {
            return dataset.getString("real_sell_amount");
        } else {
            return "";
        }
    }

    public String getRealSellBalance() {
        if (dataset != null) {
            return dataset.getString("real_sell_balance");
        } else {
            return "";
        }
    }

    /**
     * seat is returned as the raw stored string with no mapping.
     */
    public String getSeat() {
        if (dataset != null) {
            return dataset.getString("seat");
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

    /**
     * The sum_buy and sum_sell getters follow the same shape as the real_ ones but read their own
     * columns, and nothing here links the two sets.
     */
    public String getSumBuyAmount() {
        if (dataset != null) {
            return dataset.getString("sum_buy_amount");
        } else {
            return "";
        }
    }

    public String getSumBuyBalance() {
        if (dataset != null) {
            return dataset.getString("sum_buy_balance");
        } else {
            return "";
        }
    }

    public String getSumSellAmount() {
        if (dataset != null) {
            return dataset.getString("sum_sell_amount");
        } else {
            return "";
        }
    }

    public String getSumSellBalance() {
        if (dataset != null) {
            return dataset.getString("sum_sell_balance");
        } else {
            return "";
        }
    }

    /**
     * uncome_buy_amount is the column name exactly as spelled, and a lookup with any other
     * spelling would read a different column.
     */
    public String getUncomeBuyAmount() {
        if (dataset != null) {
            return dataset.getString("uncome_buy_amount");
        } else {
            return "";
        }
    }

    /**
     * This is the last reply getter; a new one should copy this null-dataset check and return the
     * dataset value as is.
     */
    public String getUncomeSellAmount() {
        if (dataset != null) {
            return dataset.getString("uncome_sell_amount");
        } else {
            return "";
        }
    }
}
