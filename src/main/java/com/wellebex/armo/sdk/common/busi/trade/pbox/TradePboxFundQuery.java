/*
 * Builds a packet with function id 28380 on TradePacket. Its setters put request values, each
 * under its own column, into the inherited dataset, and its getters read balance-style reply
 * columns back as strings. Every setter takes the same steps: add the column, append a row only if
 * there is none, then write the value, so a chain of setters appends at most one row. Column names
 * come in two styles: camel case for "SessionNo", "UserCode" and "UserParam1" to "UserParam3", and
 * snake case for the rest. money_type is the only column both written and read here, and every
 * other getter reads a column that no setter in this class writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxFundQuery extends TradePacket {

    /**
     * Matches the 28380 literal in both constructors, which don't read this constant, so keep all
     * three equal.
     */
    public static final int FUNCTION_ID = 28380;

    public TradePboxFundQuery(byte[] data) {
        super(data);
        // Runs after super(data), so the id set here follows whatever the superclass did with the
        // bytes.
        this.setFunctionId(28380);
    }

    public TradePboxFundQuery() {
        // The empty constructor hands the id to the superclass instead of calling setFunctionId.
        super(28380);
    }

    /**
     * Overrides the TradePacket setter; in this class the value lands in the camel-case column
     * "SessionNo", spelled exactly as shown.
     */
    @Override
    public void setSessionNo(String v) {
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            // Appends the row only for an empty dataset, so a later setter finds it and writes
            // without appending.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", v);
        }
    }

    /**
     * Writes "UserCode" in the same capitalized style as "SessionNo", unlike the snake-case names
     * further down.
     */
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
     * UserParam1 to UserParam3 are three separate columns, and setting one does not touch the
     * other two.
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
     * From here on the column names switch to snake case, starting with branch_no.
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

    /**
     * fund_account is written here, but no getter in this class reads it back.
     */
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
     * The password string is passed on exactly as given, and this method applies no encoding or
     * masking of its own.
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
     * version is the last request column; an added setter should copy this order of add,
     * ensure-row and update.
     */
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
     * Unlike the getters in CarbonYJQuerySellPacket, these return "" only when dataset is null.
     * Otherwise they return whatever dataset.getString gives, with no null or empty check.
     */
    public String getMoneyType() {
        // Reads money_type, the same column that setMoneyType below writes, so the pair gives
        // callers read and write access to one field.
        if (dataset != null) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }

    public void setMoneyType(String v) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", v);
        }
    }

    /**
     * Balances come back as text with no parsing; for example, a stored "1500.00" is returned as
     * "1500.00", so callers do the conversion and must guard against "" and null.
     */
    public String getAssetBalance() {
        if (dataset != null) {
            return dataset.getString("asset_balance");
        } else {
            return "";
        }
    }

    public String getCurrentBalance() {
        if (dataset != null) {
            return dataset.getString("current_balance");
        } else {
            return "";
        }
    }

    /**
     * enable_balance and fetch_balance are separate columns, and this class derives neither of
     * them from asset_balance or any other value.
     */
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        } else {
            return "";
        }
    }

    public String getFetchBalance() {
        if (dataset != null) {
            return dataset.getString("fetch_balance");
        } else {
            return "";
        }
    }

    public String getFetchCash() {
        if (dataset != null) {
            return dataset.getString("fetch_cash");
        } else {
            return "";
        }
    }

    public String getFundBalance() {
        if (dataset != null) {
            return dataset.getString("fund_balance");
        } else {
            return "";
        }
    }

    /**
     * interest and pre_interest are read from distinct columns, and nothing here combines them.
     */
    public String getInterest() {
        if (dataset != null) {
            return dataset.getString("interest");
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

    public String getOpfundMarketValue() {
        if (dataset != null) {
            return dataset.getString("opfund_market_value");
        } else {
            return "";
        }
    }

    public String getPreInterest() {
        if (dataset != null) {
            return dataset.getString("pre_interest");
        } else {
            return "";
        }
    }

    /**
     * Each getter reads a single column by name and shares no state beyond dataset, so the getters
     * can be called in any order.
     */
    public String getBeginBalance() {
        if (dataset != null) {
            return dataset.getString("begin_balance");
        } else {
            return "";
        }
    }

    public String getForegiftBalance() {
        if (dataset != null) {
            return dataset.getString("foregift_balance");
        } else {
            return "";
        }
    }

    public String getMortgageBalance() {
        if (dataset != null) {
            return dataset.getString("mortgage_balance");
        } else {
            return "";
        }
    }

    public String getFrozenBalance() {
        if (dataset != null) {
            return dataset.getString("frozen_balance");
        } else {
            return "";
        }
    }

    public String getUnfrozenBalance() {
        if (dataset != null) {
            return dataset.getString("unfrozen_balance");
        } else {
            return "";
        }
    }

    /**
     * fetch_balance_old is its own column, distinct from the fetch_balance that getFetchBalance
     * reads.
     */
    public String getFetchBalanceOld() {
        if (dataset != null) {
            return dataset.getString("fetch_balance_old");
        } else {
            return "";
        }
    }

    public String getEntrustBuyBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_buy_balance");
        } else {
            return "";
        }
    }

    public String getIntegralBalance() {
        if (dataset != null) {
            return dataset.getString("integral_balance");
        } else {
            return "";
        }
    }

    public String getFineIntegral() {
        if (dataset != null) {
            return dataset.getString("fine_integral");
        } else {
            return "";
        }
    }

    public String getPreFine() {
        if (dataset != null) {
            return dataset.getString("pre_fine");
        } else {
            return "";
        }
    }

    /**
     * pre_interest_tax is returned raw, and any tax computation from it is left to the caller.
     */
    public String getPreInterestTax() {
        if (dataset != null) {
            return dataset.getString("pre_interest_tax");
        } else {
            return "";
        }
    }

    public String getCorrectBalance() {
        if (dataset != null) {
            return dataset.getString("correct_balance");
        } else {
            return "";
        }
    }

    /**
     * rate_kind is read like the amounts, as an unparsed string, and the method does not check it
     * against any set of values.
     */
    public String getRateKind() {
        if (dataset != null) {
            return dataset.getString("rate_kind");
        } else {
            return "";
        }
    }
}
