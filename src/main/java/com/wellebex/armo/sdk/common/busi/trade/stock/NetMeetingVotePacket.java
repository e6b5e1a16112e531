/*
 * Submits vote data, function 28558. The setters write batch_info, exchange_type, meeting_seq,
 * stock_account and stock_code into TradePacket's inherited table by removing the field, appending
 * a record if none exists and calling setString. Two getters read error_code and error_result from
 * the reply and return an empty string when table is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 网络投票数据提交<br>
 * <br>
 * <h3>功能号 28558</h3>
 */

public class NetMeetingVotePacket extends TradePacket {

	/** 功能号 28558 */
	public final static int FUNCTION_ID = 28558;

	/**
	 * 网络投票数据提交
	 * 
	 */
	public NetMeetingVotePacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so 28558 is the id once the constructor returns.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingVotePacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置数据录入串
	 * 
	 * @param newValue
	 */
	public void setBatchInfo(String newValue) {
		if (table != null) {
			// batch_info is written as a single string, in the same remove, append and set order
			// as the other setters.
			table.removeField("batch_info");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("batch_info", newValue);
		}
	}

	/**
	 * 设置交易所类别
	 * 
	 * @param newValue
	 */
	@Override
	public void setExchangeType(String newValue) {
		if (table != null) {
			table.removeField("exchange_type");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("exchange_type", newValue);
		}
	}

	/**
	 * 设置股东会id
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
	 * 返回错误号
	 * 
	 * @return
	 */
	public String getErrorCode() {
		// error_code comes back as a string, so callers compare text, not numbers.
		if (table != null)
			return table.getString("error_code");
		else
			return "";
	}

	/**
	 * 返回错误结果
	 * 
	 * @return
	 */
	public String getErrorResult() {
		if (table != null)
			return table.getString("error_result");
		else
			return "";
	}
}
