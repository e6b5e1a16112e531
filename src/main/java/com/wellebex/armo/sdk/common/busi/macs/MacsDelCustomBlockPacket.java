package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 删除自选板块
 */
public class MacsDelCustomBlockPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 222;
	
	/**
	 * 无参构造函数
	 */
	public MacsDelCustomBlockPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsDelCustomBlockPacket(byte[] srcBuffer)
	{
		// The id is forced to 222 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field l_serial_no中的值
	 * 自选板块id
	 * @param  serialNo field l_serial_no的值, 类型为String
	 */
	public void setSerialNo(String serialNo)
	{
		// l_serial_no is sent as a String here, while MacsDelCustomBlockStockPacket sends the same
		// column as a long.
		if (dataset != null)
		{
			dataset.addColumn("l_serial_no");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("l_serial_no", serialNo);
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
