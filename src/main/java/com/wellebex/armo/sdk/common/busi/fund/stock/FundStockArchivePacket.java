/*
 * Reads a stock archive snapshot. Both constructors fix the client id to "getstockarchive", and
 * the getters return the code, name, time and price fields from the inherited dataset. The class
 * declares no setters, so it only reads.
 */
package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 股票档案 (getstockarchive)<br>
 * 
 *
 */
public class FundStockArchivePacket extends StockDataPacket
{
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundStockArchivePacket(byte[] buffer)
	{
		// The parent consumes the buffer before the client id is applied.
		super(buffer);
		setClientId("getstockarchive");
	}
	
	/**
	 * 构造函数<br>
	 * 
	 */
	public FundStockArchivePacket()
	{
		setClientId("getstockarchive");
	}
	
	/**
	 * 股票代码<br>
	 * 
	 * @return 字符串参数
	 */
	public String getStockCode()
	{
		if (dataset != null)
		{
			return dataset.getString("stockcode");
		}
		
		return "";
	}
	
	/**
	 * 股票名字<br>
	 * 
	 * @return 字符串参数
	 */
	public String getStockName()
	{
		if (dataset != null)
		{
			return dataset.getString("stockname");
		}
		
		return "";
	}
	
	/**
	 * 时间<br>
	 * 
	 * @return 字符串参数
	 */
	public String getTime()
	{
		if (dataset != null)
		{
			return dataset.getString("time");
		}
		
		return "";
	}
	
	/**
	 * 价格<br>
	 * 
	 * @return 数值参数
	 */
	public double getValue()
	{
		// Prices are doubles, so a missing dataset yields 0.0, which cannot be told apart from a
		// real zero price.
		if (dataset != null)
		{
			return dataset.getDouble("value");
		}
		
		return 0;
	}
	
	/**
	 * 开盘价<br>
	 * 
	 * @return 数值参数
	 */
	public double getKpValue()
	{
		if (dataset != null)
		{
			return dataset.getDouble("kpvalue");
		}
		
		return 0;
	}
	
	/**
	 * 收盘价<br>
	 * 
	 * @return 数值参数
	 */
	public double getSpValue()
	{
		if (dataset != null)
		{
			return dataset.getDouble("spvalue");
		}
		
		return 0;
	}
	
	/**
	 * 涨跌值<br>
	 * 
	 * @return 数值参数
	 */
	public double getUpDown()
	{
		// updown and percent are read as stored; nothing here derives them from value or spValue.
		if (dataset != null)
		{
			return dataset.getDouble("updown");
		}
		
		return 0;
	}
	
	/**
	 * 百分比<br>
	 * 
	 * @return 数值参数
	 */
	public double getPercent()
	{
		if (dataset != null)
		{
			return dataset.getDouble("percent");
		}
		
		return 0;
	}
}
