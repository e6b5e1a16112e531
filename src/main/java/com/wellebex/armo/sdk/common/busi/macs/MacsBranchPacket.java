package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 营业部信息查询
 */
public class MacsBranchPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 202;
	
	/**
	 * 无参构造函数
	 */
	public MacsBranchPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsBranchPacket(byte[] srcBuffer)
	{
		// The id is forced to 202 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field company_id中的值
	 * 
	 * @param  companyId field company_id的值, 类型为long
	 */
	public void setCompanyId(long companyId)
	{
		// company_id is written as a long; the column is added and a first row appended if needed.
		if (dataset != null)
		{
			dataset.addColumn("company_id");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("company_id", companyId);
		}
	}

	/**
	 * 获取field type中的值
	 * @return 返回field type的值
	 */
	public String getType()
	{
		// type is both sent and read back as a String, so the same column serves request and
		// reply.
		if (dataset != null)
		{
			return dataset.getString("type");
		}
		return "";
	}

	/**
	 * 设置field type中的值
	 * 
	 * @param  type field type的值, 类型为String
	 */
	public void setType(String type)
	{
		if (dataset != null)
		{
			dataset.addColumn("type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("type", type);
		}
	}

		
	/**
	 * 获取field branch_id中的值
	 * @return 返回field branch_id的值
	 */
	public String getBranchId()
	{
		// Returns "" when there is no dataset, just like an empty branch_id.
		if (dataset != null)
		{
			return dataset.getString("branch_id");
		}
		return "";
	}

		
	/**
	 * 获取field name中的值
	 * @return 返回field name的值
	 */
	public String getName()
	{
		if (dataset != null)
		{
			return dataset.getString("name");
		}
		return "";
	}

		
}
