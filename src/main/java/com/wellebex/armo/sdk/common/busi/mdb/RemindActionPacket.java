/*
 * Builds a packet with function id 818560 whose dataset holds one row of string fields for a stock
 * price reminder: who and which stock, the upper and lower price thresholds and a range, flags for
 * each of those three, an action and an alert channel. Every setter works on the dataset inherited
 * from MdbPacket in the same three steps: add the column, append a row if the dataset has none,
 * then write the string. Setters may be called in any order, because the first one to run creates
 * the row and the later ones append nothing.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

public class RemindActionPacket extends MdbPacket {
	public final static int REMIND_ACTION_FUNC_ID = 818560;
	/**
	 * 反序列用的构造函数。
	 * @param buf 构成本对象的字节列表。
	 */
	public RemindActionPacket(byte[] buf) 
	{
		// The base class parses the bytes first. The function id is then set to 818560, so a
		// parsed packet reports this type whatever the buffer held.
		super(buf);
		setFunctionId(REMIND_ACTION_FUNC_ID);
	}
	/**
	 * 构造函数。
	 */
	public RemindActionPacket() 
	{
		super(REMIND_ACTION_FUNC_ID);
	}
	
	/**
	 * When dataset is null the value is dropped without any error, and the same holds for every
	 * setter below.
	 */
	public void setUserid(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("userid");
			int rows = dataset.getRowCount();
			// The row is appended only while the dataset is empty, so all setters share a single
			// row instead of each adding its own.
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("userid", value);
		}
	}

	public void setStockCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
			 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("stock_code", value);
		}
	}
	
	public void setStockName(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_name");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
			 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("stock_name", value);
		}
	}
	
	public void setMarketType(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("market_type");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("market_type", value);
		}
	}
	
	// 价格设置
	public void setUpPrice(String value)
	{
		// Prices and the range arrive as strings and are stored unparsed, so the caller owns their
		// number format.
		if (dataset != null)
		{
			dataset.addColumn("up_price");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("up_price", value);
		}
	}
	public void setDownPrice(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("down_price");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("down_price", value);
		}
	}
	public void setRanges(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("ranges");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("ranges", value);
		}
	}
	
	// 禁用状体
	public void setUseUpPrice(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("use_up_price");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("use_up_price", value);
		}
	}
	public void setUseDownPrice(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("use_down_price");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("use_down_price", value);
		}
	}
	public void setUseRanges(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("use_ranges");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("use_ranges", value);
		}
	}
	
	/**
	 * As with the other setters, the value is stored exactly as given and its content is not
	 * checked.
	 */
	public void setAction(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("action");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("action", value);
		}
	}
	
	public void setAlertChannel(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("alert_channel");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("alert_channel", value);
		}
	}
}
