/*
 * Models a function 7782 packet that sends filter columns about funders and reads funder details
 * back from the inherited dataset. Six setters fill one request row: each adds its column, appends
 * the row only if the dataset is empty, then stores the value. Getters read columns by name and
 * fall back to an empty string when the dataset is null. funder_no, funder_type, pledgee_type and
 * position_str are both written and read, so one column name is used on both sides.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxFunderInfoQuery extends TradePacket
{
    /**
     * Value matched by the literal 7782 in both constructors.
     */
    public static final int functionId = 7782;

    /**
     * The function id is applied after super(content), so it is set to 7782 once the parent has
     * the bytes.
     */
    public RzdxFunderInfoQuery(byte[] content)
    {
        super(content);
        this.setFunctionId(7782);
    }

    public RzdxFunderInfoQuery()
    {
        super(7782);
    }

    /**
     * With a fresh dataset this is where the one request row gets appended if it is the first
     * setter called; later setters find a row count of 1 and write without appending.
     */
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
    /**
     * A null value is passed straight to updateString; only a null dataset stops the write.
     */
    public void setFunderType(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("funder_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("funder_type", value);
        }
    }
    public void setPledgeeType(String value)
    {
        if (this.dataset != null)
        {
            dataset.addColumn("pledgee_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("pledgee_type", value);
        }
    }
    /**
     * position_str and request_num are written as plain strings like every other column; no count
     * or format is checked, so an empty or non-numeric request_num reaches the dataset unchanged.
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

    public String getFunderName()
    {
        if (this.dataset != null)
        {
            return dataset.getString("funder_name");
        }
        else
        {
            return "";
        }
    }

    public String getFunderNo()
    {
        if (this.dataset != null)
        {
            return dataset.getString("funder_no");
        }
        else
        {
            return "";
        }
    }

    public String getFunderRate()
    {
        if (this.dataset != null)
        {
            return dataset.getString("funder_rate");
        }
        else
        {
            return "";
        }
    }

    public String getFunderRatio()
    {
        if (this.dataset != null)
        {
            return dataset.getString("funder_ratio");
        }
        else
        {
            return "";
        }
    }

    /**
     * Type codes come with separate name columns, funder_type here and funder_type_name below,
     * each read independently.
     */
    public String getFunderType()
    {
        if (this.dataset != null)
        {
            return dataset.getString("funder_type");
        }
        else
        {
            return "";
        }
    }

    public String getFunderTypeName()
    {
        if (this.dataset != null)
        {
            return dataset.getString("funder_type_name");
        }
        else
        {
            return "";
        }
    }

    public String getPledgeeName()
    {
        if (this.dataset != null)
        {
            return dataset.getString("pledgee_name");
        }
        else
        {
            return "";
        }
    }

    public String getPledgeeType()
    {
        if (this.dataset != null)
        {
            return dataset.getString("pledgee_type");
        }
        else
        {
            return "";
        }
    }

    public String getPledgeeTypeName()
    {
        if (this.dataset != null)
        {
            return dataset.getString("pledgee_type_name");
        }
        else
        {
            return "";
        }
    }

    /**
     * Returns the reply's position_str under the same column name that setPositionStr writes.
     */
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

    public String getStatus()
    {
        if (this.dataset != null)
        {
            return dataset.getString("status");
        }
        else
        {
            return "";
        }
    }

    /**
     * total_quota and the used_quota read next are returned as strings; any arithmetic between
     * them is left to the caller after parsing.
     */
    public String getTotalQuota()
    {
        if (this.dataset != null)
        {
            return dataset.getString("total_quota");
        }
        else
        {
            return "";
        }
    }

    public String getUsedQuota()
    {
        if (this.dataset != null)
        {
            return dataset.getString("used_quota");
        }
        else
        {
            return "";
        }
    }
}
