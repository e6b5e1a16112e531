package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJBuyerModifyReportPacket
 * </p>
 * <p>
 * 类描述：报价修改
 * </p>
 * 
 */
public class CarbonDJBuyerModifyReportPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 604;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJBuyerModifyReportPacket(byte[] inBytes)
	{
		// The parent parses the bytes first; the id 604 is applied after that, since Java allows
		// no statement before super.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJBuyerModifyReportPacket()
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
		// Every setter here silently does nothing when dataset is null.
		if (null != dataset)
		{
			dataset.insertColumn("entrust_amount");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“委托编号”
	 * </p>
	 * 
	 * @param entrustNo
	 *            委托编号
	 */
	public void setEntrustNo(String entrustNo)
	{
		if (null != dataset)
		{
			dataset.insertColumn("entrust_no");
			// Whichever setter runs first appends the only row; no setter adds a second one.
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			// Writes the same column that getEntrustNo reads.
			dataset.updateString("entrust_no", entrustNo);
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

		// Null and empty values both come back as an empty string.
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
