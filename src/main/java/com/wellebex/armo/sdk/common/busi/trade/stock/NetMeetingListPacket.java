/*
 * Holds a query for meetings open to voting, function 7804, and the rows it returns, using
 * TradePacket's inherited table. Request fields such as begin_date, company_code and meeting_seq
 * are written by setters that clear the field, make sure a record exists and call setString. Reply
 * fields are read by getters that fall back to an empty string when table is null. Seven keys,
 * from begin_date to stock_code, can be both set and read back, while request_num is only set.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可投票股东会查询<br>
 * <br>
 * <h3>功能号 7804</h3>
 */

public class NetMeetingListPacket extends TradePacket {

	/** 功能号 7804 */
	public final static int FUNCTION_ID = 7804;

	/**
	 * 可投票股东会查询
	 * 
	 */
	public NetMeetingListPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so 7804 is the function id once the constructor returns.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingListPacket() {
		// Goes through the single-int TradePacket constructor with FUNCTION_ID alone.
		super(FUNCTION_ID);
	}

	/**
	 * 设置开始日期
	 * 
	 * @param newValue
	 */
	public void setBeginDate(String newValue) {
		if (table != null) {
			// Clears begin_date, appends a record only when the table has none, then writes the
			// value; each setter below repeats this order for its own key.
			table.removeField("begin_date");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("begin_date", newValue);
		}
	}

	/**
	 * 设置公司代码
	 * 
	 * @param newValue
	 */
	public void setCompanyCode(String newValue) {
		if (table != null) {
			table.removeField("company_code");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("company_code", newValue);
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
	 * 设置交易所类别
	 * 
	 * @param newValue
	 */
	@Override
	public void setExchangeType(String newValue) {
		// Overrides the parent setter with this class's remove, append and set sequence for
		// exchange_type.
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
		// request_num is taken as a string and written unchanged, with no numeric check here.
		if (table != null) {
			table.removeField("request_num");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("request_num", newValue);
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
	 * 返回开始日期
	 * 
	 * @return
	 */
	public String getBeginDate() {
		// Getters return an empty string when table is null; when a table exists, the value comes
		// straight from getString for the key.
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
	 * 返回截止日期
	 * 
	 * @return
	 */
	public String getEndDate() {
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
	public String getRegisterDateT() {
		// Reads register_date_t, a key with a trailing _t, unlike the register_date key that
		// NetMeetingListWithStockAccountPacket reads.
		if (table != null)
			return table.getString("register_date_t");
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
	 * 返回证券类别
	 * 
	 * @return
	 */
	public String getStockType() {
		// Returns stock_type, which has a getter but no matching setter in this class.
		if (table != null)
			return table.getString("stock_type");
		else
			return "";
	}
}
