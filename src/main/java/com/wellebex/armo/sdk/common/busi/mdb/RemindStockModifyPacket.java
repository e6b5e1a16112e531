/*
 * Adds a gjtx_id column to the inherited reminder setters and fixes the function id to 818571 in
 * both the parsing and the building constructor.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

public class RemindStockModifyPacket extends RemindStockPacket {
	public final static int REMIND_STOCK_MODIFY_FUNC_ID = 818571;
	/**
	 * 反序列用的构造函数。
	 * @param buf 构成本对象的字节列表。
	 */
	public RemindStockModifyPacket(byte[] buf) 
	{
		super(buf);
		setFunctionId(REMIND_STOCK_MODIFY_FUNC_ID);
	}
	/**
	 * 构造函数。
	 */
	public RemindStockModifyPacket() 
	{
		super(REMIND_STOCK_MODIFY_FUNC_ID);
	}
	
	public void setGjtxId(String value)
	{
		if (dataset != null)
		{
			// Written into the same single row as the inherited fields.
			dataset.addColumn("gjtx_id");
			int rows = dataset.getRowCount();
			if (rows == 0)
			{
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("gjtx_id", value);
		}
	}
}
