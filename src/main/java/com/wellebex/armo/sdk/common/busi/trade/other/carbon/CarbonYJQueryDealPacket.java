/*
 * Builds requests for function 402 on top of OtherTradeMarketPacket and reads their results. The
 * setters write query fields such as position_str, query_direction, query_mode, request_num,
 * stock_account and stock_code into the inherited dataset. The getters read deal fields such as
 * business_no, business_price, business_amount and business_time back as strings. Every member
 * works through that one shared dataset field and checks it for null first, so on a packet without
 * a dataset the setters change nothing and the getters return an empty string. Setters may run in
 * any order: whichever runs first appends a row to an empty dataset, and later ones find a row
 * already there.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 当日成交查询
 */
public class CarbonYJQueryDealPacket extends OtherTradeMarketPacket
{
	/**
	 * Function number of this packet. The no-argument constructor passes it to the superclass, and
	 * the byte-array constructor sets the same number 402 through setFunctionId.
	 */
	public static final int functionId = 402;

	/**
	 * Wraps a received byte array: super(src) runs first and setFunctionId(402) follows, so the
	 * packet carries this class's function number once construction ends.
	 */
	public CarbonYJQueryDealPacket(byte[] src)
	{
		super(src);
		setFunctionId(402);
	}

	/**
	 * Starts an empty request by handing functionId to the superclass; the setters below then fill
	 * in its fields.
	 */
	public CarbonYJQueryDealPacket()
	{
		super(functionId);
	}

	/**
	 * 上次返回信息
	 */
	public void setPositionStr(String position_str)
	{
		// When dataset is null the whole body is skipped, so the value is dropped without any
		// error or return signal.
		if (dataset != null) {
			// The column is inserted on every call before the write, so this setter does not rely
			// on any other setter having created it.
			dataset.insertColumn("position_str");
			// An empty dataset gets one row so the value has a row to go into. If another setter
			// already ran, the count is 1 and no second row is added.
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
	 * 查询模式
	 */
	public void setQueryMode(String query_mode)
	{
		if (dataset != null) {
			dataset.insertColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_mode", query_mode);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String request_num)
	{
		if (dataset != null) {
			// The row count is passed as a String and handed on unchanged, with no numeric check
			// here.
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
		// A packet with no dataset yields "" rather than null or an exception, the same rule every
		// getter in this class follows.
		if (dataset == null)
			return "";
		// The column is read once for the test and, when it holds text, read again for the return
		// value. For example, a null or empty bs_name returns "", while a non-empty name is
		// returned as read.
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
		// Amounts come back as raw column text with no parsing, e.g. a business_amount of "100"
		// returns the string "100", so any numeric conversion is left to the caller.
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
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_balance");
		return "";
	}

	/**
	 * 成交序号
	 */
	public String getBusinessNo()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_no");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_no");
		return "";
	}

	/**
	 * 成交价格
	 */
	public String getBusinessPrice()
	{
		if (dataset == null)
			return "";
		// A caller that parses the price must also handle the "" returned for a missing dataset or
		// an empty column.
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
	 * 业务类型
	 */
	public String getBusinessType()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("business_type");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("business_type");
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
		// Reads position_str, the same column name setPositionStr writes in the same dataset.
		String ret = (String) dataset.getString("position_str");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("position_str");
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
		String ret = (String) dataset.getString("stock_name");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("stock_name");
		return "";
	}

	/**
	 * 类型名称
	 */
	public String getTypeName()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("type_name");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("type_name");
		return "";
	}

}
