package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJQueryCanBuyPacket
 * </p>
 * <p>
 * 类描述：可买数量查询
 * </p>
 * 
 */
public class CarbonDJQueryCanBuyPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 608;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJQueryCanBuyPacket(byte[] inBytes)
	{
		// The parent parses the bytes first, then the id is set to 608.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJQueryCanBuyPacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：设置“委托价格”
	 * </p>
	 * 
	 * @param entrustPrice
	 *            委托价格
	 */
	public void setEntrustPrice(String entrustPrice)
	{
		if (null != dataset)
		{
			dataset.insertColumn("entrust_price");
			// The row is appended only when the dataset is empty, so the three setters share one
			// row.
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			// The price is passed as text with no numeric check.
			dataset.updateString("entrust_price", entrustPrice);
		}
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
		if (null != dataset)
		{
			dataset.insertColumn("stock_account");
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

		// A null or empty enable_amount is reported as an empty string.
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
