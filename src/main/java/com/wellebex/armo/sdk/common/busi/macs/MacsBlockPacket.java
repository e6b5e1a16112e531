package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 指数板块业务公共类
 */
public class MacsBlockPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 230;
	
	/**
	 * 无参构造函数
	 */
	public MacsBlockPacket()
	{
		// Fixes the function id to 230.
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsBlockPacket(byte[] srcBuffer)
	{
		// The id is overwritten with 230 after the superclass constructor, whatever the buffer
		// held.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
		
	/**
	 * 获取field block_name中的值
	 * @return 返回field block_name的值
	 */
	public String getBlockName()
	{
		if (dataset != null)
		{
			return dataset.getString("block_name");
		}
		return "";
	}

	/**
	 * 设置field block_name中的值
	 * 板块名称
	 * @param  blockName field block_name的值, 类型为String
	 */
	public void setBlockName(String blockName)
	{
		// block_name is the only writable field; it ensures the one request row exists before
		// writing.
		if (dataset != null)
		{
			dataset.addColumn("block_name");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("block_name", blockName);
		}
	}

		
	/**
	 * 获取field block_code中的值
	 * @return 返回field block_code的值
	 */
	public String getBlockCode()
	{
		if (dataset != null)
		{
			return dataset.getString("block_code");
		}
		return "";
	}

		
	/**
	 * 获取field block_node_type中的值
	 * @return 返回field block_node_type的值
	 */
	public long getBlockNodeType()
	{
		if (dataset != null)
		{
			// block_node_type is read as long and is 0 when there is no dataset.
			return dataset.getLong("block_node_type");
		}
		return 0;
	}

		
	
}
