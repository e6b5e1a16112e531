/*
 * Builds the request for function 13003 and reads its reply. The caller fills batch number,
 * amount, price, entrust property, exchange type, stock account and stock code into one shared row
 * of the inherited dataset, and after the reply the two getters read the entrust number and init
 * date back from that dataset. Every accessor first checks dataset for null, so with no dataset
 * the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCNormalEntrust extends TradePacket{
	public final static int FUNCTION_ID=13003;
	public OTCNormalEntrust(byte[] buffer)
	{
		super(buffer);
		// The id is set after super(buffer), so a packet rebuilt from received bytes still ends up
		// carrying 13003.
		setFunctionId(FUNCTION_ID);
	}
	public OTCNormalEntrust()
	{
		super(FUNCTION_ID);
	}
	public void setBatchNo(String batchNo)
	{
		if(dataset != null)
		{
      dataset.insertString("batch_no");
			// A row is appended only when the dataset has none, so every setter on this packet
			// writes into that same first row rather than adding one row per field.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("batch_no", batchNo);
    }
	}
	public void setEntrustAmount(String entrustAmount)
	{
		if(dataset != null)
		{
      dataset.insertString("entrust_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("entrust_amount", entrustAmount);
    }
	}
	/**
	 * 设置委托价格<br>
	 * @param entrustPrice
	 */
	public void setEntrustPrice(String entrustPrice)
	{
		if(dataset != null)
		{
      dataset.insertString("entrust_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("entrust_price", entrustPrice);
    }
	}
	/**
	 * 设置委托属性<br/>
	 * @param szEntrustProp
	 */
	public void setEntrustProp(String szEntrustProp)
	{
		if(dataset != null)
		{
      dataset.insertString("entrust_prop");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("entrust_prop", szEntrustProp);
    }
	}
	/**
	 * 设置交易板块<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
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
	/**
	 * 设置证券代码<br>
	 * @param stockCode
	 */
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
	 *获取委托号<br> <font color="#0066cc"> </font>
	 *@return String
	 */
	public String getEntrustNo()
	{
		// Gives "" rather than null when there is no dataset, so callers can compare the result
		// without a null check.
		if(dataset != null)
      return dataset.getString("entrust_no");
		return "";
	}
	/**
	 * 初始化日期<br>
	 * @return String
	 */
	public String getInitDate()
	{
		if(dataset != null)
      return dataset.getString("init_date");
		return "";
	}
}
