/*
 * Query packet for function 28603. It uses the same columns as CulturalGoldTransHistroyQuery:
 * setters for start_date, end_date, trans_type, request_num and position_str, and getters for
 * bank, status, date, balance, position and serial fields. A setter appends a row only on an empty
 * body. While body is null, each setter does nothing and each getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化金币流水查询
 */
public class CulturalGoldTransQuery extends TradePacket {
	
	/*
	* 此数为真实的功能号
	*/
	public static final int FUNCTION_ID=28603;
	
	/**
	 * The bytes go to the parent first; FUNCTION_ID is set afterwards, so it is the id the packet
	 * ends with.
	 */
	public CulturalGoldTransQuery (byte[] srcPacketData){
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public CulturalGoldTransQuery(){
		super(FUNCTION_ID);
	}


	public void setEndDate(String end_date) {
		if (body != null) {
				body.addColumn("end_date");
				// A row is added only when none exists, so a run of these setters adds at most one
				// row.
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("end_date", end_date);
		}
	}
	public void setPositionStr(String position_str) {
		if (body != null) {
				body.addColumn("position_str");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("position_str", position_str);
		}
	}
	public void setRequestNum(String request_num) {
		if (body != null) {
				body.addColumn("request_num");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("request_num", request_num);
		}
	}
	/**
	 * start_date and end_date are stored as given; nothing checks their format or their order
	 * against each other.
	 */
	public void setStartDate(String start_date) {
		if (body != null) {
				body.addColumn("start_date");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("start_date", start_date);
		}
	}
	public void setTransType(String trans_type) {
		if (body != null) {
				body.addColumn("trans_type");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("trans_type", trans_type);
		}
	}

	public String getBankAccount() {
		if (body != null) {
			return body.getString("bank_account");
		} else {
			return "";
		}
	}

	public String getBankName() {
		if (body != null) {
			return body.getString("bank_name");
		} else {
			return "";
		}
	}

	public String getBankNo() {
		if (body != null) {
			return body.getString("bank_no");
		} else {
			return "";
		}
	}

	public String getInbktransStatus() {
		if (body != null) {
			return body.getString("inbktrans_status");
		} else {
			return "";
		}
	}

	public String getInitDate() {
		if (body != null) {
			return body.getString("init_date");
		} else {
			return "";
		}
	}

	public String getOccurBalance() {
		if (body != null) {
			return body.getString("occur_balance");
		} else {
			return "";
		}
	}

	/**
	 * Reads position_str from the body, the same column that setPositionStr fills.
	 */
	public String getPositionStr() {
		if (body != null) {
			return body.getString("position_str");
		} else {
			return "";
		}
	}

	public String getSerialNo() {
		if (body != null) {
			return body.getString("serial_no");
		} else {
			return "";
		}
	}




}
