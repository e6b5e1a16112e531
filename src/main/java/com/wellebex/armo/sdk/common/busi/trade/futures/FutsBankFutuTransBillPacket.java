package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 银期转账: transfer between bank and futures account.
 */
public class FutsBankFutuTransBillPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1011;

	/**
	 * 用来解析返回包
	 */
	public FutsBankFutuTransBillPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsBankFutuTransBillPacket() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	public void setBankNo(String value) {
		putField("bank_no", value);
	}

	public void setBankPassword(String value) {
		putField("bank_password", value);
	}

	public void setFundPassword(String value) {
		putField("fund_password", value);
	}

	public void setMoneyType(String value) {
		putField("money_type", value);
	}

	public void setOccurBalance(String value) {
		// The amount goes in as text and is not converted here.
		putField("occur_balance", value);
	}

	public void setTransferDirection(String value) {
		// Passed through as given; no value is checked here.
		putField("transfer_direction", value);
	}

	public String getSerialNo() {
		// serial_no is the only answer field read here.
		return getField("serial_no");
	}
}
