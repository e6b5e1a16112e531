/*
 * Builds and reads the packet for function 28601. Four setters write bank_account, bank_no,
 * money_type and remark into the body, and two getters read op_remark and serial_no back. While
 * body is null, each setter does nothing and each getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化金币银行账户变更
 */
public class CulturalBankChangePacket extends TradePacket {
	
	/*
	* 此数为真实的功能号
	*/
	public static final int FUNCTION_ID=28601;
	
	/**
	 * setFunctionId runs after super, so FUNCTION_ID is the last id set on a packet built from
	 * received bytes.
	 */
	public CulturalBankChangePacket (byte[] srcPacketData){
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public CulturalBankChangePacket(){
		super(FUNCTION_ID);
	}


	public void setBankAccount(String bank_account) {
		if (body != null) {
				body.addColumn("bank_account");
				// A body with no rows gets one appended so updateString has a row to write to;
				// later setters find a row and append none.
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
	public void setMoneyType(String money_type) {
		if (body != null) {
				body.addColumn("money_type");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("money_type", money_type);
		}
	}
	public void setRemark(String remark) {
		if (body != null) {
				body.addColumn("remark");
				if (body.getRowCount() == 0) {
					body.appendRow();
				}
				body.updateString("remark", remark);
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
