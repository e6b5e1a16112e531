package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Query packet for FUNCTION_ID. The setters fill one request row, and every getter falls back to
 * "" without a dataset.
 */
public class OTCSetNumInfoQuery extends TradePacket{

	public static final int FUNCTION_ID = 13010;

	/**
	 * 交易包构造函数
	 * @param buffer 接收的数据包
	 */
	public OTCSetNumInfoQuery(byte[] buffer)
	{
		super(buffer);
		// Applied after super(buffer), so FUNCTION_ID overrides any id the parent assigned.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 交易包构造函数
	 */
	public OTCSetNumInfoQuery()
	{
		super(FUNCTION_ID);
	}
	public void setEndDate(String endDate)
	{
		// Without a dataset the end date is silently lost.
		if(dataset != null)
		{
      // A row is appended only when the dataset is empty, so setters never add a second row.
      dataset.insertString("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("end_date", endDate);
    }
	}
	/**
	 * 交易板块<br><br><font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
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
	 * 查询定位串<br><br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>备注信息</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table> </font>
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

	public void setRequestNum(String szRequestNum)//请求行数
	{
		// The row count is a string written as given, with no numeric check.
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
      // No check here that start_date precedes end_date.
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
      // Shares the stock_code column with getStockCode, which reads back this value until the
      // dataset changes.
      dataset.insertString("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("stock_code", stockCode);
    }
	}
	/**
	 * 交易板块<br><br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
	 * @return String
	 */
	public String getExchangeType()
	{
		if(dataset != null)
      return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 发生数量<br><br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getOccurAmount()
	{
		if(dataset != null)
      return dataset.getString("occur_amount");
		return "";
	}
	/**
	 * 查询定位串<br><br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>字段说明（可选）</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table> </font>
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
	 *备注<br><br> <font color="#0066cc"> </font>
	 * @return szRemark
	 */
	public String getRemark()
	{
		if(dataset != null)
      return dataset.getString("remark");
		return "";
	}
	/**
	 * 流水号<br><br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getSerialNo()
	{
		if(dataset != null)
      return dataset.getString("serial_no");
		return "";
	}
	/**
	 * 证券代码<br><br> <font color="#0066cc"> </font>
	 * @return String
	 */
	public String getStockCode()
	{
		if(dataset != null)
      return dataset.getString("stock_code");
		return "";
	}
}
