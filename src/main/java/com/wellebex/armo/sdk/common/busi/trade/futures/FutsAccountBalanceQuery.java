package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 银行余额查询 through the bank-futures link.
 */
public class FutsAccountBalanceQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1013;

	/**
	 * 用来解析返回包
	 */
	public FutsAccountBalanceQuery(byte[] buff) {
		super(buff);
		// The parse constructor sets FUNCTION_ID after super; the request constructor hands it to
		// super.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsAccountBalanceQuery() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	public void setBankNo(String value) {
		putField("bank_no", value);
	}

	/**
	 * Bank and fund passwords both go in this one request.
	 */
	public void setBankPassword(String value) {
		putField("bank_password", value);
	}

	public void setFundPassword(String value) {
		putField("fund_password", value);
	}

	public void setMoneyType(String value) {
		putField("money_type", value);
	}

	public String getOccurBalance() {
		return getField("occur_balance");
	}

	public String getSerialNo() {
		return getField("serial_no");
	}
}
