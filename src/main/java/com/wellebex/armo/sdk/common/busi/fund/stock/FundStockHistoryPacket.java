/*
 * Requests daily price history for one security and reads its rows. setCode and setMonth fill the
 * request, and the client id is fixed to "getstockhistory". The getters return the date, open,
 * close, high, low, amount, quantity and change for each row from the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 历史数据 (getstockhistory)<br>
 * 
 *
 */
public class FundStockHistoryPacket extends StockDataPacket
{
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundStockHistoryPacket(byte[] buffer)
	{
		super(buffer);
		setClientId("getstockhistory");
	}
	
	/**
	 * 构造函数<br>
	 * 
	 */
	public FundStockHistoryPacket()
	{
		setClientId("getstockhistory");
	}
	
	/**
	 * 请求几个月的数据（小于等于0时按1个月请求）<br>
	 * 
	 * @param i
	 *            数值参数
	 */
	public void setMonth(int i)
	{
		if (this.dataset != null)
		{
			// Non-positive month counts are raised to 1: setMonth(0) and setMonth(-3) both store
			// month 1, while setMonth(6) stores 6. The clamp only runs when a dataset exists.
			if (i <= 0)
			{
				i = 1;
			}
			
			this.dataset.insertInt("month", i);
		}
	}
	
	/**
	 * 证券代码<br>
	 * 
	 * @param code
	 *            字符串参数
	 */
	public void setCode(String code)
	{
		if (dataset != null)
		{
			dataset.insertString("code", code);
		}
	}
	
	/**
	 * 行情日期<br>
	 * 
	 * @return 字符串参数
	 */
	public String getHqDate()
	{
		if (dataset != null)
		{
			return dataset.getString("hqdate");
		}
		
		return "";
	}
	
	/**
	 * 收盘价<br>
	 * 
	 * @return 数值参数
	 */
	public double getClosePrice()
	{
		// The key is spelled "closeprise", and getOpenPrice reads "openprise". Both must keep that
		// exact spelling to read those fields.
		if (dataset != null)
		{
			return dataset.getDouble("closeprise");
		}
		
		return 0;
	}
	
	/**
	 * 开盘价<br>
	 * 
	 * @return 数值参数
	 */
	public double getOpenPrice()
	{
		if (dataset != null)
		{
			return dataset.getDouble("openprise");
		}
		
		return 0;
	}
	
	/**
	 * 最高价<br>
	 * 
	 * @return 数值参数
	 */
	public double getHigh()
	{
		if (dataset != null)
		{
			return dataset.getDouble("high");
		}
		
		return 0;
	}
	
	/**
	 * 最低价<br>
	 * 
	 * @return 数值参数
	 */
	public double getLow()
	{
		if (dataset != null)
		{
			return dataset.getDouble("low");
		}
		
		return 0;
	}
	
	/**
	 * 成交金额<br>
	 * 
	 * @return 数值参数
	 */
	public double getAmount()
	{
		if (dataset != null)
		{
			return dataset.getDouble("amount");
		}
		
		return 0;
	}
	
	/**
	 * 成交数量<br>
	 * 
	 * @return 数值参数
	 */
	public double getQuantity()
	{
		// Quantity is read as a double rather than an int, so large volumes are not limited to int
		// range.
		if (dataset != null)
		{
			return dataset.getDouble("quantity");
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
