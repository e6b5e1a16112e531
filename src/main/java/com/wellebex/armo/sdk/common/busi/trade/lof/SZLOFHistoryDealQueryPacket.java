/*
 * Prepares a Shenzhen LOF history-deal query, function 28906, and reads the deal fields it
 * returns. Setters write the filters, such as date range, market, account, code, paging string,
 * direction, mode and row count, into the inherited dataset, appending one row only when it is
 * empty. Getters read reply columns from that same dataset as strings with no parsing, and each
 * returns an empty string when the dataset is null. The paging string uses the column position_str
 * in both its setter and its getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF历史成交查询。
 */
public class SZLOFHistoryDealQueryPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28906;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFHistoryDealQueryPacket(byte[] buffer) 
  	{ 
  		super(buffer); 
  		// After the base consumes the buffer the id is set to 28906, the value of FUNCTION_ID;
  		// keep them equal.
  		setFunctionId(28906); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFHistoryDealQueryPacket() 
  	{
  		// Passes 28906 to the base directly; this must match FUNCTION_ID too.
  		super(28906); 
  	}
    
    /**
     * 设置 截止日期。
     */
    public void setEndDate(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("end_date");
            // Because of the empty-dataset check, the first setter called creates the request row
            // and later setters add none.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // end_date is stored exactly as passed; neither its format nor its order against
            // start_date is checked here.
            dataset.updateString("end_date", strData);
        }
    }


    /**
     * 设置 交易市场。
     */
    @Override
    public void setExchangeType(String strData)
    {
        // Overrides TradePacket so the market lands in this packet's exchange_type column.
        if (dataset != null)
        {
            dataset.insertColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", strData);
        }
    }


    /**
     * 设置 请求索引串。
     */
    public void setPositionStr(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // position_str is the same column name getPositionStr reads, so a value read from a
            // reply can be passed back through this setter unchanged.
            dataset.updateString("position_str", strData);
        }
    }


    /**
     * 设置 查询方向。
     */
    public void setQueryDirection(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("query_direction");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // query_direction is not checked against any set of values here; whatever string
            // arrives is stored.
            dataset.updateString("query_direction", strData);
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
            // query_mode is stored as an unchecked string as well.
            dataset.updateString("query_mode", strData);
        }
    }


    /**
     * 设置 请求行数。
     */
    public void setRequestNum(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // request_num is kept as text, so no parsing, lower bound or upper bound applies on
            // this side.
            dataset.updateString("request_num", strData);
        }
    }


    /**
     * 设置 起始日期。
     */
    public void setStartDate(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("start_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // The range start is the column start_date here, unlike begin_date in the
            // history-entrust packet.
            dataset.updateString("start_date", strData);
        }
    }


    /**
     * 设置 股东代码。
     */
    public void setStockAccount(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // stock_account is written only when the dataset exists; otherwise the call leaves no
            // trace.
            dataset.updateString("stock_account", strData);
        }
    }


    /**
     * 设置 证券代码。
     */
    public void setStockCode(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // stock_code is inserted as a column before its value is written, the same order every
            // setter uses.
            dataset.updateString("stock_code", strData);
        }
    }


    /**
     * 获取 买卖标志名称。
     */
    public String getBsName()
    {
        if (dataset != null)
        {
            // Each reply getter from here on reads exactly one column and never falls back to
            // another column.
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
            // business_amount comes back as text; convert it before doing arithmetic.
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
            // business_balance is returned without rounding or scaling.
            return dataset.getString("business_balance");
        }
        return "";
    }


    /**
     * 获取 成交序号。
     */
    public String getBusinessNo()
    {
        if (dataset != null)
        {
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
            // business_price and business_balance are separate columns, and nothing here checks
            // the balance against price times amount.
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
            // business_time and business_times are different columns; the trailing s selects the
            // count column.
            return dataset.getString("business_time");
        }
        return "";
    }


    /**
     * 获取 成交笔数。
     */
    public String getBusinessTimes()
    {
        if (dataset != null)
        {
            return dataset.getString("business_times");
        }
        return "";
    }


    /**
     * 获取 清算费用0。
     */
    public String getClearFare0()
    {
        if (dataset != null)
        {
            // clear_fare0 is read on its own and is not combined with fare0 through fare3 or
            // farex.
            return dataset.getString("clear_fare0");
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
            // entrust_bs holds the raw flag and bs_name its name; the two columns are read
            // independently.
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
     * 获取 交易所费用。
     */
    public String getExchangeFarexyz()
    {
        if (dataset != null)
        {
            // The column name exchange_farexyz matches the method name exactly.
            return dataset.getString("exchange_farexyz");
        }
        return "";
    }


    /**
     * 获取 交易市场名称。
     */
    public String getExchangeName()
    {
        if (dataset != null)
        {
            return dataset.getString("exchange_name");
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
     * 获取 费用0。
     */
    public String getFare0()
    {
        if (dataset != null)
        {
            // fare0, fare1, fare2, fare3 and farex each map to their own column; none of these
            // getters sums them.
            return dataset.getString("fare0");
        }
        return "";
    }


    /**
     * 获取 费用1。
     */
    public String getFare1()
    {
        if (dataset != null)
        {
            return dataset.getString("fare1");
        }
        return "";
    }


    /**
     * 获取 费用2。
     */
    public String getFare2()
    {
        if (dataset != null)
        {
            return dataset.getString("fare2");
        }
        return "";
    }


    /**
     * 获取 费用3。
     */
    public String getFare3()
    {
        if (dataset != null)
        {
            return dataset.getString("fare3");
        }
        return "";
    }


    /**
     * 获取 费用x。
     */
    public String getFarex()
    {
        if (dataset != null)
        {
            return dataset.getString("farex");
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
            // init_date is read under the same column name the entrust-commit packet uses.
            return dataset.getString("init_date");
        }
        return "";
    }


    /**
     * 获取 发生金额。
     */
    public String getOccurBalance()
    {
        if (dataset != null)
        {
            return dataset.getString("occur_balance");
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
            // Reads position_str, the same column setPositionStr writes on the request side.
            return dataset.getString("position_str");
        }
        return "";
    }


    /**
     * 获取 成交后股份余额。
     */
    public String getPostAmount()
    {
        if (dataset != null)
        {
            return dataset.getString("post_amount");
        }
        return "";
    }


    /**
     * 获取 成交后资金帐号余额。
     */
    public String getPostBalance()
    {
        if (dataset != null)
        {
            // post_balance and post_amount are returned as the reply gives them, with no
            // recomputation from the business fields.
            return dataset.getString("post_balance");
        }
        return "";
    }


    /**
     * 获取 备注。
     */
    public String getRemark()
    {
        if (dataset != null)
        {
            return dataset.getString("remark");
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
     * 获取 流水号。
     */
    public String getSerialNo()
    {
        if (dataset != null)
        {
            // serial_no, business_no and report_no are three separate columns.
            return dataset.getString("serial_no");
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
     * 获取 红利。
     */
    public String getStockInterest()
    {
        if (dataset != null)
        {
            // stock_interest is returned as text like every other getter here.
            return dataset.getString("stock_interest");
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
            // With a null dataset this getter, like each one here, yields an empty string rather
            // than null.
            return dataset.getString("stock_name");
        }
        return "";
    }


}
