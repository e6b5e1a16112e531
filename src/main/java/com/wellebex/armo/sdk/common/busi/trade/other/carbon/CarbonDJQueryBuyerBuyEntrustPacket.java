/*
 * Wraps function 603 over the inherited dataset. Eight setters write request fields such as
 * entrust_no, position_str, request_num and withdraw_flag as strings into one row, and seventeen
 * getters read columns back, among them business, deal, entrust and stock_name values that no
 * setter here writes. Every setter and getter first checks the dataset for null: setters then do
 * nothing and getters return an empty string. Because both sides use the same dataset, a column
 * set here, such as is_modify, is what its getter returns on the same packet.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJQueryBuyerBuyEntrustPacket
 * </p>
 * <p>
 * 类描述：买入委托查询
 * </p>
 * 
 */
public class CarbonDJQueryBuyerBuyEntrustPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 603;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJQueryBuyerBuyEntrustPacket(byte[] inBytes)
	{
		// Parent decoding of the bytes runs first, then FUNCTION_ID is applied, so 603 is the
		// identifier set last.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJQueryBuyerBuyEntrustPacket()
	{
		// The no-argument form passes 603 straight to the parent and works with whatever dataset
		// the parent prepares; each setter below checks it for null before use.
		super(FUNCTION_ID);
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
		// Each setter follows the same three steps: add the column, make sure a row exists, then
		// write the string into it.
		if (null != dataset)
		{
			dataset.insertColumn("entrust_no");
			// The append happens only on an empty dataset, so setting entrust_no and then
			// is_modify leaves one row holding both values, not two rows.
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			// The string is stored as given with no format or null check; a null or empty argument
			// later reads back as an empty string through getEntrustNo.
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
			// pricing_entrust_status is the same column name getPricingEntrustStatus reads, so a
			// status set here is returned there.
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
			// request_num has no getter in this class, so a value set here can only be seen
			// through the dataset itself.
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

			// Each setter adds its column and checks for a row by itself, so none depends on
			// another having run first and they may be called in any order.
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
		// Response getters begin with the same null guard, so reading a packet without a dataset
		// yields an empty string instead of a NullPointerException.
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("business_amount");

		// Example: a stored "250" passes the check and the second getString returns "250"; a
		// stored "" or null fails it and the method returns "".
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

		// deal_type, like the business_ columns, has no setter here, so it is non-empty only when
		// the dataset received it by other means.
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

		// entrust_amount is read but never written by this class; a setter for that column name
		// appears only on the 602 and 604 packets.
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

		// Reads the same is_modify column that setIsModify writes, so on one packet the two
		// round-trip: set "1", read "1"; set "", read "".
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

		// position_str is both written and read by this class; this returns whatever the dataset
		// currently holds under that name, whether set here or filled otherwise.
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

		// stock_name, unlike stock_code and stock_account, has no setter in this class.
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

		// Same empty-string fallback as the other getters, so a caller cannot tell an absent
		// withdraw_flag from one stored as an empty string.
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
