/*
 * Queries the motions of a meeting, function 7805. It writes filter fields such as meeting_seq and
 * vote_motion into TradePacket's inherited table and reads each returned motion's fields back.
 * Setters remove the field, append a record when the table is empty and then call setString;
 * getters return an empty string when table is null. meeting_seq, position_str and vote_motion can
 * be both set and read back.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 网络投票提案查询<br>
 * <br>
 * <h3>功能号 7805</h3>
 */

public class NetMeetingMotionPacket extends TradePacket {

	/** 功能号 7805 */
	public final static int FUNCTION_ID = 7805;

	/**
	 * 网络投票提案查询
	 * 
	 */
	public NetMeetingMotionPacket(byte[] buffer) {
		super(buffer);
		// Sets the id after super(buffer), so 7805 is in place when the constructor returns.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingMotionPacket() {
		// Builds through the single-int parent constructor.
		super(FUNCTION_ID);
	}

	/**
	 * 设置开始日期
	 * 
	 * @param newValue
	 */
	public void setBeginDate(String newValue) {
		if (table != null) {
			// Clears begin_date, makes sure at least one record exists, then writes the value; the
			// other six setters follow the same order.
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
	 * 设置投票提案编号
	 * 
	 * @param newValue
	 */
	public void setVoteMotion(String newValue) {
		// vote_motion is written under the same key that getVoteMotion reads, so the value set
		// here and the value read back share a field name.
		if (table != null) {
			table.removeField("vote_motion");
			if (table.getRecordCount() == 0)
				table.appendRecord();
			table.setString("vote_motion", newValue);
		}
	}

	/**
	 * 返回企业参考号
	 * 
	 * @return
	 */
	public String getEnRefcode() {
		// Getters from here fall back to an empty string, not null, when table is null.
		if (table != null)
			return table.getString("en_refcode");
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
		if (table != null)
			return table.getString("position_str");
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
		if (table != null)
			return table.getString("vote_motion");
		else
			return "";
	}

	/**
	 * 返回是否控股股东回避
	 * 
	 * @return
	 */
	public String getVoteNumcontrol() {
		// Returns vote_numcontrol as its raw string; no flag conversion is done here.
		if (table != null)
			return table.getString("vote_numcontrol");
		else
			return "";
	}

	/**
	 * 返回关联关系
	 * 
	 * @return
	 */
	public String getVoteRelation() {
		// vote_relation is also passed through as raw text.
		if (table != null)
			return table.getString("vote_relation");
		else
			return "";
	}

	/**
	 * 返回投票类别
	 * 
	 * @return
	 */
	public String getVoteType() {
		// Reads vote_type, the last reply field, which has no setter in this class.
		if (table != null)
			return table.getString("vote_type");
		else
			return "";
	}
}
