/*
 * Builds the packet for function id 9123. Callers set filter fields such as exchange_type,
 * opthold_type, option_account, option_code, position_str and request_num, then read result
 * columns for amounts, prices, balances and exercise data. All state lives in the inherited
 * dataset: setters write into it only when it is non-null, and getters fall back to an empty
 * string when it is null. Values come back as the strings getString returns, so a caller that
 * needs a numeric column such as market_value as a number must parse it.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionHoldQuery extends OptionTradePacket {
    public static final int FUNCTION_ID = 9123;

    /**
     * Tags the packet with FUNCTION_ID once super(buff) has returned.
     */
    public OptionHoldQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Passes FUNCTION_ID to the parent constructor instead of a buffer.
     */
    public OptionHoldQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Overrides the parent setter so that exchange_type goes into the dataset through the same
     * sequence the other setters use: add the column, make sure a row exists, then update.
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * The filter setters share one row. On a fresh packet, calling setOptholdType and then
     * setOptionCode appends a row on the first call (count 0) and none on the second (count 1).
     */
    public void setOptholdType(String opthold_type) {
        if (dataset != null) {
            dataset.addColumn("opthold_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("opthold_type", opthold_type);
        }
    }

    public void setOptionAccount(String option_account) {
        if (dataset != null) {
            dataset.addColumn("option_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_account", option_account);
        }
    }

    public void setOptionCode(String option_code) {
        if (dataset != null) {
            dataset.addColumn("option_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_code", option_code);
        }
    }

    /**
     * Writes the same position_str column that getPositionStr reads.
     */
    public void setPositionStr(String position_str) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    public void setRequestNum(String request_num) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * Result getters start here. Each reads one named column and returns an empty string when
     * dataset is null, so an empty string alone does not show whether the dataset exists.
     */
    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        }
        return "";
    }

    public String getAvBuyPrice() {
        if (dataset != null) {
            return dataset.getString("av_buy_price");
        }
        return "";
    }

    public String getAvIncomeBalance() {
        if (dataset != null) {
            return dataset.getString("av_income_balance");
        }
        return "";
    }

    public String getCostBalance() {
        if (dataset != null) {
            return dataset.getString("cost_balance");
        }
        return "";
    }

    public String getCurrentAmount() {
        if (dataset != null) {
            return dataset.getString("current_amount");
        }
        return "";
    }

    public String getDutyUsedBail() {
        if (dataset != null) {
            return dataset.getString("duty_used_bail");
        }
        return "";
    }

    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";
    }

    public String getEntrustDropAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_drop_amount");
        }
        return "";
    }

    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getExerciseDate() {
        if (dataset != null) {
            return dataset.getString("exercise_date");
        }
        return "";
    }

    public String getExerciseIncome() {
        if (dataset != null) {
            return dataset.getString("exercise_income");
        }
        return "";
    }

    public String getExercisePrice() {
        if (dataset != null) {
            return dataset.getString("exercise_price");
        }
        return "";
    }

    /**
     * Overrides the parent accessor so that fund_account is read from the result dataset.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getHoldAmount() {
        if (dataset != null) {
            return dataset.getString("hold_amount");
        }
        return "";
    }

    public String getIncomeBalance() {
        if (dataset != null) {
            return dataset.getString("income_balance");
        }
        return "";
    }

    public String getIncomeBalanceRatio() {
        if (dataset != null) {
            return dataset.getString("income_balance_ratio");
        }
        return "";
    }

    public String getLastPrice() {
        if (dataset != null) {
            return dataset.getString("last_price");
        }
        return "";
    }

    public String getMarketValue() {
        if (dataset != null) {
            return dataset.getString("market_value");
        }
        return "";
    }

    /**
     * Returns optcontract_id as given; it is a separate column from option_code.
     */
    public String getOptcontractId() {
        if (dataset != null) {
            return dataset.getString("optcontract_id");
        }
        return "";
    }

    public String getOptCostPrice() {
        if (dataset != null) {
            return dataset.getString("opt_cost_price");
        }
        return "";
    }

    /**
     * Reads opthold_type, the same column that setOptholdType writes.
     */
    public String getOptholdType() {
        if (dataset != null) {
            return dataset.getString("opthold_type");
        }
        return "";
    }

    public String getOptionAccount() {
        if (dataset != null) {
            return dataset.getString("option_account");
        }
        return "";
    }

    public String getOptionCode() {
        if (dataset != null) {
            return dataset.getString("option_code");
        }
        return "";
    }

    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
    }

    public String getOptionType() {
        if (dataset != null) {
            return dataset.getString("option_type");
        }
        return "";
    }

    /**
     * opt_last_price is a separate column from the last_price read by getLastPrice; this class
     * does not combine the two.
     */
    public String getOptLastPrice() {
        if (dataset != null) {
            return dataset.getString("opt_last_price");
        }
        return "";
    }

    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * real_drop_amount and real_open_amount are read independently. This class does not combine
     * them with hold_amount or current_amount.
     */
    public String getRealDropAmount() {
        if (dataset != null) {
            return dataset.getString("real_drop_amount");
        }
        return "";
    }

    public String getRealOpenAmount() {
        if (dataset != null) {
            return dataset.getString("real_open_amount");
        }
        return "";
    }

    /**
     * stock_code can only be read on this packet; the class has no setter for it.
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }
}
