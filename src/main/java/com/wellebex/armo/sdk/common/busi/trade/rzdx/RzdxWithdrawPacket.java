/*
 * Represents a function 28760 packet that sends entrust_no, exchange_type and stock_account in one
 * dataset row and reads entrust_no back. Setters append the row only when the dataset is empty;
 * with a null dataset they do nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxWithdrawPacket extends TradePacket
{
    public static final int functionId = 28760;

    public RzdxWithdrawPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(28760);
    }

    public RzdxWithdrawPacket()
    {
        super(28760);
    }

    /**
     * Writes the same entrust_no column that getEntrustNo reads.
     */
    public void setEntrustNo(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_no", value);
        }
    }
    /**
     * Overrides the TradePacket setter to use this packet's single-row write.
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
}
