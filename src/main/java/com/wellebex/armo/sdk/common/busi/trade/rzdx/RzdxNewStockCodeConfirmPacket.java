/*
 * Handles a function 28763 packet that sends four request columns, entrust price, exchange type,
 * stock account and stock code, and reads a wider reply of limits, balances and stock details.
 * Each setter adds its column, appends the single row if the dataset is empty and writes the
 * value; none of them act on a null dataset. Every getter returns the named column as a string, or
 * an empty string for a null dataset. exchange_type, stock_account and stock_code are both set and
 * read under the same names.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxNewStockCodeConfirmPacket extends TradePacket
{
    /**
     * Mirrors the 28763 literal passed in both constructors below.
     */
    public static final int functionId = 28763;

    /**
     * The byte-array parent call comes first, so the id is set once the content has been handed
     * over.
     */
    public RzdxNewStockCodeConfirmPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(28763);
    }

    public RzdxNewStockCodeConfirmPacket()
    {
        super(28763);
    }

    /**
     * entrust_price is stored exactly as passed, so a price such as 10.50 stays the text 10.50;
     * formatting and precision are the caller's job.
     */
    public void setEntrustPrice(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_price", value);
        }
    }
    /**
     * Override of the TradePacket setter that writes exchange_type into this packet's own dataset
     * row.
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
     * Reply getters start here; reading adds no columns or rows.
     */
    public String getBranchNo()
    {
        if (this.dataset != null)
        {
            return dataset.getString("branch_no");
        }
        else
        {
            return "";
        }
    }

    /**
     * business_frozen_balance is read as a string with no sum against the other balance columns.
     */
    public String getBusinessFrozenBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("business_frozen_balance");
        }
        else
        {
            return "";
        }
    }

    public String getCostPrice()
    {
        if (this.dataset != null)
        {
            return dataset.getString("cost_price");
        }
        else
        {
            return "";
        }
    }

    /**
     * down_price and up_price are read separately; nothing here checks that one is below the
     * other.
     */
    public String getDownPrice()
    {
        if (this.dataset != null)
        {
            return dataset.getString("down_price");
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

    public String getEnableBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("enable_balance");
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
     * Overrides the inherited getFundAccount so the value is read from this packet's fund_account
     * column, with the usual empty string for a null dataset.
     */
    @Override
    public String getFundAccount()
    {
        if (this.dataset != null)
        {
            return dataset.getString("fund_account");
        }
        else
        {
            return "";
        }
    }

    /**
     * Returns hand_flag as raw text with no interpretation.
     */
    public String getHandFlag()
    {
        if (this.dataset != null)
        {
            return dataset.getString("hand_flag");
        }
        else
        {
            return "";
        }
    }

    /**
     * high_amount and low_amount come back as two independent strings; parse both before comparing
     * an amount against them.
     */
    public String getHighAmount()
    {
        if (this.dataset != null)
        {
            return dataset.getString("high_amount");
        }
        else
        {
            return "";
        }
    }

    /**
     * ipo_balance, like enable_balance and self_balance, is returned unparsed.
     */
    public String getIpoBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("ipo_balance");
        }
        else
        {
            return "";
        }
    }

    public String getLastPrice()
    {
        if (this.dataset != null)
        {
            return dataset.getString("last_price");
        }
        else
        {
            return "";
        }
    }

    public String getLowAmount()
    {
        if (this.dataset != null)
        {
            return dataset.getString("low_amount");
        }
        else
        {
            return "";
        }
    }

    public String getMoneyType()
    {
        if (this.dataset != null)
        {
            return dataset.getString("money_type");
        }
        else
        {
            return "";
        }
    }

    public String getParValue()
    {
        if (this.dataset != null)
        {
            return dataset.getString("par_value");
        }
        else
        {
            return "";
        }
    }

    public String getSelfBalance()
    {
        if (this.dataset != null)
        {
            return dataset.getString("self_balance");
        }
        else
        {
            return "";
        }
    }

    /**
     * Reads stock_account, the column setStockAccount fills on the request side.
     */
    public String getStockAccount()
    {
        if (this.dataset != null)
        {
            return dataset.getString("stock_account");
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

    public String getStockType()
    {
        if (this.dataset != null)
        {
            return dataset.getString("stock_type");
        }
        else
        {
            return "";
        }
    }

    /**
     * For a null dataset this returns an empty string, never null.
     */
    public String getUpPrice()
    {
        if (this.dataset != null)
        {
            return dataset.getString("up_price");
        }
        else
        {
            return "";
        }
    }
}
