package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 创建自选板块
 */
public class MacsAddCustomBlockPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 221;
	
	/**
	 * 无参构造函数
	 */
	public MacsAddCustomBlockPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsAddCustomBlockPacket(byte[] srcBuffer)
	{
		// The function id is fixed to 221 after the superclass constructor runs; the buffer is not
		// unpacked here.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field vc_block_name中的值
	 * 
	 * @param  blockName field vc_block_name的值, 类型为String
	 */
	public void setBlockName(String blockName)
	{
		// Creates the single request row on first use; later setters write into the same row.
		if (dataset != null)
		{
			dataset.addColumn("vc_block_name");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_block_name", blockName);
		}
	}

	/**
	 * 设置field vc_customer_no中的值
	 * 
	 * @param  customerNo field vc_customer_no的值, 类型为String
	 */
	public void setCustomerNo(String customerNo)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_customer_no");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_customer_no", customerNo);
		}
	}

		
	/**
	 * 获取field error_info中的值
	 * @return 返回field error_info的值
	 */
	@Override
	public String getErrorInfo()
	{
		// Overrides the base getter and reads error_info from the dataset, returning "" when none
		// exists.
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
		// Returns 0 when there is no dataset, the same value a packet without an error code would
		// give.
		if (dataset != null)
		{
			return dataset.getLong("error_no");
		}
		return 0;
	}

}
