/*
 * Queries the meetings for a given shareholder account, function 7806, and reads the reply through
 * TradePacket's inherited table. Compared with NetMeetingListPacket, it adds a stock_account
 * setter and has no date setters, and its reply carries the holding amount, deal status and last
 * trade date. Setters remove the field, make sure a record exists and call setString; getters
 * return an empty string when table is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可投票股票股东会查询<br>
 * <br>
 * <h3>功能号 7806</h3>
 */

public class NetMeetingListWithStockAccountPacket extends TradePacket {

	/** 功能号 7806 */
	public final static int FUNCTION_ID = 7806;

	/**
	 * 可投票股票股东会查询
	 * 
	 */
	public NetMeetingListWithStockAccountPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so 7806 is the id once construction ends.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingListWithStockAccountPacket() {
		// Uses the single-int parent constructor with FUNCTION_ID only.
		super(FUNCTION_ID);
	}

	/**
	 * 设置公司代码
	 * 
	 * @param newValue
	 */
	public void setCompanyCode(String newValue) {
		if (table != null) {
			// Clears company_code, appends a record if the table has none, then writes the value;
			// every setter here follows this three-step order.
			table.removeField("company_code");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("company_code", newValue);
		}
	}

	/**
	 * 设置交易所类别
	 * 
	 * @param newValue
	 */
	@Override
	public void setExchangeType(String newValue) {
		// Overrides the TradePacket setter with the same three steps for exchange_type.
		if (table != null) {
			table.removeField("exchange_type");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("exchange_type", newValue);
		}
	}

	/**
	 * 设置股东会序号
	 * 
	 * @param newValue
	 */
	public void setMeetingSeq(String newValue) {
		if (table != null) {
			table.removeField("meeting_seq");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("meeting_seq", newValue);
		}
	}

	/**
	 * 设置定位串
	 * 
	 * @param newValue
	 */
	public void setPositionStr(String newValue) {
		if (table != null) {
			table.removeField("position_str");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("position_str", newValue);
		}
	}

	/**
	 * 设置请求行数
	 * 
	 * @param newValue
	 */
	public void setRequestNum(String newValue) {
		if (table != null) {
			table.removeField("request_num");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("request_num", newValue);
		}
	}

	/**
	 * 设置股东代码
	 * 
	 * @param newValue
	 */
	public void setStockAccount(String newValue) {
		// stock_account is the request field that sets this query apart from the 7804 one.
		if (table != null) {
			table.removeField("stock_account");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("stock_account", newValue);
		}
	}

	/**
	 * 设置证券代码
	 * 
	 * @param newValue
	 */
	public void setStockCode(String newValue) {
		if (table != null) {
			table.removeField("stock_code");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("stock_code", newValue);
		}
	}

	/**
	 * 返回会议开始日
	 * 
	 * @return
	 */
	public String getBeginDate() {
		// Reads begin_date from the reply even though this class has no setter for it; without a
		// table the result is an empty string.
		if (table != null)
			return table.getString("begin_date");
		else
			return "";
	}

	/**
	 * 返回公司代码
	 * 
	 * @return
	 */
	public String getCompanyCode() {
		if (table != null)
			return table.getString("company_code");
		else
			return "";
	}

	/**
	 * 返回公司名称
	 * 
	 * @return
	 */
	public String getCompanyName() {
		if (table != null)
			return table.getString("company_name");
		else
			return "";
	}

	/**
	 * 返回持仓数量
	 * 
	 * @return
	 */
	public String getCurrentAmount() {
		// Returns current_amount as text, so any numeric use needs the caller to parse it.
		if (table != null)
			return table.getString("current_amount");
		else
			return "";
	}

	/**
	 * 返回委托状态
	 * 
	 * @return
	 */
	public String getDealStatus() {
		// deal_status is returned as the raw string code; getStatusName reads a separate
		// status_name key.
		if (table != null)
			return table.getString("deal_status");
		else
			return "";
	}

	/**
	 * 返回截止日期
	 * 
	 * @return
	 */
	public String getEndDate() {
		// end_date, like begin_date, is read but never set by this class.
		if (table != null)
			return table.getString("end_date");
		else
			return "";
	}

	/**
	 * 返回交易所类别
	 * 
	 * @return
	 */
	public String getExchangeType() {
		if (table != null)
			return table.getString("exchange_type");
		else
			return "";
	}

	/**
	 * 返回登记日期
	 * 
	 * @return
	 */
	public String getInitDate() {
		if (table != null)
			return table.getString("init_date");
		else
			return "";
	}

	/**
	 * 返回最后交易日期
	 * 
	 * @return
	 */
	public String getLastTradeDate() {
		// Reads last_trade_date; like the other dates here, it stays a string with no date
		// parsing.
		if (table != null)
			return table.getString("last_trade_date");
		else
			return "";
	}

	/**
	 * 返回股东会名称
	 * 
	 * @return
	 */
	public String getMeetingName() {
		if (table != null)
			return table.getString("meeting_name");
		else
			return "";
	}

	/**
	 * 返回股东会序号
	 * 
	 * @return
	 */
	public String getMeetingSeq() {
		if (table != null)
			return table.getString("meeting_seq");
		else
			return "";
	}

	/**
	 * 返回股东会类别
	 * 
	 * @return
	 */
	public String getMeetingType() {
		if (table != null)
			return table.getString("meeting_type");
		else
			return "";
	}

	/**
	 * 返回定位串
	 * 
	 * @return
	 */
	public String getPositionStr() {
		if (table != null)
			return table.getString("position_str");
		else
			return "";
	}

	/**
	 * 返回股权登记日
	 * 
	 * @return
	 */
	public String getRegisterDate() {
		// Reads register_date, not the register_date_t key that NetMeetingListPacket reads.
		if (table != null)
			return table.getString("register_date");
		else
			return "";
	}

	/**
	 * 返回状态类别
	 * 
	 * @return
	 */
	public String getStatusName() {
		if (table != null)
			return table.getString("status_name");
		else
			return "";
	}

	/**
	 * 返回证券代码
	 * 
	 * @return
	 */
	public String getStockCode() {
		if (table != null)
			return table.getString("stock_code");
		else
			return "";
	}

	/**
	 * 返回证券名称
	 * 
	 * @return
	 */
	public String getStockName() {
		if (table != null)
			return table.getString("stock_name");
		else
			return "";
	}

	/**
	 * 返回证券类别
	 * 
	 * @return
	 */
	public String getStockType() {
		// stock_type has no setter in this class, so it can only be read from the reply.
		if (table != null)
			return table.getString("stock_type");
		else
			return "";
	}
}
