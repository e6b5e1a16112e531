package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and reply packet for FUNCTION_ID. The setters build one query row, and every getter
 * falls back to "" when there is no dataset.
 */
public class OTCHistoryEntrustQuery extends TradePacket{

	public static final int FUNCTION_ID = 13012;
	
	public OTCHistoryEntrustQuery(byte[] buffer)
	{
		// FUNCTION_ID is set after the parent constructor runs, so it overrides any id that
		// constructor assigned.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OTCHistoryEntrustQuery()
	{
		super(FUNCTION_ID);
	}
	public void setEndDate(String endDate)
	{
		// Without a dataset the end date is discarded with no error.
		if(dataset != null)
		{
        // A row is appended only when the dataset has none, so all setters share a single row.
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
	 * 查询定位串<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table></font>
	 * @param positionStr
	 */
	public void setPositionStr(String positionStr)
	{
		if(dataset != null)
		{
      dataset.insertString("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("position_str", positionStr);
    }
	}
	/**
	 * 请求行数<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <Request>请求</Request> <Answer>应答</Answer> <Remark>备注信息</Remark> </tr> <tr> <Request>000</Request> <Answer>000</Answer> <Remark>该字段表示数据查询时每页查询的最大行数，客户端可以设置次字段来控制查询返回的数据行数避免返回过多数据而网络传输无法应对，当客户端不需分页查询全部数据或需要查询指定行数时可以客户端显示传入，系统默认不填写为系统配置的最大值</Remark> </tr> </table></font>
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum)
	{
		if(dataset != null)
		{
      // The row count is a string written as given, with no numeric check here.
      dataset.insertString("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("request_num", requestNum);
    }
	}
	public void setStartDate(String startDate)
	{
		if(dataset != null)
		{
      // Written unchecked, with no ordering test against end_date.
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
	 *批号<br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getBatchNo()
	{
		if(dataset != null)
return dataset.getString("batch_no");
		return "";
	}
	/**
	 * 业务数量<br> <font color="#0066cc">  </font>
	 */
	public String getBusinessAmount()
	{
		if(dataset != null)
return dataset.getString("business_amount");
		return "";
	}
	/**
	 * 成交金额<br> <font color="#0066cc">  </font>
	 */
	
	public String getBusinessBalance()
	{
		if(dataset != null)
return dataset.getString("business_balance");
		return "";
	}
	/**
	 * 成交均价<br> <font color="#0066cc">  </font>
	 */
	public String getBusinessPrice()
	{
		if(dataset != null)
return dataset.getString("business_price");
		return "";
	}
	/**
	 * 当前毫秒时间<br> <font color="#0066cc">   </font>
	 */
	public String getCurrMilltime()
	{
		// Millisecond times come back as raw strings, and any numeric conversion is left to the
		// caller.
		if(dataset != null)
return dataset.getString("curr_milltime");
		return "";
	}
	/**
	 * 委托数量<br> <font color="#0066cc">   </font>
	 */
	public String getEntrustAmount()
	{
		if(dataset != null)
return dataset.getString("entrust_amount");
		return "";
	}
	/**
	 * 委托日期<br> <font color="#0066cc">  </font>
	 */
	public String getEntrustDate()
	{
		if(dataset != null)
return dataset.getString("entrust_date");
		return "";
	}
	/**
	 * 委托编号<br> <font color="#0066cc">  </font>
	 */
	public String getEntrustNo()
	{
		if(dataset != null)
return dataset.getString("entrust_no");
		return "";
	}
	/**
	 * 委托价格<br> <font color="#0066cc">   </font>
	 */
	public String getEntrustPrice()
	{
		if(dataset != null)
return dataset.getString("entrust_price");
		return "";
	}
	/**
	 * 委托属性<br> <font color="#0066cc">   </font>
	 */
	public String getEntrustProp()
	{
		if(dataset != null)
return dataset.getString("entrust_prop");
		return "";
	}
	/**
	 * 委托状态<br> <font color="#0066cc">   <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>0：未报</Remark> </tr> <tr> <Remark>1：正报</Remark> </tr> <tr> <Remark>2：已报</Remark> </tr> <tr> <Remark>3：待择时</Remark> </tr> <tr> <Remark>4：无条件已成</Remark> </tr> <tr> <Remark>5：已成</Remark> </tr> <tr> <Remark>6：部成</Remark> </tr> <tr> <Remark>7：部撤</Remark> </tr> <tr> <Remark>8：已撤</Remark> </tr> <tr> <Remark>9：废单</Remark> </tr> <tr> <Remark>a：待报</Remark> </tr> <tr> <Remark>b：在数据库排序</Remark> </tr> </table></font>
	 */
	public String getEntrustStatus()
	{
		// The status code is returned raw; no mapping to a meaning happens here.
		if(dataset != null)
return dataset.getString("entrust_status");
		return "";
	}
	/**
	 * 委托时间<br> <font color="#0066cc">  </font>
	 */
	public String getEntrustTime()
	{
		if(dataset != null)
return dataset.getString("entrust_time");
		return "";
	}
	/**
	 * 交易板块<br> <font color="#0066cc">  <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>0</Remark> :<Remark>上海</Remark> </tr> <tr> <Remark>1</Remark> :<Remark>深圳</Remark> </tr> </table></font>
	 */
	public String getExchangeType()
	{
		if(dataset != null)
return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 冻结资金<br> <font color="#0066cc">  </font>
	 */
	public String getFrozenBalance()
	{
		if(dataset != null)
return dataset.getString("frozen_balance");
		return "";
	}
	/**
	 * 查询定位串<br> <font color="#0066cc">  </font>
	 * @return String
	 */
	public String getPositionStr()
	{
		// Reads the same position_str column that setPositionStr writes.
		if(dataset != null)
return dataset.getString("position_str");
		return "";
	}
	/**
	 * 申报毫秒时间<br> <font color="#0066cc">  </font>
	 */
	public String getReportMilltime()
	{
		if(dataset != null)
return dataset.getString("report_milltime");
		return "";
	}
	/**
	 * 申报号<br> <font color="#0066cc">  </font>
	 */
	public String getReportNo()
	{
		if(dataset != null)
return dataset.getString("report_no");
		return "";
	}
	/**
	 * 申报时间<br> <font color="#0066cc">  </font>
	 */
	public String getReportTime()
	{
	if(dataset != null)
return dataset.getString("report_time");
return "";
	}
	public String getSeatNo()
	{
		if(dataset != null)
return dataset.getString("seat_no");
		return "";
	}
	/**
	 * 股东代码<br> <font color="#0066cc">  </font>
	 */
	public String getStockAccount()
	{
		// Shares the stock_account column with setStockAccount, so before the dataset changes it
		// returns the account that was set.
		if(dataset != null)
return dataset.getString("stock_account");
		return "";
	}
	/**
	 * 证券代码<br> <font color="#0066cc">  </font>
	 */
	public String getStockCode()
	{
		if(dataset != null)
return dataset.getString("stock_code");
		return "";
	}
	/**
	 * 证券名字<br> <font color="#0066cc">  </font>
	 */
	public String getStockName()
	{
		if(dataset != null)
return dataset.getString("stock_name");
		return "";
	}
	/**
	 * 证券类别<br> <font color="#0066cc">   </font>
	 */
	public String getStockType()
	{
		if(dataset != null)
return dataset.getString("stock_type");
		return "";
	}
	/**
	 * 撤单数量<br> <font color="#0066cc">  </font>
	 */
	public String getWithdrawAmount()
	{
		if(dataset != null)
return dataset.getString("withdraw_amount");
		return "";
	}
}
