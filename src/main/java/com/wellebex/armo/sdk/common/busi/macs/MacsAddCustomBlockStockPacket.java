package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 自选板块增加品种
 */
public class MacsAddCustomBlockStockPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 224;
	
	/**
	 * 无参构造函数
	 */
	public MacsAddCustomBlockStockPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsAddCustomBlockStockPacket(byte[] srcBuffer)
	{
		// The id is forced to 224 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field vc_bk中的值
	 * 自选板块id
	 * @param  block field vc_bk的值, 类型为String
	 */
	public void setBlock(String block)
	{
		// The column is added before the row check, so the first setter called creates the only
		// row and the others reuse it.
		if (dataset != null)
		{
			dataset.addColumn("vc_bk");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_bk", block);
		}
	}

	/**
	 * 设置field vc_code中的值
	 * 股票代码
	 * @param  code field vc_code的值, 类型为String
	 */
	public void setCode(String code)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_code");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_code", code);
		}
	}

	/**
	 * 设置field vc_customer_no中的值
	 * 资金账号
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
	 * 设置field vc_exchange_type中的值
	 * 交易所类型
	 * @param  exchangeType field vc_exchange_type的值, 类型为String
	 */
	public void setExchangeType(String exchangeType)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_exchange_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_exchange_type", exchangeType);
		}
	}

		
	/**
	 * 获取field error_info中的值
	 * @return 返回field error_info的值
	 */
	@Override
	public String getErrorInfo()
	{
		// Overrides the base getter and reads error_info from the dataset, or returns "" without
		// one.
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
