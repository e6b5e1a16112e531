/*
 * Represents a function 28762 packet: eleven setters place request fields such as stock code,
 * funder number and contract ids into one dataset row, and twenty-three getters read reply columns
 * back as strings. Setters share one rule: add the column, append a row only when the dataset
 * holds none, then write; with a null dataset they do nothing. Getters add no columns or rows and
 * return an empty string when the dataset is null. Request and reply share the column names
 * date_back, entrust_balance, exchange_type, position_str and stock_code, so the getter for each
 * of these reads the column its setter writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxInititalCodeConfirmPacket extends TradePacket
{
    /**
     * Kept equal to the 28762 literal used in the constructors; neither constructor reads this
     * field.
     */
    public static final int functionId = 28762;

    /**
     * Sets the id only after the parent constructor has taken the byte array.
     */
    public RzdxInititalCodeConfirmPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(28762);
    }

    /**
     * Passes 28762 to the parent; rows are added later only by the setters, and only when the
     * count is zero.
     */
    public RzdxInititalCodeConfirmPacket()
    {
        super(28762);
    }

    /**
     * Uses the date_back column name, the same one getDateBack reads further down.
     */
    public void setDateBack(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("date_back");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("date_back", value);
        }
    }
    /**
     * Amount and balance are taken as strings, so a caller passing 100 or 1500.00 has that text
     * stored as given, with no rounding or check for negative or empty values.
     */
    public void setEntrustAmount(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_amount", value);
        }
    }
    public void setEntrustBalance(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("entrust_balance");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_balance", value);
        }
    }
    public void setEntrustDate(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("entrust_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_date", value);
        }
    }
    /**
     * Overrides the TradePacket setter so exchange_type goes through the same add-column,
     * append-if-empty, update sequence as the rest.
     */
    @Override
    public void setExchangeType(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", value);
        }
    }
    public void setFunderNo(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("funder_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("funder_no", value);
        }
    }
    public void setJoinContractId(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("join_contract_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("join_contract_id", value);
        }
    }
    /**
     * position_str and request_num are plain string columns here too; nothing limits their range
     * before they are stored.
     */
    public void setPositionStr(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }
    public void setRequestNum(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", value);
        }
    }
    /**
     * stock_account is written on the request side only; this class offers no getter for it.
     */
    public void setStockAccount(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account", value);
        }
    }
    public void setStockCode(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_code", value);
        }
    }

    /**
     * Ratios such as assure_ratio and av_margin_ratio, read next, come back as unparsed text like
     * the prices.
     */
    public String getAssurePrice()
    {
        if (this.dataset != null)
        {
            return dataset.getString("assure_price");
        }
        else
        {
            return "";
        }
    }

    public String getAssureRatio()
    {
        if (this.dataset != null)
        {
            return dataset.getString("assure_ratio");
        }
        else
        {
            return "";
        }
    }

    public String getAvMarginRatio()
    {
        if (this.dataset != null)
        {
            return dataset.getString("av_margin_ratio");
        }
        else
        {
            return "";
        }
    }

    public String getBackBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("back_balance");
        }
        else
        {
            return "";
        }
    }

    public String getBondTerm()
    {
        if (this.dataset != null)
        {
            return dataset.getString("bond_term");
        }
        else
        {
            return "";
        }
    }

    public String getBuyFarex()
    {
        if (this.dataset != null)
        {
            return dataset.getString("buy_farex");
        }
        else
        {
            return "";
        }
    }

    public String getCurrentAmount()
    {
        if (this.dataset != null)
        {
            return dataset.getString("current_amount");
        }
        else
        {
            return "";
        }
    }

    /**
     * Reads the date_back column, which setDateBack writes on the request side.
     */
    public String getDateBack()
    {
        if (this.dataset != null)
        {
            return dataset.getString("date_back");
        }
        else
        {
            return "";
        }
    }

    public String getEnableAmount()
    {
        if (this.dataset != null)
        {
            return dataset.getString("enable_amount");
        }
        else
        {
            return "";
        }
    }

    public String getEntrustBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("entrust_balance");
        }
        else
        {
            return "";
        }
    }

    public String getExchangeType()
    {
        if (this.dataset != null)
        {
            return dataset.getString("exchange_type");
        }
        else
        {
            return "";
        }
    }

    /**
     * Shares the expire_year_rate column name with InitialEntrustPacket and
     * RzdxPreDownConfirmPacket, each reading it the same way.
     */
    public String getExpireYearRate()
    {
        if (this.dataset != null)
        {
            return dataset.getString("expire_year_rate");
        }
        else
        {
            return "";
        }
    }

    public String getFairPrice()
    {
        if (this.dataset != null)
        {
            return dataset.getString("fair_price");
        }
        else
        {
            return "";
        }
    }

    /**
     * The flag is returned as the raw string; any meaning given to its values is left to the
     * caller.
     */
    public String getFairPriceFlag()
    {
        if (this.dataset != null)
        {
            return dataset.getString("fair_price_flag");
        }
        else
        {
            return "";
        }
    }

    /**
     * in_balance and the out_balance read next come back as separate strings; no difference or
     * total is computed here.
     */
    public String getInBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("in_balance");
        }
        else
        {
            return "";
        }
    }

    public String getMarginRatio()
    {
        if (this.dataset != null)
        {
            return dataset.getString("margin_ratio");
        }
        else
        {
            return "";
        }
    }

    public String getOutBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("out_balance");
        }
        else
        {
            return "";
        }
    }

    public String getPositionStr()
    {
        if (this.dataset != null)
        {
            return dataset.getString("position_str");
        }
        else
        {
            return "";
        }
    }

    /**
     * The empty string for a null dataset is an ordinary value, so a caller that needs to know the
     * dataset was missing must check before calling.
     */
    public String getProfit()
    {
        if (this.dataset != null)
        {
            return dataset.getString("profit");
        }
        else
        {
            return "";
        }
    }

    public String getSellFarex()
    {
        if (this.dataset != null)
        {
            return dataset.getString("sell_farex");
        }
        else
        {
            return "";
        }
    }

    public String getSrpKindDays()
    {
        if (this.dataset != null)
        {
            return dataset.getString("srp_kind_days");
        }
        else
        {
            return "";
        }
    }

    public String getStockCode()
    {
        if (this.dataset != null)
        {
            return dataset.getString("stock_code");
        }
        else
        {
            return "";
        }
    }

    /**
     * Like the rest, returns whatever getString gives for stock_name without trimming it.
     */
    public String getStockName()
    {
        if (this.dataset != null)
        {
            return dataset.getString("stock_name");
        }
        else
        {
            return "";
        }
    }
}
