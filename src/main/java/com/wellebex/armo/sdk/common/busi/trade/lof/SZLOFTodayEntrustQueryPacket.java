/*
 * Prepares a Shenzhen LOF today-entrust query, function 28903, and reads the order fields
 * returned. Its setters write action_in, query_mode and query_type into the inherited dataset,
 * appending a row only while the dataset is empty. Getters read one reply column each as a raw
 * string and return an empty string when the dataset is null. getFundAccount overrides TradePacket
 * to read fund_account here.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF当日委托查询。
 */
public class SZLOFTodayEntrustQueryPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28903;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFTodayEntrustQueryPacket(byte[] buffer) 
  	{ 
  		super(buffer); 
  		// Sets the id to 28903 after the base has the buffer; it must stay equal to FUNCTION_ID.
  		setFunctionId(28903); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFTodayEntrustQueryPacket() 
  	{
  		// Hands 28903 to the base constructor directly.
  		super(28903); 
  	}
    
    /**
     * 设置 操作范围。
     */
    public void setActionIn(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("action_in");
            // Whichever of the three setters runs first creates the row, and the other two skip
            // the append.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // action_in is stored as given, with no validation.
            dataset.updateString("action_in", strData);
        }
    }


    /**
     * 设置 查询模式。
     */
    public void setQueryMode(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("query_mode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // query_mode and query_type are two distinct columns, and setting one does not write
            // the other.
            dataset.updateString("query_mode", strData);
        }
    }


    /**
     * 设置 查询类型。
     */
    public void setQueryType(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("query_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // query_type uses the same column name as in the today-deal query.
            dataset.updateString("query_type", strData);
        }
    }


    /**
     * 获取 营业部代码。
     */
    public String getBranchNo()
    {
        if (dataset != null)
        {
            // Reply getters start here; none of them calls insertColumn or updateString.
            return dataset.getString("branch_no");
        }
        return "";
    }


    /**
     * 获取 买卖标志名称。
     */
    public String getBsName()
    {
        if (dataset != null)
        {
            return dataset.getString("bs_name");
        }
        return "";
    }


    /**
     * 获取 成交数量。
     */
    public String getBusinessAmount()
    {
        if (dataset != null)
        {
            // business_amount and cancel_amount are separate columns, and nothing here relates
            // them to entrust_amount.
            return dataset.getString("business_amount");
        }
        return "";
    }


    /**
     * 获取 成交价格。
     */
    public String getBusinessPrice()
    {
        if (dataset != null)
        {
            return dataset.getString("business_price");
        }
        return "";
    }


    /**
     * 获取 撤单数量。
     */
    public String getCancelAmount()
    {
        if (dataset != null)
        {
            // cancel_amount is returned as text, unparsed.
            return dataset.getString("cancel_amount");
        }
        return "";
    }


    /**
     * 获取 撤单资金股份说明。
     */
    public String getCancelInfo()
    {
        if (dataset != null)
        {
            // cancel_info is a text column, read separately from cancel_amount.
            return dataset.getString("cancel_info");
        }
        return "";
    }


    /**
     * 获取 本地委托序号。
     */
    public String getCbpconferId()
    {
        if (dataset != null)
        {
            // cbpconfer_id is read under the column name the method carries.
            return dataset.getString("cbpconfer_id");
        }
        return "";
    }


    /**
     * 获取 成交编号。
     */
    public String getConferNo()
    {
        if (dataset != null)
        {
            // confer_no is its own column, distinct from the business_no used by the deal queries.
            return dataset.getString("confer_no");
        }
        return "";
    }


    /**
     * 获取 委托数量。
     */
    public String getEntrustAmount()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_amount");
        }
        return "";
    }


    /**
     * 获取 委托金额。
     */
    public String getEntrustBalance()
    {
        if (dataset != null)
        {
            // entrust_balance is read as stored, not derived from price and amount.
            return dataset.getString("entrust_balance");
        }
        return "";
    }


    /**
     * 获取 买卖标志。
     */
    public String getEntrustBs()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_bs");
        }
        return "";
    }


    /**
     * 获取 委托日期。
     */
    public String getEntrustDate()
    {
        if (dataset != null)
        {
            // entrust_date and entrust_time are separate columns, not one timestamp.
            return dataset.getString("entrust_date");
        }
        return "";
    }


    /**
     * 获取 委托编号。
     */
    public String getEntrustNo()
    {
        if (dataset != null)
        {
            // entrust_no is the column that the withdraw packet's setEntrustNo writes.
            return dataset.getString("entrust_no");
        }
        return "";
    }


    /**
     * 获取 委托价格。
     */
    public String getEntrustPrice()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_price");
        }
        return "";
    }


    /**
     * 获取 委托属性。
     */
    public String getEntrustProp()
    {
        if (dataset != null)
        {
            // entrust_prop is a raw value; getEntrustPropName reads the separate name column.
            return dataset.getString("entrust_prop");
        }
        return "";
    }


    /**
     * 获取 委托属性名称。
     */
    public String getEntrustPropName()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_prop_name");
        }
        return "";
    }


    /**
     * 获取 委托状态。
     */
    public String getEntrustStatus()
    {
        if (dataset != null)
        {
            // entrust_status and status_name are separate columns.
            return dataset.getString("entrust_status");
        }
        return "";
    }


    /**
     * 获取 委托时间。
     */
    public String getEntrustTime()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_time");
        }
        return "";
    }


    /**
     * 获取 委托类别。
     */
    public String getEntrustType()
    {
        if (dataset != null)
        {
            // entrust_type is raw; type_name, read at the end, is a separate column.
            return dataset.getString("entrust_type");
        }
        return "";
    }


    /**
     * 获取 委托方式。
     */
    public String getEntrustWay()
    {
        if (dataset != null)
        {
            // entrust_way and entrust_way_name pair a raw value with its name.
            return dataset.getString("entrust_way");
        }
        return "";
    }


    /**
     * 获取 委托方式名称。
     */
    public String getEntrustWayName()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_way_name");
        }
        return "";
    }


    /**
     * 获取 交易市场。
     */
    public String getExchangeType()
    {
        if (dataset != null)
        {
            return dataset.getString("exchange_type");
        }
        return "";
    }


    /**
     * 获取 资金帐号。
     */
    @Override
    public String getFundAccount()
    {
        if (dataset != null)
        {
            // Overrides TradePacket, answering from the fund_account column of this dataset.
            return dataset.getString("fund_account");
        }
        return "";
    }


    /**
     * 获取 库存日期。
     */
    public String getInitDate()
    {
        if (dataset != null)
        {
            // init_date shares its column name with the commit packet's getInitDate.
            return dataset.getString("init_date");
        }
        return "";
    }


    /**
     * 获取 索引串。
     */
    public String getPositionStr()
    {
        if (dataset != null)
        {
            // position_str can be read here even though this packet has no setter for it.
            return dataset.getString("position_str");
        }
        return "";
    }


    /**
     * 获取 席位号。
     */
    public String getPropSeatNo()
    {
        if (dataset != null)
        {
            // prop_seat_no matches the column that the commit packet's setPropSeatNo writes.
            return dataset.getString("prop_seat_no");
        }
        return "";
    }


    /**
     * 获取 联系人名称。
     */
    public String getRelationName()
    {
        if (dataset != null)
        {
            // relation_name and relation_tel are returned with no formatting.
            return dataset.getString("relation_name");
        }
        return "";
    }


    /**
     * 获取 联系电话。
     */
    public String getRelationTel()
    {
        if (dataset != null)
        {
            return dataset.getString("relation_tel");
        }
        return "";
    }


    /**
     * 获取 申报号。
     */
    public String getReportNo()
    {
        if (dataset != null)
        {
            // report_no and report_time are separate columns.
            return dataset.getString("report_no");
        }
        return "";
    }


    /**
     * 获取 申报时间。
     */
    public String getReportTime()
    {
        if (dataset != null)
        {
            // report_time is returned unparsed.
            return dataset.getString("report_time");
        }
        return "";
    }


    /**
     * 获取 状态说明。
     */
    public String getStatusName()
    {
        if (dataset != null)
        {
            return dataset.getString("status_name");
        }
        return "";
    }


    /**
     * 获取 股东代码。
     */
    public String getStockAccount()
    {
        if (dataset != null)
        {
            return dataset.getString("stock_account");
        }
        return "";
    }


    /**
     * 获取 证券代码。
     */
    public String getStockCode()
    {
        if (dataset != null)
        {
            // stock_code and stock_name are read independently.
            return dataset.getString("stock_code");
        }
        return "";
    }


    /**
     * 获取 证券名称。
     */
    public String getStockName()
    {
        if (dataset != null)
        {
            return dataset.getString("stock_name");
        }
        return "";
    }


    /**
     * 获取 交易类别名称。
     */
    public String getTypeName()
    {
        if (dataset != null)
        {
            // type_name is the last column read, and a null dataset gives an empty string here as
            // everywhere.
            return dataset.getString("type_name");
        }
        return "";
    }


}
