/*
 * Builds requests for function 410 on the inherited dataset and reads their results. The setters
 * write begin_date, end_date, money_type, position_str, query_direction, request_num and
 * stock_account. The getters return entrust fields such as entrust_no, entrust_price,
 * entrust_amount, occur_amount and entrust_status as strings. Each member checks the shared
 * dataset for null first, so setters do nothing and getters return "" without one. Setter order is
 * free, because only the first setter on an empty dataset appends a row.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 历史委托查询
 */
public class CarbonYJQueryHisEntrustPacket extends OtherTradeMarketPacket
{
	/**
	 * Function number of this packet, handed to the superclass by the no-argument constructor; the
	 * byte-array constructor sets the same value 410.
	 */
	public static final int functionId = 410;

	/**
	 * super(src) runs before setFunctionId(410), so the packet holds this class's number once
	 * built.
	 */
	public CarbonYJQueryHisEntrustPacket(byte[] src)
	{
		super(src);
		setFunctionId(410);
	}

	/**
	 * Creates an empty 410 request for the setters to fill.
	 */
	public CarbonYJQueryHisEntrustPacket()
	{
		super(functionId);
	}

	/**
	 * 起始日期
	 */
	public void setBeginDate(String begin_date)
	{
		// The range start is written to a column named begin_date, and a null dataset makes the
		// call a silent no-op.
		if (dataset != null) {
			dataset.insertColumn("begin_date");
			// Only an empty dataset gets a new row; after any earlier setter the count is 1 and
			// none is added.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", begin_date);
		}
	}

	/**
	 * 终止日期
	 */
	public void setEndDate(String end_date)
	{
		if (dataset != null) {
			dataset.insertColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 币种类别
	 */
	public void setMoneyType(String money_type)
	{
		if (dataset != null) {
			dataset.insertColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The currency type is written as the given string, with no check against any list of
			// values.
			dataset.updateString("money_type", money_type);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String position_str)
	{
		if (dataset != null) {
			dataset.insertColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * 查询方向
	 */
	public void setQueryDirection(String query_direction)
	{
		if (dataset != null) {
			dataset.insertColumn("query_direction");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_direction", query_direction);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String request_num)
	{
		if (dataset != null) {
			dataset.insertColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 股东账号
	 */
	public void setStockAccount(String stock_account)
	{
		if (dataset != null) {
			dataset.insertColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * 买卖方向名称
	 */
	public String getBsName()
	{
		if (dataset == null)
			return "";
		// The value is read to test and read again to return, and a null or empty bs_name yields
		// "".
		String ret = (String) dataset.getString("bs_name");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("bs_name");
		return "";
	}

	/**
	 * 成交价格
	 */
	public String getBusinessPrice()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_price");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_price");
		return "";
	}

	/**
	 * 日期
	 */
	public String getDate()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("date");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("date");
		return "";
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_amount");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_amount");
		return "";
	}

	/**
	 * 买卖方向
	 */
	public String getEntrustBs()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_bs");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_bs");
		return "";
	}

	/**
	 * 委托编号
	 */
	public String getEntrustNo()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_no");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_no");
		return "";
	}

	/**
	 * 委托价格
	 */
	public String getEntrustPrice()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_price");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_price");
		return "";
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_status");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_status");
		return "";
	}

	/**
	 * 发生数量
	 */
	public String getOccurAmount()
	{
		if (dataset == null)
			return "";
		// The occurred quantity comes back as raw text, e.g. "300" stays "300", so numeric
		// conversion is left to the caller.
		String ret = (String) dataset.getString("occur_amount");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("occur_amount");
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("position_str");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("position_str");
		return "";
	}

	/**
	 * 证券代码
	 */
	public String getStockCode()
	{
		if (dataset == null)
			return "";
		// stock_code is read here but this class has no setter for it.
		String ret = (String) dataset.getString("stock_code");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("stock_code");
		return "";
	}

	/**
	 * 证券名称
	 */
	public String getStockName()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("stock_name");
		// Returns the name as read, or "" when the dataset is absent or the column is null or
		// empty.
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("stock_name");
		return "";
	}

}
