/*
 * Builds requests for function 411 on the inherited dataset and reads their results. The setters
 * add a date range through start_date and end_date, plus position_str, query_direction,
 * request_num, stock_account and stock_code. The getters read deal fields such as business_amount,
 * business_balance, business_price, date, remark and serial_no as strings. All members share the
 * one dataset field and check it for null first: setters skip their work and getters return "".
 * The first setter on an empty dataset appends the row; later ones add none, so setters may be
 * called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 历史成交查询
 */
public class CarbonYJQueryHisDealPacket extends OtherTradeMarketPacket
{
	/**
	 * Function number of this packet, passed to the superclass by the no-argument constructor; the
	 * byte-array constructor sets the same value 411.
	 */
	public static final int functionId = 411;

	/**
	 * super(src) runs before setFunctionId(411), so the packet ends construction holding this
	 * class's function number.
	 */
	public CarbonYJQueryHisDealPacket(byte[] src)
	{
		super(src);
		setFunctionId(411);
	}

	/**
	 * Creates an empty 411 request for the setters below to fill.
	 */
	public CarbonYJQueryHisDealPacket()
	{
		super(functionId);
	}

	/**
	 * 终止日期
	 */
	public void setEndDate(String end_date)
	{
		// A null dataset turns this call into a silent no-op; the end date is not stored anywhere
		// else.
		if (dataset != null) {
			dataset.insertColumn("end_date");
			// An empty dataset receives one row so the value has a row to go into. Once any setter
			// has run, the count is 1 and no further row is added.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 上次返回信息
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
	 * 起始日期
	 */
	public void setStartDate(String start_date)
	{
		if (dataset != null) {
			dataset.insertColumn("start_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The start date goes into a column named start_date, and the string is written as
			// given, with no date check.
			dataset.updateString("start_date", start_date);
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
	 * 证券代码
	 */
	public void setStockCode(String stock_code)
	{
		if (dataset != null) {
			dataset.insertColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * 买卖方向名称
	 */
	public String getBsName()
	{
		// With no dataset the getter returns "", the rule every getter here shares.
		if (dataset == null)
			return "";
		// The column is read to test and read again to return. Null or empty becomes "", and any
		// other text is passed through unchanged.
		String ret = (String) dataset.getString("bs_name");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("bs_name");
		return "";
	}

	/**
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_amount");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_amount");
		return "";
	}

	/**
	 * 成交金额
	 */
	public String getBusinessBalance()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_balance");
		// The balance is returned as text, e.g. "1500.00" stays "1500.00", so parsing and the ""
		// case are the caller's to handle.
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_balance");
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
	 * 状态标志
	 */
	public String getBusinessStatus()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_status");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_status");
		return "";
	}

	/**
	 * 成交时间
	 */
	public String getBusinessTime()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_time");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_time");
		return "";
	}

	/**
	 * 成交次数
	 */
	public String getBusinessTimes()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_times");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_times");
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
	 * 上次返回信息
	 */
	public String getPositionStr()
	{
		if (dataset == null)
			return "";
		// Reads position_str, the same column name setPositionStr writes in this dataset.
		String ret = (String) dataset.getString("position_str");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("position_str");
		return "";
	}

	/**
	 * 摘要
	 */
	public String getRemark()
	{
		if (dataset == null)
			return "";
		// Remark text is returned as read, or "" when it is null or empty.
		String ret = (String) dataset.getString("remark");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("remark");
		return "";
	}

	/**
	 * 申报号
	 */
	public String getReportNo()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("report_no");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("report_no");
		return "";
	}

	/**
	 * 流水号
	 */
	public String getSerialNo()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("serial_no");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("serial_no");
		return "";
	}

	/**
	 * 状态名称
	 */
	public String getStatusName()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("status_name");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("status_name");
		return "";
	}

	/**
	 * 股东账号
	 */
	public String getStockAccount()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("stock_account");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("stock_account");
		return "";
	}

	/**
	 * 证券代码
	 */
	public String getStockCode()
	{
		if (dataset == null)
			return "";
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
		// Last getter of the class; like the others it never parses and falls back to "".
		String ret = (String) dataset.getString("stock_name");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("stock_name");
		return "";
	}

}
