package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 删除自选板块品种
 */
public class MacsDelCustomBlockStockPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 225;
	
	/**
	 * 无参构造函数
	 */
	public MacsDelCustomBlockStockPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsDelCustomBlockStockPacket(byte[] srcBuffer)
	{
		// The id is forced to 225 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field l_serial_no中的值
	 * 自选板块编号
	 * @param  serialNo field l_serial_no的值, 类型为long
	 */
	public void setSerialNo(long serialNo)
	{
		// Written with updateLong; the same column is a String in MacsDelCustomBlockPacket.
		if (dataset != null)
		{
			dataset.addColumn("l_serial_no");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("l_serial_no", serialNo);
		}
	}

		
	/**
	 * 获取field error_info中的值
	 * @return 返回field error_info的值
	 */
	@Override
	public String getErrorInfo()
	{
		// Reads error_info, or returns "" without a dataset.
		if (dataset != null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

		
	/**
	 * 获取field error_no中的值
	 * @return 返回field error_no的值
	 */
	public long getErrorNo()
	{
		if (dataset != null)
		{
			return dataset.getLong("error_no");
		}
		return 0;
	}

	
}
