package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 删除个股策略
 */
public class MacsDelTradeStrategyPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 213;
	
	/**
	 * 无参构造函数
	 */
	public MacsDelTradeStrategyPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsDelTradeStrategyPacket(byte[] srcBuffer)
	{
		// The id is forced to 213 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field code_type中的值
	 * 
	 * @param  codeType field code_type的值, 类型为String
	 */
	public void setCodeType(String codeType)
	{
		// code_type and stock_code together go into the single request row created on first set.
		if (dataset != null)
		{
			dataset.addColumn("code_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("code_type", codeType);
		}
	}

	/**
	 * 设置field stock_code中的值
	 * 
	 * @param  stockCode field stock_code的值, 类型为String
	 */
	public void setStockCode(String stockCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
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
		// Returns 0 when there is no dataset.
		if (dataset != null)
		{
			return dataset.getLong("error_no");
		}
		return 0;
	}

	
}
