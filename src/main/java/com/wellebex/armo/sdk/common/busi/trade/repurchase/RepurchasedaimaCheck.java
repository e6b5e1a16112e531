/*
 * Builds a check packet under FUNCTION_ID. Callers fill eleven request fields: dates, amount,
 * balance, exchange, funder, join contract, kind, kind code, account and code. They then read back
 * columns such as back_balance, profit, expire_year_rate and several fare and balance values.
 * Setters and getters both go through the inherited dataset. Setters add their column and append a
 * row only when the dataset is empty. With a null dataset, setters do nothing and getters return
 * an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchasedaimaCheck extends TradePacket {
    public static final int FUNCTION_ID = 7790;

    /**
     * Wraps received bytes, then calls setFunctionId(FUNCTION_ID) once the superclass constructor
     * has run.
     */
    public RepurchasedaimaCheck(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public RepurchasedaimaCheck() {
        super(FUNCTION_ID);
    }

    /**
     * On an empty dataset, the first setter called, say setDateBack("x"), appends row one. The
     * other ten setters then see a row count of 1 and only add their column and write, so filling
     * all eleven fields leaves a single row.
     */
    public void setDateBack(String dateBack) {
        if(this.dataset != null) {
            this.dataset.addColumn("date_back");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("date_back", dateBack);
        }
    }

    /**
     * entrust_amount and entrust_balance are taken as strings, with no check that they are
     * numeric, positive or consistent with each other.
     */
    public void setEntrustAmount(String entrustAmount) {
        if(this.dataset != null) {
            this.dataset.addColumn("entrust_amount");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_amount", entrustAmount);
        }
    }

    public void setEntrustBalance(String entrustBalance) {
        if(this.dataset != null) {
            this.dataset.addColumn("entrust_balance");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_balance", entrustBalance);
        }
    }

    public void setEntrustDate(String entrustDate) {
        if(this.dataset != null) {
            this.dataset.addColumn("entrust_date");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_date", entrustDate);
        }
    }

    /**
     * Overrides the inherited setter to write exchange_type into this packet's dataset using the
     * same one-row pattern, and does nothing when the dataset is null.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if(this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    public void setFunderNo(String funderNo) {
        if(this.dataset != null) {
            this.dataset.addColumn("funder_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("funder_no", funderNo);
        }
    }

    /**
     * Like every setter here, a null argument is not rejected; it is handed to updateString
     * unchanged.
     */
    public void setJoinContractId(String joinContractId) {
        if(this.dataset != null) {
            this.dataset.addColumn("join_contract_id");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("join_contract_id", joinContractId);
        }
    }

    /**
     * srp_kind and srp_kind_code are separate columns; setting one neither fills nor checks the
     * other.
     */
    public void setSrpKind(String srpKind) {
        if(this.dataset != null) {
            this.dataset.addColumn("srp_kind");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("srp_kind", srpKind);
        }
    }

    public void setSrpKindCode(String srpKindCode) {
        if(this.dataset != null) {
            this.dataset.addColumn("srp_kind_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("srp_kind_code", srpKindCode);
        }
    }

    public void setStockAccount(String stockAccount) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("stock_account", stockAccount);
        }
    }

    public void setStockCode(String stockCode) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("stock_code", stockCode);
        }
    }

    /**
     * Reply getters return raw column text via getString. Rates, fares and balances must be parsed
     * by the caller, and "" is returned when the dataset is null.
     */
    public String getAvMarginRatio() {
        return this.dataset != null?this.dataset.getString("av_margin_ratio"):"";
    }

    public String getBackBalance() {
        return this.dataset != null?this.dataset.getString("back_balance"):"";
    }

    public String getBondTerm() {
        return this.dataset != null?this.dataset.getString("bond_term"):"";
    }

    public String getBuyFarex() {
        return this.dataset != null?this.dataset.getString("buy_farex"):"";
    }

    /**
     * Reads the same entrust_balance column name that setEntrustBalance writes.
     */
    public String getEntrustBalance() {
        return this.dataset != null?this.dataset.getString("entrust_balance"):"";
    }

    public String getExpireYearRate() {
        return this.dataset != null?this.dataset.getString("expire_year_rate"):"";
    }

    public String getFare0() {
        return this.dataset != null?this.dataset.getString("fare0"):"";
    }

    public String getInBalance() {
        return this.dataset != null?this.dataset.getString("in_balance"):"";
    }

    public String getOutBalance() {
        return this.dataset != null?this.dataset.getString("out_balance"):"";
    }

    public String getProfit() {
        return this.dataset != null?this.dataset.getString("profit"):"";
    }

    public String getRateMode() {
        return this.dataset != null?this.dataset.getString("rate_mode"):"";
    }

    public String getSdcfare() {
        return this.dataset != null?this.dataset.getString("sdcfare"):"";
    }

    public String getSellFarex() {
        return this.dataset != null?this.dataset.getString("sell_farex"):"";
    }

    public String getSrpAssureRatio() {
        return this.dataset != null?this.dataset.getString("srp_assure_ratio"):"";
    }

    /**
     * Returns the day count as text, so it must be parsed before any arithmetic.
     */
    public String getSrpKindDays() {
        return this.dataset != null?this.dataset.getString("srp_kind_days"):"";
    }
}
