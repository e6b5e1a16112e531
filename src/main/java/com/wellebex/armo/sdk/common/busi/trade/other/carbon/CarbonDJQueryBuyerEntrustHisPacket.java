/*
 * Wraps function 610 over the inherited dataset, with the same seventeen response getters and
 * eight query setters as the 603 packet plus setters for a start date and an end date. Setters
 * write strings into one row, appending it only when the dataset is empty; getters return the
 * stored string, or an empty string when the dataset or the value is missing or the value has
 * length zero. The date columns and request_num have no getters, and the business, deal, entrust
 * and stock_name columns have no setters, so those read back only what the dataset got by other
 * means.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJQueryBuyerEntrustHisPacket
 * </p>
 * <p>
 * 类描述：买入委托历史查询
 * </p>
 * 
 */
public class CarbonDJQueryBuyerEntrustHisPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 610;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJQueryBuyerEntrustHisPacket(byte[] inBytes)
	{
		// Bytes are decoded by the parent before the identifier is set, so 610 is applied last.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJQueryBuyerEntrustHisPacket()
	{
		// Passes 610 to the parent; unlike the byte-array form, no separate setFunctionId call
		// follows.
		super(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：设置“起始日期”
	 * </p>
	 * 
	 * @param beginDate
	 *            起始日期
	 */
	public void setBeginDate(String beginDate)
	{
		if (null != dataset)
		{
			// Called on an empty packet, begin_date creates the only row that every later setter
			// then fills.
			dataset.insertColumn("begin_date");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			// No parsing or check is done here; the date text is stored exactly as given.
			dataset.updateString("begin_date", beginDate);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“结束日期”
	 * </p>
	 * 
	 * @param endDate
	 *            结束日期
	 */
	public void setEndDate(String endDate)
	{
		if (null != dataset)
		{
			dataset.insertColumn("end_date");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			// end_date is written independently of begin_date; nothing here compares the two or
			// requires both to be set.
			dataset.updateString("end_date", endDate);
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
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“是否修改”
	 * </p>
	 * 
	 * @param isModify
	 *            是否修改
	 */
	public void setIsModify(String isModify)
	{
		if (null != dataset)
		{
			// is_modify is also read back by getIsModify, so a value set here is visible through
			// that getter on the same packet.
			dataset.insertColumn("is_modify");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("is_modify", isModify);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“定位串”
	 * </p>
	 * 
	 * @param positionStr
	 *            定位串
	 */
	public void setPositionStr(String positionStr)
	{
		if (null != dataset)
		{
			// position_str is written here and read by getPositionStr, so a position_str read from
			// a response can be passed back in through this setter.
			dataset.insertColumn("position_str");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“报价状态”
	 * </p>
	 * 
	 * @param pricingEntrustStatus
	 *            报价状态
	 */
	public void setPricingEntrustStatus(String pricingEntrustStatus)
	{
		if (null != dataset)
		{
			dataset.insertColumn("pricing_entrust_status");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("pricing_entrust_status", pricingEntrustStatus);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“请求数量”
	 * </p>
	 * 
	 * @param requestNum
	 *            请求数量
	 */
	public void setRequestNum(String requestNum)
	{
		if (null != dataset)
		{
			// request_num, like begin_date and end_date, has no getter in this class.
			dataset.insertColumn("request_num");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("request_num", requestNum);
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
	 * 方法描述：设置“撤单标志”
	 * </p>
	 * 
	 * @param withdrawFlag
	 *            撤单标志
	 */
	public void setWithdrawFlag(String withdrawFlag)
	{
		if (null != dataset)
		{
			dataset.insertColumn("withdraw_flag");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			// Since each setter checks for a row by itself, these may be called in any order or
			// skipped; a skipped column is never inserted by this class.
			dataset.updateString("withdraw_flag", withdrawFlag);
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“成交数量”
	 * </p>
	 * 
	 * @return 成交数量
	 */
	public String getBusinessAmount()
	{
		// The null guard comes before any dataset access, so a packet with no dataset answers
		// every getter with an empty string.
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("business_amount");

		// Example: a stored null or "" both give ""; a stored "20" gives "20". Only length 0
		// counts as empty, so a value made of spaces is returned as is.
		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("business_amount");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“成交金额”
	 * </p>
	 * 
	 * @return 成交金额
	 */
	public String getBusinessBalance()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("business_balance");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("business_balance");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“成交价格”
	 * </p>
	 * 
	 * @return 成交价格
	 */
	public String getBusinessPrice()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("business_price");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("business_price");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“成交时间”
	 * </p>
	 * 
	 * @return 成交时间
	 */
	public String getBusinessTime()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("business_time");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("business_time");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“交易方向”
	 * </p>
	 * 
	 * @return 交易方向
	 */
	public String getDealType()
	{
		if (dataset == null)
		{
			return "";
		}

		// deal_type has no setter here; its value comes only from a dataset filled by other means.
		String value = (String) dataset
				.getString("deal_type");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("deal_type");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“委托数量”
	 * </p>
	 * 
	 * @return 委托数量
	 */
	public String getEntrustAmount()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("entrust_amount");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("entrust_amount");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“委托日期”
	 * </p>
	 * 
	 * @return 委托日期
	 */
	public String getEntrustDate()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("entrust_date");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("entrust_date");
		}
		else
		{
			return "";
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

		// Reads entrust_no, the same column setEntrustNo writes, so on a request packet this
		// returns the number set earlier, or an empty string if none was.
		String value = (String) dataset
				.getString("entrust_no");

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

	/**
	 * <p>
	 * 方法描述：获取返回的“委托价格”
	 * </p>
	 * 
	 * @return 委托价格
	 */
	public String getEntrustPrice()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("entrust_price");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("entrust_price");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“委托时间”
	 * </p>
	 * 
	 * @return 委托时间
	 */
	public String getEntrustTime()
	{
		if (dataset == null)
		{
			return "";
		}

		// entrust_time, like entrust_date, has no setter and reads back only what reached the
		// dataset by other means.
		String value = (String) dataset
				.getString("entrust_time");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("entrust_time");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“是否修改”
	 * </p>
	 * 
	 * @return 是否修改
	 */
	public String getIsModify()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("is_modify");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("is_modify");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“定位串”
	 * </p>
	 * 
	 * @return 定位串
	 */
	public String getPositionStr()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("position_str");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("position_str");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“报价状态”
	 * </p>
	 * 
	 * @return 报价状态
	 */
	public String getPricingEntrustStatus()
	{
		if (dataset == null)
		{
			return "";
		}

		// Returns the pricing_entrust_status column that setPricingEntrustStatus writes; unset and
		// empty both read as an empty string.
		String value = (String) dataset
				.getString("pricing_entrust_status");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("pricing_entrust_status");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“股东账户”
	 * </p>
	 * 
	 * @return 股东账户
	 */
	public String getStockAccount()
	{
		if (dataset == null)
		{
			return "";
		}

		// stock_account is written by setStockAccount and read here, so both sides use the same
		// column name.
		String value = (String) dataset
				.getString("stock_account");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("stock_account");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“证券代码”
	 * </p>
	 * 
	 * @return 证券代码
	 */
	public String getStockCode()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("stock_code");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("stock_code");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“证券名称”
	 * </p>
	 * 
	 * @return 证券名称
	 */
	public String getStockName()
	{
		if (dataset == null)
		{
			return "";
		}

		// stock_name is read-only in this class; no setter writes it.
		String value = (String) dataset
				.getString("stock_name");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("stock_name");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“撤单标志”
	 * </p>
	 * 
	 * @return 撤单标志
	 */
	public String getWithdrawFlag()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("withdraw_flag");

		// As in the other getters, an empty string can mean no dataset, no value or an empty
		// value, and the three cases are not told apart.
		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("withdraw_flag");
		}
		else
		{
			return "";
		}
	}

}
