package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Query packet for FUNCTION_ID. Request fields go into one row, and reply getters return "" when
 * there is no dataset.
 */
public class OTCSignedInfoQuery extends TradePacket{

	public static final int FUNCTION_ID = 13011;
	
	public OTCSignedInfoQuery(byte[] buffer)
	{
		super(buffer);
		// FUNCTION_ID is set after the parent constructor, so it overrides any id assigned there.
		setFunctionId(FUNCTION_ID);
	}
	public OTCSignedInfoQuery()
	{
		super(FUNCTION_ID);
	}
	public void setEndDate(String endDate)
	{
	// With no dataset the end date is dropped and nothing is reported.
	if(dataset != null)
		{
      // A row is appended only when none exists, so each setter writes into the same single row.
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
	 * 查询定位串<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>备注信息</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table> </font>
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
	 * 请求行数<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Request></Request> <Answer></Answer> <Remark>字段说明（可选）</Remark> </tr> <tr> <Request>000</Request> <Answer>000</Answer> <Remark>该字段表示数据查询时每页查询的最大行数，客户端可以设置次字段来控制查询返回的数据行数避免返回过多数据而网络传输无法应对，当客户端不需分页查询全部数据或需要查询指定行数时可以客户端显示传入，系统默认不填写为系统配置的最大值</Remark> </tr> </table> </font>
	 * @param szRequestNum
	 */
	public void setRequestNum(String szRequestNum)//请求行数
	{
		if(dataset != null)
		{
      // The row count is passed as a string and written without a numeric check.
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
      // start_date is written independently, with no ordering check against end_date.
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
	      // Writes the stock_code column that getStockCode later reads.
	      dataset.updateString("stock_code", stockCode);
    }
	}
	/**
	 * 成交价格<br>
	 * @return String szBusinessPrice
	 */
	public String getBusinessPrice()
	{
		if(dataset != null)
      return dataset.getString("business_price");
		return "";
	}
	/**
	 * 交易板块<br>  <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>0</Remark> :<Remark>上海</Remark> </tr> <tr> <Remark>1</Remark> :<Remark>深圳</Remark> </tr> </table>
	 * @return String szExchangeType
	 */
	public String getExchangeType()
	{
		if(dataset != null)
      return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 初始化日期<br>
	 * @return String szInitDate
	 */
	public String getInitDate()
	{
		if(dataset != null)
      return dataset.getString("init_date");
		return "";
	}
	/**
	 * 发生数量<br>
	 * @return String szOccurAmount
	 */
	public String getOccurAmount()
	{
		if(dataset != null)
      return dataset.getString("occur_amount");
		return "";
	}
	/**
	 * 查询定位串<br>  <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table>
	 * @return String szPositionStr
	 */
	public String getPositionStr()
	{
		// Reads the same position_str column that setPositionStr writes.
		if(dataset != null)
      return dataset.getString("position_str");
		return "";
	}
	/**
	 * 证券代码<br>
	 * @return String szStockCode
	 */
	public String getStockCode()
	{
		if(dataset != null)
      return dataset.getString("stock_code");
		return "";
	}
}
