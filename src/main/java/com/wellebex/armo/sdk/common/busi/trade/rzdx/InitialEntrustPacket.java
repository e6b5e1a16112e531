/*
 * Builds and reads a trade packet whose function id is 7797, carried through the inherited
 * dataset. Callers construct it empty or from received bytes, fill request columns with the set
 * methods and read reply columns with the get methods. Each setter registers its column, appends a
 * row only when the dataset has none, then writes the string, so any call order still yields a
 * single row. Every accessor first checks the inherited dataset for null: the setters then do
 * nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class InitialEntrustPacket extends TradePacket
{
    /**
     * Function id for this packet; the constructors below repeat 7797 as a literal rather than
     * reading this constant, so a change here must be made there too.
     */
    public static final int functionId = 7797;

    /**
     * Lets the parent constructor take the raw bytes first, then sets the function id to 7797, so
     * a packet built from received content carries the same id as one built empty.
     */
    public InitialEntrustPacket(byte[] content)
    {
        super(content);
        this.setFunctionId(7797);
    }

    /**
     * Passes the id to the parent constructor; the setters below only write when the inherited
     * dataset is non-null after this.
     */
    public InitialEntrustPacket()
    {
        super(7797);
    }

    /**
     * The column is added before writing, and a row is appended only when none exists: calling
     * setDateBack and then setEntrustAmount on an empty dataset gives a row count of 1 after the
     * first call and still 1 after the second, with both columns set.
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
     * Overrides the inherited setter so exchange_type is written into this packet's dataset under
     * the same single-row rule as the other setters.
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
    public void setFundUsage(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("fund_usage");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_usage", value);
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
    public void setSrpAgentFlag(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("srp_agent_flag");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("srp_agent_flag", value);
        }
    }
    public void setSrpKind(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("srp_kind");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("srp_kind", value);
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
     * Getters add no column or row; with a null dataset each returns an empty string instead of
     * going to the dataset.
     */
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

    public String getContractId()
    {
        if (this.dataset != null)
        {
            return dataset.getString("contract_id");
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
     * Overrides the inherited getter to read the error_info column of this packet's dataset.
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

    /**
     * Reads the error_no column as a string, paired with the error_info column read by
     * getErrorInfo.
     */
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

    public String getIpoPreFare()
    {
        if (this.dataset != null)
        {
            return dataset.getString("ipo_pre_fare");
        }
        else
        {
            return "";
        }
    }

    public String getIpoPreInterest()
    {
        if (this.dataset != null)
        {
            return dataset.getString("ipo_pre_interest");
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
}
