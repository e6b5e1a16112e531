package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJBuyerBuyEntrustPacket
 * </p>
 * <p>
 * 类描述：买入委托
 * </p>
 * 
 */
public class CarbonDJBuyerBuyEntrustPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 602;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJBuyerBuyEntrustPacket(byte[] inBytes)
	{
		// Java requires the parent call to come first, so the function id is set only afterwards
		// and the packet reports 602 once the bytes are parsed.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJBuyerBuyEntrustPacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：设置“委托数量”
	 * </p>
	 * 
	 * @param entrustAmount
	 *            委托数量
	 */
	public void setEntrustAmount(String entrustAmount)
	{
		// With no dataset the value is dropped without any error.
		if (null != dataset)
		{
			dataset.insertColumn("entrust_amount");
			// A row is appended only when the dataset has none, so the first setter creates it and
			// later setters add no further rows.
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("entrust_amount", entrustAmount);
		}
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
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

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
	 * 方法描述：获取返回的“委托编号”
	 * </p>
	 * 
	 * @return 委托编号
	 */
	public String getEntrustNo()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("entrust_no");

		// A null or empty field comes back as an empty string; the column is read a second time
		// for the value returned.
		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("entrust_no");
		}
		else
		{
			return "";
		}
	}

}
