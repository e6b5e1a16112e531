/*
 * Carries a vote submission request and its reply for function 28559, built on TradePacket. Each
 * setter removes its field from the inherited table, appends a record if the table is empty, then
 * writes the value with setString. Each getter reads one key and returns an empty string when
 * there is no table. The byte[] constructor parses received data and then sets the function id,
 * while the no-arg constructor goes through the single-int parent constructor.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 网络投票提交<br>
 * <br>
 * <h3>功能号 28559</h3>
 */

public class NetMeetingEntrustPacket extends TradePacket {

	/** 功能号 28559 */
	public final static int FUNCTION_ID = 28559;

	/**
	 * 网络投票提交
	 * 
	 */
	public NetMeetingEntrustPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so FUNCTION_ID is the id in place once construction finishes.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingEntrustPacket() {
		// Unlike LoginPacket, this uses the one-argument parent constructor and passes only
		// FUNCTION_ID.
		super(FUNCTION_ID);
	}

	/**
	 * 设置开始日期
	 * 
	 * @param newValue
	 */
	public void setBeginDate(String newValue) {
		if (table != null) {
			// Removes any earlier begin_date field before writing, and the append on an empty
			// table makes sure at least one record exists before setString runs. Every setter in
			// this class repeats these three steps for its own key.
			table.removeField("begin_date");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("begin_date", newValue);
		}
	}

	/**
	 * 设置截止日期
	 * 
	 * @param newValue
	 */
	public void setEndDate(String newValue) {
		if (table != null) {
			table.removeField("end_date");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("end_date", newValue);
		}
	}

	/**
	 * 设置委托号
	 * 
	 * @param newValue
	 */
	public void setEntrustNo(String newValue) {
		if (table != null) {
			table.removeField("entrust_no");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("entrust_no", newValue);
		}
	}

	/**
	 * 设置交易市场
	 * 
	 * @param newValue
	 */
	@Override
	public void setExchangeType(String newValue) {
		// Overrides the TradePacket setter with the same remove, append and set sequence the other
		// setters here use.
		if (table != null) {
			table.removeField("exchange_type");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("exchange_type", newValue);
		}
	}

	/**
	 * 设置定位串
	 * 
	 * @param newValue
	 */
	public void setPositionStr(String newValue) {
		// The position string here and the request count below are both written as strings;
		// request_num is not parsed or range-checked in this class.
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
	 * 返回营业部代码
	 * 
	 * @return
	 */
	public String getBranchNo() {
		// Getters from here return an empty string instead of null when table is null, so that
		// case needs no null check. When a table exists but lacks the key, the result is whatever
		// getString returns for it.
		if (table != null)
			return table.getString("branch_no");
		else
			return "";
	}

	/**
	 * 返回委托数量
	 * 
	 * @return
	 */
	public String getEntrustAmount() {
		if (table != null)
			return table.getString("entrust_amount");
		else
			return "";
	}

	/**
	 * 返回委托日期
	 * 
	 * @return
	 */
	public String getEntrustDate() {
		if (table != null)
			return table.getString("entrust_date");
		else
			return "";
	}

	/**
	 * 返回委托号
	 * 
	 * @return
	 */
	public String getEntrustNo() {
		if (table != null)
			return table.getString("entrust_no");
		else
			return "";
	}

	/**
	 * 返回委托状态
	 * 
	 * @return
	 */
	public String getEntrustStatus() {
		if (table != null)
			return table.getString("entrust_status");
		else
			return "";
	}

	/**
	 * 返回委托时间
	 * 
	 * @return
	 */
	public String getEntrustTime() {
		if (table != null)
			return table.getString("entrust_time");
		else
			return "";
	}

	/**
	 * 返回委托方式
	 * 
	 * @return
	 */
	public String getEntrustWay() {
		if (table != null)
			return table.getString("entrust_way");
		else
			return "";
	}

	/**
	 * 返回交易市场
	 * 
	 * @return
	 */
	public String getExchangeType() {
		// Reads exchange_type back with the same empty-string fallback; it pairs with the
		// overridden setter above.
		if (table != null)
			return table.getString("exchange_type");
		else
			return "";
	}

	/**
	 * 返回资金帐号
	 * 
	 * @return
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent getter and returns an empty string, not null, when there is no
		// table, which differs from LoginPacket and QueryBankAccountPacket.
		if (table != null)
			return table.getString("fund_account");
		else
			return "";
	}

	/**
	 * 返回插入日期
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
	 * 返回定位串
	 * 
	 * @return
	 */
	public String getPositionStr() {
		// Reads the same position_str key that setPositionStr writes.
		if (table != null)
			return table.getString("position_str");
		else
			return "";
	}

	/**
	 * 返回内部申报编号
	 * 
	 * @return
	 */
	public String getReportNo() {
		if (table != null)
			return table.getString("report_no");
		else
			return "";
	}

	/**
	 * 返回申报时间
	 * 
	 * @return
	 */
	public String getReportTime() {
		if (table != null)
			return table.getString("report_time");
		else
			return "";
	}

	/**
	 * 返回股东代码
	 * 
	 * @return
	 */
	public String getStockAccount() {
		if (table != null)
			return table.getString("stock_account");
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
	 * 返回内容说明
	 * 
	 * @return
	 */
	public String getVoteInfo() {
		if (table != null)
			return table.getString("vote_info");
		else
			return "";
	}

	/**
	 * 返回投票提案编号
	 * 
	 * @return
	 */
	public String getVoteMotion() {
		// Returns vote_motion as a string; with no table the result is empty, not null.
		if (table != null)
			return table.getString("vote_motion");
		else
			return "";
	}

	/**
	 * 返回备注
	 * 
	 * @return
	 */
	public String getVoteNote() {
		if (table != null)
			return table.getString("vote_note");
		else
			return "";
	}

	/**
	 * 返回投票方式
	 * 
	 * @return
	 */
	public String getVoteType() {
		if (table != null)
			return table.getString("vote_type");
		else
			return "";
	}
}
