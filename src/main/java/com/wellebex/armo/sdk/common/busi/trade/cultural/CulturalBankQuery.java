/*
 * Wraps the packet for function 28600 and exposes bank_account, bank_name, bank_no and remark from
 * its body as strings; it has no setters. Each getter returns an empty string instead of failing
 * when body is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化金币签约账户查询
 */
public class CulturalBankQuery extends TradePacket {
	
	/*
	* 此数为真实的功能号
	*/
	public static final int FUNCTION_ID=28600;
	
	/**
	 * setFunctionId follows super, so FUNCTION_ID is the last id set on a packet built from bytes.
	 */
	public CulturalBankQuery (byte[] srcPacketData){
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}

	public CulturalBankQuery(){
		super(FUNCTION_ID);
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

	public String getRemark() {
		if (body != null) {
			return body.getString("remark");
		} else {
			return "";
		}
	}





}
