/*
 * Sends a function 28761 order packet with six request columns, including entrust_amount,
 * entrust_bs and entrust_price, and reads back entrust_no and init_date. The setters build a
 * single row: the first call on an empty dataset appends it and later calls write into it. With a
 * null dataset the setters skip the write and both getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxNewStockEntrustPacket extends TradePacket
{
    /**
     * Same value as the 28761 literal in both constructors.
     */
    public static final int functionId = 28761;

    /**
     * Sets the id after the parent has taken the bytes.
     */
    public RzdxNewStockEntrustPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(28761);
    }

    public RzdxNewStockEntrustPacket()
    {
        super(28761);
    }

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
    /**
     * entrust_bs is stored as given; no allowed values are checked here.
     */
    public void setEntrustBs(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_bs", value);
        }
    }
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
     * Returns a string, the same type RzdxWithdrawPacket.setEntrustNo takes for its column of the
     * same name.
     */
    public String getEntrustNo()
    {
        if (this.dataset != null)
        {
            return dataset.getString("entrust_no");
        }
        else
        {
            return "";
        }
    }

    /**
     * init_date comes back as raw text with no date parsing.
     */
    public String getInitDate()
    {
        if (this.dataset != null)
        {
            return dataset.getString("init_date");
        }
        else
        {
            return "";
        }
    }
}
