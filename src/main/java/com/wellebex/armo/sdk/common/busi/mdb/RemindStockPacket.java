/*
 * Shared base for the reminder packets. It defines no function id of its own and takes one from a
 * subclass through the int constructor. It supplies the setters for the reminder's stock, price,
 * range, flag and channel columns. Each setter adds its column, appends the first row only when
 * the dataset is empty and then writes the string, so any sequence of setter calls fills one row.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

// 其他的函数的父类
public class RemindStockPacket extends MdbPacket {

	/**
	 * 反序列用的构造函数。
	 * @param buf 构成本对象的字节列表。
	 */
	public RemindStockPacket(byte[] buf) 
	{
		// Passes the buffer straight to MdbPacket, which parses it and sets operation type 200.
		// The function id is set afterwards by subclasses such as RemindStockModifyPacket.
		super(buf);
	}
	/**
	 * 构造函数。
	 * @param nFunctionId 包的功能号。
	 */
	public RemindStockPacket(int nFunctionId) 
	{
		// nFunctionId becomes the packet's function id, and each subclass supplies its own
		// constant, for example 818571.
		super(nFunctionId);
	}
	
	public void setUserid(String value)
	{
		// A null dataset turns the call into a no-op, so the value is lost without notice.
		if (dataset != null)
		{
			dataset.addColumn("userid");
			int rows = dataset.getRowCount();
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
	
	public void setUpPrice(String value)
	{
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
