package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 基金代码信息查询
 */
public class MacsEContractFundCodeQuery extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 653;
	
	/**
	 * 无参构造函数
	 */
	public MacsEContractFundCodeQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsEContractFundCodeQuery(byte[] srcBuffer)
	{
		// The id is forced to 653 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
		
	/**
	 * 获取field company_name中的值
	 * @return 返回field company_name的值
	 */
	public String getCompanyName()
	{
		// Reply getters return "" when there is no dataset.
		if (dataset != null)
		{
			return dataset.getString("company_name");
		}
		return "";
	}

		
	/**
	 * 获取field fund_code中的值
	 * @return 返回field fund_code的值
	 */
	public String getFundCode()
	{
		if (dataset != null)
		{
			return dataset.getString("fund_code");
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
	 * 获取field fund_name中的值
	 * @return 返回field fund_name的值
	 */
	public String getFundName()
	{
		if (dataset != null)
		{
			return dataset.getString("fund_name");
		}
		return "";
	}

	/**
	 * 设置field position_str中的值
	 * 请求定位串
	 * @param  positionStr field position_str的值, 类型为String
	 */
	public void setPositionStr(String positionStr)
	{
		// position_str and request_num are both sent as Strings in the one request row.
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置field request_num中的值
	 * 
	 * @param  requestNum field request_num的值, 类型为String
	 */
	public void setRequestNum(String requestNum)
	{
		// request_num is a String here, while the column name and type differ in
		// MacsFundCompnayQuery (l_request_num).
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

		
	
}
