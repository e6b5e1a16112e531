/*
 * Packet for function 28369. It takes build_date and serial_no_t through setters and returns
 * op_remark and serial_no through getters, all held in its body.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化金币出金撤销
 */
public class CulturalGoldTransWithdraw extends TradePacket {
	
	/*
	* 此数为真实的功能号
	*/
	public static final int FUNCTION_ID=28369;
	
	/**
	 * FUNCTION_ID is set after super, so it replaces any id the parent constructor applied from
	 * the bytes.
	 */
	public CulturalGoldTransWithdraw (byte[] srcPacketData){
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public CulturalGoldTransWithdraw(){
		super(FUNCTION_ID);
	}


	public void setBuildDate(String build_date) {
		if (body != null) {
				body.addColumn("build_date");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("build_date", build_date);
		}
	}
	/**
	 * Writes serial_no_t, which is a separate column from the serial_no that getSerialNo reads.
	 */
	public void setSerialNoT(String serial_no_t) {
		if (body != null) {
				body.addColumn("serial_no_t");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("serial_no_t", serial_no_t);
		}
	}

	public String getOpRemark() {
		if (body != null) {
			return body.getString("op_remark");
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
