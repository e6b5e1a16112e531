package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and reply packet for FUNCTION_ID. The setters fill the query fields in one row. The
 * getters read reply columns and return "" when there is no dataset, so callers cannot tell a
 * missing dataset from an empty field.
 */
public class OTCHistoryDealInfoQuery extends TradePacket {

	public static final int FUNCTION_ID = 13013;
	
	public OTCHistoryDealInfoQuery(byte[] buffer)
	{
		// setFunctionId runs after super(buffer), so FUNCTION_ID replaces whatever id the parent
		// constructor assigned.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OTCHistoryDealInfoQuery()
	{
		super(FUNCTION_ID);
	}
	public void setEndDate(String endDate)
	{
		// With no dataset the value is silently dropped and the caller gets no signal.
		if(dataset != null)
		{
        // The column is declared first, and a row is appended only when none exists, so repeated
        // setter calls never create a second row.
        dataset.insertString("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("end_date", endDate);
    }
	}
	/**
	 * 交易板块<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
	 * @param szExchangeType
	 */
	@Override
	public void setExchangeType(String szExchangeType)
	{
		if(dataset != null)
		{
      dataset.insertString("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("exchange_type", szExchangeType);
    }
	}
	/**
	 * 查询定位串<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>备注信息</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table> </font>
	 * @param szPositionStr
	 */
	public void setPositionStr(String szPositionStr)
	{
		if(dataset != null)
		{
      dataset.insertString("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("position_str", szPositionStr);
    }
	}
	/**
	 * The value is written as given; nothing here limits it to known query types.
	 */
	public void setQueryType(String queryType)
	{
		if(dataset != null)
		{
      dataset.insertString("query_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("query_type", queryType);
    }
	}
	/**
	 * 请求行数<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Request></Request> <Answer></Answer> <Remark>字段说明（可选）</Remark> </tr> <tr> <Request>000</Request> <Answer>000</Answer> <Remark>该字段表示数据查询时每页查询的最大行数，客户端可以设置次字段来控制查询返回的数据行数避免返回过多数据而网络传输无法应对，当客户端不需分页查询全部数据或需要查询指定行数时可以客户端显示传入，系统默认不填写为系统配置的最大值</Remark> </tr> </table> </font>
	 * @param szRequestNum
	 */
	public void setRequestNum(String szRequestNum)
	{
		// The row count is passed as a string and written unchecked, so a non-numeric value is not
		// caught here.
		if(dataset != null)
		{
      dataset.insertString("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("request_num", szRequestNum);
    }
	}
	public void setStartDate(String startDate)
	{
		if(dataset != null)
		{
      // start_date and end_date are separate columns, and nothing here checks that start comes
      // before end.
      dataset.insertString("start_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("start_date", startDate);
    }
	}
	public void setStockAccount(String stockAccount)
	{
		if(dataset != null)
		{
      dataset.insertString("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("stock_account", stockAccount);
    }
	}
	public void setStockCode(String stockCode)
	{
		if(dataset != null)
		{
      dataset.insertString("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("stock_code", stockCode);
    }
	}
	/**
	 *成交金额<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getBusinessBalance()
	{
		if(dataset != null)
return dataset.getString("business_balance");
		return "";
	}
	/**
	 *业务标志<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getBusinessFlag()
	{
		if(dataset != null)
return dataset.getString("business_flag");
		return "";
	}
	public String getBusinessName()
	{
		if(dataset != null)
return dataset.getString("business_name");
		return "";
	}
	/**
	 * 成交价格<br><font color="#0066cc"> </font>
	 * @return String
	 */
	public String getBusinessPrice()
	{
		if(dataset != null)
return dataset.getString("business_price");
		return "";
	}
	/**
	 * getBusinessTime reads business_time and getBusinessTimes reads business_times. These are two
	 * different columns, so check the name before swapping one for the other.
	 */
	public String getBusinessTime()
	{
		if(dataset != null)
return dataset.getString("business_time");
		return "";
	}
	public String getBusinessTimes()
	{
		if(dataset != null)
return dataset.getString("business_times");
		return "";
	}
	/**
	 * 委托方向<br/><font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>B</EntrustProp> <Remark>买入</Remark> </tr> <tr> <EntrustProp>S</EntrustProp> <Remark>卖出</Remark> </tr> </table></font>
	 */
	public String getEntrustBs()
	{
		if(dataset != null)
return dataset.getString("entrust_bs");
		return "";
	}
	public String getEntrustNo()
	{
		if(dataset != null)
return dataset.getString("entrust_no");
		return "";
	}
	/**
	 *交易板块<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
	 * @return String
	 */
	public String getExchangeType()
	{
		if(dataset != null)
return dataset.getString("exchange_type");
		return "";
	}
	/**
	 *费用0<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getFare0()
	{
		if(dataset != null)
return dataset.getString("fare0");
		return "";
	}
	/**
	 *费用1<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getFare1()
	{
		if(dataset != null)
return dataset.getString("fare1");
		return "";
	}
	/**
	 *费用2<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getFare2()
	{
		if(dataset != null)
return dataset.getString("fare2");
		return "";
	}
	/**
	 *费用3<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getFare3()
	{
		if(dataset != null)
return dataset.getString("fare3");
		return "";
	}
	/**
	 *费用合计<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getFarex()
	{
		// farex is read as its own column and is not computed here from fare0 to fare3.
		if(dataset != null)
return dataset.getString("farex");
		return "";
	}
	/**
	 *初始化日期<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getInitDate()
	{
		if(dataset != null)
return dataset.getString("init_date");
		return "";
	}
	/**
	 *发生数量<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getOccurAmount()
	{
		if(dataset != null)
return dataset.getString("occur_amount");
		return "";
	}
	/**
	 *发生金额<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getOccurBalance()
	{
		if(dataset != null)
return dataset.getString("occur_balance");
		return "";
	}
	/**
	 * 查询定位串<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table></font>
	 * @return String
	 */
	public String getPositionStr()
	{
		// This reads the same position_str column that setPositionStr writes, so on an unchanged
		// dataset it returns the value last set.
		if(dataset != null)
return dataset.getString("position_str");
		return "";
	}
	/**
	 *发生后数量<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getPostAmount()
	{
		if(dataset != null)
return dataset.getString("post_amount");
		return "";
	}
	/**
	 *发生后余额<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getPostBalance()
	{
		if(dataset != null)
return dataset.getString("post_balance");
		return "";
	}
	/**
	 *备注<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getRemark()
	{
		if(dataset != null)
return dataset.getString("remark");
		return "";
	}
	public String getReportNo()
	{
		if(dataset != null)
return dataset.getString("report_no");
		return "";
	}
	/**
	 * 流水号<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getSerialNo()
	{
		if(dataset != null)
return dataset.getString("serial_no");
		return "";
	}
	public String getStockAccount()
	{
		// Shares the stock_account column with setStockAccount.
		if(dataset != null)
return dataset.getString("stock_account");
		return "";
	}
	/**
	 *证券代码<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getStockCode()
	{
		if(dataset != null)
return dataset.getString("stock_code");
		return "";
	}
	public String getStockName()
	{
		if(dataset != null)
return dataset.getString("stock_name");
		return "";
	}
}
