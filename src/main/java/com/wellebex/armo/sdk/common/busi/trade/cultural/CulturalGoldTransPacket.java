/*
 * Packet for function 28602. Its setters put bank_account, bank_no, occur_balance and trans_type
 * into one shared body row, and its getters read op_remark and serial_no. While body is null,
 * nothing is written and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化金币转账
 */
public class CulturalGoldTransPacket extends TradePacket {
	
	/*
	* 此数为真实的功能号
	*/
	public static final int FUNCTION_ID=28602;
	
	/**
	 * setFunctionId runs after super, so FUNCTION_ID is the id a packet built from bytes ends up
	 * with.
	 */
	public CulturalGoldTransPacket (byte[] srcPacketData){
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public CulturalGoldTransPacket(){
		super(FUNCTION_ID);
	}


	public void setBankAccount(String bank_account) {
		if (body != null) {
				body.addColumn("bank_account");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("bank_account", bank_account);
		}
	}
	public void setBankNo(String bank_no) {
		if (body != null) {
				body.addColumn("bank_no");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("bank_no", bank_no);
		}
	}
	/**
	 * The amount is passed through as a string, with no numeric check or formatting.
	 */
	public void setOccurBalance(String occur_balance) {
		if (body != null) {
				body.addColumn("occur_balance");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("occur_balance", occur_balance);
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
