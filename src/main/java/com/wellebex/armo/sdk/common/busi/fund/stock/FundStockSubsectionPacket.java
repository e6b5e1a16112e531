/*
 * Requests intraday data for one security and reads its time-sliced rows. setCode fills the
 * request, and the client id is fixed to "getstocksubsection". The getters return each slice's
 * time, sequence number, last price, total and current amount and quantity, and change.
 */
package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 分时数据 (getstocksubsection)<br>
 * 
 *
 */
public class FundStockSubsectionPacket extends StockDataPacket
{
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundStockSubsectionPacket(byte[] buffer)
	{
		super(buffer);
		setClientId("getstocksubsection");
	}
	
	/**
	 * 构造函数<br>
	 * 
	 */
	public FundStockSubsectionPacket()
	{
		setClientId("getstocksubsection");
	}
	
	/**
	 * 证券代码<br>
	 * 
	 * @param code
	 *            字符串参数
	 */
	public void setCode(String code)
	{
		// A null dataset makes setCode a no-op, with no error raised.
		if (dataset != null)
		{
			dataset.insertString("code", code);
		}
	}
	
	/**
	 * 行情时间<br>
	 * 
	 * @return 字符串参数
	 */
	public String getHqTime()
	{
		// hqtime comes back as a raw string; no time parsing is done here.
		if (dataset != null)
		{
			return dataset.getString("hqtime");
		}
		
		return "";
	}
	
	/**
	 * 时间序号<br>
	 * 
	 * @return 数值参数
	 */
	public int getTimerId()
	{
		// timerid is the only integer field. Every other numeric getter returns a double, and all
		// of them return 0 when no dataset exists.
		if (dataset != null)
		{
			return dataset.getInt("timerid");
		}
		
		return 0;
	}
	
	/**
	 * 最新价<br>
	 * 
	 * @return 数值参数
	 */
	public double getLastPrice()
	{
		if (dataset != null)
		{
			return dataset.getDouble("lastprice");
		}
		
		return 0;
	}
	
	/**
	 * 成交总金额<br>
	 * 
	 * @return 数值参数
	 */
	public double getAmount()
	{
		// getAmount and getNowAmount read different keys, amount and nowamount. The same split
		// exists for quantity and nowquantity.
		if (dataset != null)
		{
			return dataset.getDouble("amount");
		}
		
		return 0;
	}
	
	/**
	 * 现时成交金额<br>
	 * 
	 * @return 数值参数
	 */
	public double getNowAmount()
	{
		if (dataset != null)
		{
			return dataset.getDouble("nowamount");
		}
		
		return 0;
	}
	
	/**
	 * 成交总数量<br>
	 * 
	 * @return 数值参数
	 */
	public double getQuantity()
	{
		if (dataset != null)
		{
			return dataset.getDouble("quantity");
		}
		
		return 0;
	}
	
	/**
	 * 现时成交数量<br>
	 * 
	 * @return 数值参数
	 */
	public double getNowQuantity()
	{
		if (dataset != null)
		{
			return dataset.getDouble("nowquantity");
		}
		
		return 0;
	}
	
	/**
	 * 涨跌值<br>
	 * 
	 * @return 数值参数
	 */
	public double getRiseDown()
	{
		if (dataset != null)
		{
			return dataset.getDouble("risedown");
		}
		
		return 0;
	}
	
	/**
	 * 涨跌百分比<br>
	 * 
	 * @return 数值参数
	 */
	public double getRiseDownPercent()
	{
		if (dataset != null)
		{
			return dataset.getDouble("risedownpercent");
		}
		
		return 0;
	}
}
