/*
 * Defines a packet with function id 300, built on OtherTradeMarketPacket, that writes four request
 * values and reads twenty reply values as strings in the inherited dataset. Setters add the
 * column, make sure a row exists and then store the value, while getters turn both null and
 * zero-length values into "". Only stock_account and stock_code are both written and read here.
 * Both constructors end with function id 300: the empty one passes it to the superclass, and the
 * byte-array one gives the bytes to the superclass first and then sets the id. When dataset is
 * null, setters are skipped and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJQuerySellPacket extends OtherTradeMarketPacket {

    /**
     * Equals the literal 300 used in both constructors, which do not refer to this constant, so
     * the value has to change in all three places together.
     */
    public static final int FUNCTION_ID = 300;

    public CarbonYJQuerySellPacket(byte[] data) {
        // The raw bytes go to the superclass before anything else, so setFunctionId below runs
        // after the superclass constructor has finished with them and is the last call here to set
        // the id.
        super(data);
        this.setFunctionId(300);
    }

    public CarbonYJQuerySellPacket() {
        // Takes the id through the superclass constructor instead of a later setFunctionId call,
        // so no bytes are involved on this path.
        super(300);
    }

    /**
     * Every setter here does nothing when dataset is null, so a value set then is dropped without any
     * error. The steps always run in the same order: dataset.addColumn, then dataset.appendRow only when dataset.getRowCount() is 0, then dataset.updateString.
     * Keep that order when adding a field. v reaches dataset.updateString unchanged, including null.
     */
    public void setEntrustProp(String v) {
        if (dataset != null) {
            // Runs on every call, even when the column may already be there, and always before
            // updateString, so the named column is declared before it is written.
            dataset.addColumn("entrust_prop");
            // Only the first write on an empty dataset appends a row; later calls skip it, so a
            // chain of setters never appends a second row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // entrust_prop has no matching getter in this class, so the value is only written here
            // and never read back.
            dataset.updateString("entrust_prop", v);
        }
    }

    /**
     * Writes stock_account, one of two columns this class both sets and reads, the reader being
     * getStockAccount.
     */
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
     * Same steps for stock_code, which getStockCode further down reads.
     */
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
     * stock_kind is write-only here, because no getter in this class reads it back.
     */
    public void setStockKind(String v) {
        if (dataset != null) {
            dataset.addColumn("stock_kind");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_kind", v);
        }
    }

    /**
     * Returns "" when dataset is null, and also when the field value is null or empty, so callers cannot
     * tell an absent field from an empty one. The field is read twice, and the second read is the
     * one returned. Every getter in this class follows this pattern.
     */
    public String getBranchNo() {
        // Checked first because every later step calls a method on dataset.
        if (dataset == null) {
            return "";
        }
        // For example, a stored "0" has length 1 and passes the test, so "0" is returned; only
        // null or "" fall through to the empty result.
        String branchNo = (String) dataset.getString("branch_no");
        // The null check must come before length(), which would throw a NullPointerException on a
        // null value.
        if (branchNo != null && branchNo.length() > 0) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }
    }

    /**
     * No setter here writes cost_price, so its value comes only from what the dataset already
     * holds.
     */
    public String getCostPrice() {
        if (dataset == null) {
            return "";
        }
        String costPrice = (String) dataset.getString("cost_price");
        if (costPrice != null && costPrice.length() > 0) {
            return dataset.getString("cost_price");
        } else {
            return "";
        }
    }

    /**
     * Returned as text with no parsing; a caller that converts it with Double.parseDouble must
     * first test for "", which that method rejects with NumberFormatException.
     */
    public String getDownPrice() {
        if (dataset == null) {
            return "";
        }
        String downPrice = (String) dataset.getString("down_price");
        if (downPrice != null && downPrice.length() > 0) {
            return dataset.getString("down_price");
        } else {
            return "";
        }
    }

    public String getEnableAmount() {
        if (dataset == null) {
            return "";
        }
        String enableAmount = (String) dataset.getString("enable_amount");
        if (enableAmount != null && enableAmount.length() > 0) {
            return dataset.getString("enable_amount");
        } else {
            return "";
        }
    }

    public String getEnableBalance() {
        if (dataset == null) {
            return "";
        }
        String enableBalance = (String) dataset.getString("enable_balance");
        if (enableBalance != null && enableBalance.length() > 0) {
            return dataset.getString("enable_balance");
        } else {
            return "";
        }
    }

    public String getFetchBalance() {
        if (dataset == null) {
            return "";
        }
        String fetchBalance = (String) dataset.getString("fetch_balance");
        if (fetchBalance != null && fetchBalance.length() > 0) {
            return dataset.getString("fetch_balance");
        } else {
            return "";
        }
    }

    /**
     * fund_account is read-only in this class; unlike TradePboxFundQuery, there is no setter for
     * it here.
     */
    public String getFundAccount() {
        if (dataset == null) {
            return "";
        }
        String fundAccount = (String) dataset.getString("fund_account");
        if (fundAccount != null && fundAccount.length() > 0) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }

    public String getHandFlag() {
        if (dataset == null) {
            return "";
        }
        String handFlag = (String) dataset.getString("hand_flag");
        if (handFlag != null && handFlag.length() > 0) {
            return dataset.getString("hand_flag");
        } else {
            return "";
        }
    }

    public String getHighAmount() {
        if (dataset == null) {
            return "";
        }
        String highAmount = (String) dataset.getString("high_amount");
        if (highAmount != null && highAmount.length() > 0) {
            return dataset.getString("high_amount");
        } else {
            return "";
        }
    }

    public String getIncomeBalance() {
        if (dataset == null) {
            return "";
        }
        String incomeBalance = (String) dataset.getString("income_balance");
        if (incomeBalance != null && incomeBalance.length() > 0) {
            return dataset.getString("income_balance");
        } else {
            return "";
        }
    }

    public String getLastPrice() {
        if (dataset == null) {
            return "";
        }
        String lastPrice = (String) dataset.getString("last_price");
        if (lastPrice != null && lastPrice.length() > 0) {
            return dataset.getString("last_price");
        } else {
            return "";
        }
    }

    public String getLowAmount() {
        if (dataset == null) {
            return "";
        }
        String lowAmount = (String) dataset.getString("low_amount");
        if (lowAmount != null && lowAmount.length() > 0) {
            return dataset.getString("low_amount");
        } else {
            return "";
        }
    }

    /**
     * money_type is read only, because nothing in this class writes it, so it reflects whatever
     * the dataset already holds.
     */
    public String getMoneyType() {
        if (dataset == null) {
            return "";
        }
        String moneyType = (String) dataset.getString("money_type");
        if (moneyType != null && moneyType.length() > 0) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }

    /**
     * Reads the same column that setStockAccount writes, through the same null and empty filter as
     * the other getters.
     */
    public String getStockAccount() {
        if (dataset == null) {
            return "";
        }
        String stockAccount = (String) dataset.getString("stock_account");
        if (stockAccount != null && stockAccount.length() > 0) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * Pairs with setStockCode above; both use the exact name stock_code, so renaming the column in
     * one requires renaming it in the other.
     */
    public String getStockCode() {
        if (dataset == null) {
            return "";
        }
        String stockCode = (String) dataset.getString("stock_code");
        if (stockCode != null && stockCode.length() > 0) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }

    public String getStockInterest() {
        if (dataset == null) {
            return "";
        }
        String stockInterest = (String) dataset.getString("stock_interest");
        if (stockInterest != null && stockInterest.length() > 0) {
            return dataset.getString("stock_interest");
        } else {
            return "";
        }
    }

    public String getStockName() {
        if (dataset == null) {
            return "";
        }
        String stockName = (String) dataset.getString("stock_name");
        if (stockName != null && stockName.length() > 0) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }

    public String getStockType() {
        if (dataset == null) {
            return "";
        }
        String stockType = (String) dataset.getString("stock_type");
        if (stockType != null && stockType.length() > 0) {
            return dataset.getString("stock_type");
        } else {
            return "";
        }
    }

    public String getTransmitAmount() {
        if (dataset == null) {
            return "";
        }
        String transmitAmount = (String) dataset.getString("transmit_amount");
        if (transmitAmount != null && transmitAmount.length() > 0) {
            return dataset.getString("transmit_amount");
        } else {
            return "";
        }
    }

    /**
     * up_price and down_price are separate columns read independently, and neither getter compares
     * or orders them.
     */
    public String getUpPrice() {
        if (dataset == null) {
            return "";
        }
        String upPrice = (String) dataset.getString("up_price");
        if (upPrice != null && upPrice.length() > 0) {
            return dataset.getString("up_price");
        } else {
            return "";
        }
    }
}
