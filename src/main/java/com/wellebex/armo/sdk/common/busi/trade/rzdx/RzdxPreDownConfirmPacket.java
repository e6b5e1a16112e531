/*
 * Builds a function 7798 packet from four request columns, date_back, exchange_type,
 * join_contract_id and stock_account, and reads back balance, deal number, entrust number, error
 * fields and expire_year_rate. Setters write into one row, appending it only while the dataset has
 * none; getters read by column name. A null dataset turns setters into no-ops and getters into
 * empty-string returns.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxPreDownConfirmPacket extends TradePacket
{
    /**
     * Matched by the 7798 literal in the constructors.
     */
    public static final int functionId = 7798;

    /**
     * The id is set once the parent has the content bytes.
     */
    public RzdxPreDownConfirmPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(7798);
    }

    public RzdxPreDownConfirmPacket()
    {
        super(7798);
    }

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
    /**
     * join_contract_id is written as given; empty or null strings reach updateString unchanged.
     */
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

    /**
     * deal_num is returned as text; parse it before counting with it.
     */
    public String getDealNum()
    {
        if (this.dataset != null)
        {
            return dataset.getString("deal_num");
        }
        else
        {
            return "";
        }
    }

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
     * Overrides the inherited getter to take error_info from this packet's dataset, read beside
     * the error_no column of getResultErrorNo.
     */
    @Override
    public String getErrorInfo()
    {
        if (this.dataset != null)
        {
            return dataset.getString("error_info");
        }
        else
        {
            return "";
        }
    }

    public String getResultErrorNo()
    {
        if (this.dataset != null)
        {
            return dataset.getString("error_no");
        }
        else
        {
            return "";
        }
    }

    /**
     * Read from expire_year_rate, the same column name InitialEntrustPacket uses.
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
}
