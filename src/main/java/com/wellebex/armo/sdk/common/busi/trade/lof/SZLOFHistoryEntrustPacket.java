/*
 * Prepares a Shenzhen LOF history-entrust query, function 28905, and reads the order fields it
 * returns. Setters write the date range as begin_date and end_date, plus market, account, code,
 * en_entrust_prop, paging string and row count, into the inherited dataset, appending a row only
 * while it is empty. Getters read reply columns as raw strings and fall back to an empty string
 * when the dataset is null. getFundAccount overrides the TradePacket version to read fund_account
 * from this dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 深证LOF历史委托查询。
 */
public class SZLOFHistoryEntrustPacket extends TradePacket
{
    /**
     * 功能号。
     */
    public static final int FUNCTION_ID = 28905;

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFHistoryEntrustPacket(byte[] buffer) 
  	{ 
  		// Sets the id to 28905 after the base has the buffer; the literal must equal FUNCTION_ID.
  		super(buffer); 
  		setFunctionId(28905); 
  	}

    /**
    *
    * 构造函数
    *
    */
  	public SZLOFHistoryEntrustPacket() 
  	{
  		// Same id, given to the base constructor directly.
  		super(28905); 
  	}
    
    /**
     * 设置 起始日期。
     */
    public void setBeginDate(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("begin_date");
            // The first setter to run finds no rows and appends one; each later setter skips the
            // append.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // The range start is begin_date here, not start_date as in the history-deal query, so
            // the column names are not interchangeable.
            dataset.updateString("begin_date", strData);
        }
    }


    /**
     * 设置 截止日期。
     */
    public void setEndDate(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("end_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // end_date is stored untouched, with no check against begin_date.
            dataset.updateString("end_date", strData);
        }
    }


    /**
     * 设置 成交委托属性。
     */
    public void setEnEntrustProp(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("en_entrust_prop");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // en_entrust_prop is a different column from the entrust_prop that getEntrustProp
            // reads.
            dataset.updateString("en_entrust_prop", strData);
        }
    }


    /**
     * 设置 交易市场。
     */
    @Override
    public void setExchangeType(String strData)
    {
        // Overrides TradePacket, writing the market into the exchange_type column of this dataset.
        if (dataset != null)
        {
            dataset.insertColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", strData);
        }
    }


    /**
     * 设置 索引串。
     */
    public void setPositionStr(String strData)
    {
        if (dataset != null)
        {
            dataset.insertColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // setPositionStr and getPositionStr share the position_str column name.
            dataset.updateString("position_str", strData);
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
            // request_num stays a string; nothing here parses it or sets a limit on it.
            dataset.updateString("request_num", strData);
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
            // As with every setter, a null dataset makes this a no-op with no error.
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
            // stock_code is inserted as a column before its value is written, the order each
            // setter follows.
            dataset.updateString("stock_code", strData);
        }
    }


    /**
     * 获取 营业部代码。
     */
    public String getBranchNo()
    {
        if (dataset != null)
        {
            // Each reply getter from here on reads one column; a null dataset yields an empty
            // string rather than null.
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
            return dataset.getString("business_amount");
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
            // cancel_info is returned as text, exactly as stored.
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
            // The column cbpconfer_id is read under the same name the method carries.
            return dataset.getString("cbpconfer_id");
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
            // entrust_amount and business_amount are separate columns, and nothing here compares
            // them.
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
            // getEntrustProp and getEntrustPropName read two different columns, the value and its
            // name.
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
            // entrust_status and status_name are separate columns read independently.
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
            // entrust_type is the raw category; getTypeName reads type_name separately.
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
            // entrust_way and entrust_way_name likewise pair a raw value with a name column.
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
        // Marked as an override of TradePacket; this version answers from the fund_account column
        // of the dataset.
        if (dataset != null)
        {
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
            // init_date is read under the same column name the commit packet uses.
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
            // prop_seat_no is the column that the commit packet's setPropSeatNo writes.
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
            // relation_name and relation_tel are read as stored, with no formatting.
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
            // stock_code and stock_name come from separate columns.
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
            // type_name is the last reply column read, and like the rest it is returned unparsed.
            return dataset.getString("type_name");
        }
        return "";
    }


}
