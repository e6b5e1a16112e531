package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJQueryCanSellPacket
 * </p>
 * <p>
 * 类描述：可卖数量查询
 * </p>
 * 
 */
public class CarbonDJQueryCanSellPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 607;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJQueryCanSellPacket(byte[] inBytes)
	{
		// Parent parsing comes first; the id is then set to 607.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJQueryCanSellPacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：设置“股东账户”
	 * </p>
	 * 
	 * @param stockAccount
	 *            股东账户
	 */
	public void setStockAccount(String stockAccount)
	{
		// A null dataset makes this call do nothing.
		if (null != dataset)
		{
			dataset.insertColumn("stock_account");
			// Appending only to an empty dataset keeps both setters on one row.
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“证券代码”
	 * </p>
	 * 
	 * @param stockCode
	 *            证券代码
	 */
	public void setStockCode(String stockCode)
	{
		if (null != dataset)
		{
			dataset.insertColumn("stock_code");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“可用数量”
	 * </p>
	 * 
	 * @return 可用数量
	 */
	public String getEnableAmount()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("enable_amount");

		// A missing or empty enable_amount reads as an empty string.
		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("enable_amount");
		}
		else
		{
			return "";
		}
	}

}
