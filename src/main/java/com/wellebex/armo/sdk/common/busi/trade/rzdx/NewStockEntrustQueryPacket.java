/*
 * Wraps a query packet with function id 107 in which the caller supplies only a stock code and the
 * reply is read through sixteen string getters over the inherited dataset. setStockCode writes
 * into the single row the dataset holds, appending that row when the dataset is empty, and does
 * nothing when the dataset is null. Every getter returns an empty string for a null dataset and
 * otherwise hands back what the dataset's getString gives for the column, with no parsing, so
 * prices and amounts stay text for the caller to convert.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NewStockEntrustQueryPacket extends TradePacket
{
    /**
     * Function id 107, also passed as a literal in both constructors.
     */
    public static final int functionId = 107;

    /**
     * The id is set only after the parent constructor has handled the bytes.
     */
    public NewStockEntrustQueryPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(107);
    }

    public NewStockEntrustQueryPacket()
    {
        super(107);
    }

    /**
     * The only request column declared here; exchange_type is read back by getExchangeType but has
     * no setter in this class.
     */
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
     * Price and amount getters such as this return the raw column string; callers must parse it
     * and cope with the empty string returned for a null dataset.
     */
    public String getBuyUnit()
    {
        if (this.dataset != null)
        {
            return dataset.getString("buy_unit");
        }
        else
        {
            return "";
        }
    }

    public String getCollectDate()
    {
        if (this.dataset != null)
        {
            return dataset.getString("collect_date");
        }
        else
        {
            return "";
        }
    }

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

    /**
     * This class declares no setExchangeType of its own, so writing exchange_type falls to
     * whatever TradePacket provides; this getter only reads the column.
     */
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

    public String getPriceStep()
    {
        if (this.dataset != null)
        {
            return dataset.getString("price_step");
        }
        else
        {
            return "";
        }
    }

    public String getStkcodeStatus()
    {
        if (this.dataset != null)
        {
            return dataset.getString("stkcode_status");
        }
        else
        {
            return "";
        }
    }

    /**
     * Reads the same stock_code column that setStockCode writes.
     */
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

    public String getStoreUnit()
    {
        if (this.dataset != null)
        {
            return dataset.getString("store_unit");
        }
        else
        {
            return "";
        }
    }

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
