/*
 * Builds requests for function 401 on the inherited dataset and reads their results. The setters
 * write query fields such as action_in, locate_entrust_no, position_str, query_type, request_num,
 * sort_direction, stock_account and stock_code. The getters return entrust fields such as
 * entrust_no, entrust_price, entrust_amount, entrust_status, cancel_info and withdraw_flag as
 * plain strings. Every member first checks the shared dataset for null: setters then do nothing
 * and getters return "". Setter order does not matter, because only the first setter on an empty
 * dataset appends a row.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 当日委托查询
 */
public class CarbonYJQueryEntrustPacket extends OtherTradeMarketPacket
{
	/**
	 * Function number for this packet, handed to the superclass by the no-argument constructor;
	 * the byte-array constructor sets the same value 401 directly.
	 */
	public static final int functionId = 401;

	/**
	 * Wraps received bytes: super(src) runs before setFunctionId(401), so the id set here is the
	 * one the packet holds after construction.
	 */
	public CarbonYJQueryEntrustPacket(byte[] src)
	{
		super(src);
		setFunctionId(401);
	}

	/**
	 * Starts an empty 401 request whose fields the setters below fill in.
	 */
	public CarbonYJQueryEntrustPacket()
	{
		super(functionId);
	}

	/**
	 * 操作方式
	 */
	public void setActionIn(String action_in)
	{
		// With no dataset, the action value is discarded silently, as in every setter of this
		// class.
		if (dataset != null) {
			// The column is asked for on each call, so this setter works whether or not any
			// earlier setter ran.
			dataset.insertColumn("action_in");
			// Only an empty dataset gets a new row. After, say, setStockCode has run, the count is
			// 1 and this call adds no row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
		}
	}

	/**
	 * 定位委托编号
	 */
	public void setLocateEntrustNo(String locate_entrust_no)
	{
		if (dataset != null) {
			dataset.insertColumn("locate_entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The locate entrust number is taken as a String and written as given, with no format
			// or numeric check.
			dataset.updateString("locate_entrust_no", locate_entrust_no);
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
	 * 查询类型
	 */
	public void setQueryType(String query_type)
	{
		if (dataset != null) {
			dataset.insertColumn("query_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type", query_type);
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
	 * 排序方向
	 */
	public void setSortDirection(String sort_direction)
	{
		if (dataset != null) {
			dataset.insertColumn("sort_direction");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Written through the same column, then row, then value sequence as the other setters,
			// so call order among them is free.
			dataset.updateString("sort_direction", sort_direction);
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
		// Returns "" instead of null when the packet has no dataset, so callers can use the result
		// without a null check.
		if (dataset == null)
			return "";
		// The value is fetched once to test and again to return it. A null or zero-length bs_name
		// both give "", while any other text comes back as read.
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
	 * 撤单说明
	 */
	public String getCancelInfo()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("cancel_info");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("cancel_info");
		return "";
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if (dataset == null)
			return "";
		// Quantities are returned as text, e.g. an entrust_amount of "200" gives "200"; converting
		// to a number is up to the caller.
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
	 * 委托日期
	 */
	public String getEntrustDate()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_date");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_date");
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
		// The price stays a string as well; "" stands for an absent dataset or an empty column.
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_price");
		return "";
	}

	/**
	 * 委托属性
	 */
	public String getEntrustProp()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_prop");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_prop");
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
	 * 委托时间
	 */
	public String getEntrustTime()
	{
		if (dataset == null)
			return "";
		String ret = (String) dataset.getString("entrust_time");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("entrust_time");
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
		// Reads position_str, the same column name setPositionStr writes in this dataset.
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("position_str");
		return "";
	}

	/**
	 * 股东代码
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
	 * 撤单标志
	 */
	public String getWithdrawFlag()
	{
		if (dataset == null)
			return "";
		// Withdraw flag text as stored; as with the other getters, a missing or empty value yields
		// "".
		String ret = (String) dataset.getString("withdraw_flag");
		if (ret != null && ret.length() > 0)
			return (String) dataset.getString("withdraw_flag");
		return "";
	}

}
