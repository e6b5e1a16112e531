/*
 * Prepares a Shenzhen LOF today-deal query, function 28904, whose only request field is
 * query_type, and reads the deal fields returned. The setter appends a dataset row only when none
 * exists, then writes the column. Every getter reads one named column as a string and returns an
 * empty string when the dataset is null. getClientId and getFundAccount override TradePacket so
 * that they read client_id and fund_account from this dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF当日成交查询。
 */
public class SZLOFTodayDealQueryPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28904;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFTodayDealQueryPacket(byte[] buffer) 
  	{ 
  		super(buffer); 
  		// The id is forced to 28904 after the base takes the buffer; it equals FUNCTION_ID.
  		setFunctionId(28904); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFTodayDealQueryPacket() 
  	{
  		// The no-argument form hands 28904 to the base directly.
  		super(28904); 
  	}
    
    /**
     * 设置 查询类型。
     */
    public void setQueryType(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("query_type");
            // With query_type as the sole setter, this branch is what creates the request row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // query_type is stored unchecked; no set of allowed values is enforced here.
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
            // branch_no is the first of the reply columns, and each getter reads exactly one.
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
            // business_amount is text; callers convert it for arithmetic.
            return dataset.getString("business_amount");
        }
        return "";
    }


    /**
     * 获取 成交金额。
     */
    public String getBusinessBalance()
    {
        if (dataset != null)
        {
            // business_balance is read as stored, with no check against price times amount.
            return dataset.getString("business_balance");
        }
        return "";
    }


    /**
     * 获取 成交编号。
     */
    public String getBusinessNo()
    {
        if (dataset != null)
        {
            // business_no here and entrust_no below are separate columns.
            return dataset.getString("business_no");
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
     * 获取 成交状态。
     */
    public String getBusinessStatus()
    {
        if (dataset != null)
        {
            return dataset.getString("business_status");
        }
        return "";
    }


    /**
     * 获取 成交时间。
     */
    public String getBusinessTime()
    {
        if (dataset != null)
        {
            return dataset.getString("business_time");
        }
        return "";
    }


    /**
     * 获取 成交类别。
     */
    public String getBusinessType()
    {
        if (dataset != null)
        {
            // business_type is a raw category column, and no name counterpart for it is read here.
            return dataset.getString("business_type");
        }
        return "";
    }


	/**
	 * 获取 客户代码。
	 */
	@Override
	public String getClientId()
	{
		if (dataset != null)
		{
			// Overrides TradePacket so the client id comes from the client_id column of the
			// dataset.
			return dataset.getString("client_id");
		}
		return "";
	}


    /**
     * 获取 当前日期。
     */
    public String getCurrDate()
    {
        if (dataset != null)
        {
            // curr_date and curr_time are two separate columns, not one timestamp.
            return dataset.getString("curr_date");
        }
        return "";
    }


    /**
     * 获取 当前时间。
     */
    public String getCurrTime()
    {
        if (dataset != null)
        {
            return dataset.getString("curr_time");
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
     * 获取 买卖标志。
     */
    public String getEntrustBs()
    {
        if (dataset != null)
        {
            // entrust_bs holds the raw flag and bs_name its name.
            return dataset.getString("entrust_bs");
        }
        return "";
    }


    /**
     * 获取 系统委托号。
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
            // entrust_prop and entrust_prop_name pair a raw value with its name.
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
            // Overrides TradePacket to read fund_account from this dataset.
            return dataset.getString("fund_account");
        }
        return "";
    }


    /**
     * 获取 初始日期。
     */
    public String getInitDate()
    {
        if (dataset != null)
        {
            // As in the commit packet, init_date is read under the same column name.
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
            // position_str is readable here, though this packet has no setter for it.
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
            // prop_seat_no is the same column that the commit packet's setPropSeatNo writes.
            return dataset.getString("prop_seat_no");
        }
        return "";
    }


    /**
     * 获取 委托真实状态。
     */
    public String getRealStatus()
    {
        if (dataset != null)
        {
            // real_status is a separate column from status_name.
            return dataset.getString("real_status");
        }
        return "";
    }


    /**
     * 获取 委托真实类别。
     */
    public String getRealType()
    {
        if (dataset != null)
        {
            // real_type and realtype_name are separate columns; the name column has no underscore
            // between real and type.
            return dataset.getString("real_type");
        }
        return "";
    }


    /**
     * 获取 委托真实类别名称。
     */
    public String getRealtypeName()
    {
        if (dataset != null)
        {
            return dataset.getString("realtype_name");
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
            return dataset.getString("report_no");
        }
        return "";
    }


    /**
     * 获取 委托状态名称。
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
            // stock_account and stock_code are read from separate columns.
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
            // stock_name is the last reply getter, and as with each one a null dataset gives an
            // empty string.
            return dataset.getString("stock_name");
        }
        return "";
    }


}
