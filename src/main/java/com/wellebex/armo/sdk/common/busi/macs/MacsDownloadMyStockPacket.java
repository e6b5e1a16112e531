package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 自选股下载
 */
public class MacsDownloadMyStockPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 227;
	
	/**
	 * 无参构造函数
	 */
	public MacsDownloadMyStockPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsDownloadMyStockPacket(byte[] srcBuffer)
	{
		// The id is forced to 227 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field vc_customer_type中的值
	 * 客户类型
	 * @param  customerType field vc_customer_type的值, 类型为String
	 */
	public void setCustomerType(String customerType)
	{
		// Creates the shared request row on first use; later setters write into it.
		if (dataset != null)
		{
			dataset.addColumn("vc_customer_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_customer_type", customerType);
		}
	}

	/**
	 * 获取field vc_customer_no中的值
	 * @return 返回field vc_customer_no的值
	 */
	public String getCustomerNo()
	{
		// vc_customer_no is both a request field and readable in the reply through the same
		// column.
		if (dataset != null)
		{
			return dataset.getString("vc_customer_no");
		}
		return "";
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

		
	/**
	 * 获取field l_total_count中的值
	 * @return 返回field l_total_count的值
	 */
	public long getTotalCount()
	{
		// l_total_count is a long and is 0 with no dataset, the same as an empty list.
		if (dataset != null)
		{
			return dataset.getLong("l_total_count");
		}
		return 0;
	}

		
	/**
	 * 获取field vc_code中的值
	 * @return 返回field vc_code的值
	 */
	public String getCode()
	{
		// These getters read whichever row the dataset currently points at.
		if (dataset != null)
		{
			return dataset.getString("vc_code");
		}
		return "";
	}

		
	/**
	 * 获取field vc_code_sort中的值
	 * @return 返回field vc_code_sort的值
	 */
	public String getCodeSort()
	{
		if (dataset != null)
		{
			return dataset.getString("vc_code_sort");
		}
		return "";
	}

		
	/**
	 * 获取field vc_exchange_type中的值
	 * @return 返回field vc_exchange_type的值
	 */
	public String getExchangeType()
	{
		if (dataset != null)
		{
			return dataset.getString("vc_exchange_type");
		}
		return "";
	}

		
	
}
