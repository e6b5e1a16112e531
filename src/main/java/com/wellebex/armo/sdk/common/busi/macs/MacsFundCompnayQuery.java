package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 基金公司查询
 */
public class MacsFundCompnayQuery extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 650;
	
	/**
	 * 无参构造函数
	 */
	public MacsFundCompnayQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsFundCompnayQuery(byte[] srcBuffer)
	{
		// The id is forced to 650 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field l_request_num中的值
	 * 
	 * @param  requestNum field l_request_num的值, 类型为String
	 */
	public void setRequestNum(String requestNum)
	{
		// The column is l_request_num here, not request_num as in MacsEContractFundCodeQuery. It
		// creates the shared row on first set.
		if (dataset != null)
		{
			dataset.addColumn("l_request_num");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("l_request_num", requestNum);
		}
	}

	/**
	 * 设置field vc_position_str中的值
	 * 
	 * @param  positionStr field vc_position_str的值, 类型为String
	 */
	public void setPositionStr(String positionStr)
	{
		// Writes into the same single row as l_request_num.
		if (dataset != null)
		{
			dataset.addColumn("vc_position_str");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str", positionStr);
		}
	}

		
	/**
	 * 获取field company_name中的值
	 * @return 返回field company_name的值
	 */
	public String getCompanyName()
	{
		if (dataset != null)
		{
			return dataset.getString("company_name");
		}
		return "";
	}

		
	/**
	 * 获取field fund_company中的值
	 * @return 返回field fund_company的值
	 */
	public String getFundCompany()
	{
		if (dataset != null)
		{
			return dataset.getString("fund_company");
		}
		return "";
	}

		
	/**
	 * 获取field fund_count中的值
	 * @return 返回field fund_count的值
	 */
	public String getFundCount()
	{
		// fund_count is read as a String, so any numeric use needs parsing by the caller.
		if (dataset != null)
		{
			return dataset.getString("fund_count");
		}
		return "";
	}

		
}
