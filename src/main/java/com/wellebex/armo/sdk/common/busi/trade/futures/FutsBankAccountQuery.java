package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 银期账户查询: the bank accounts bound to the fund account.
 */
public class FutsBankAccountQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 452;

	/**
	 * 用来解析返回包
	 */
	public FutsBankAccountQuery(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsBankAccountQuery() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	public void setMoneyType(String value) {
		putField("money_type", value);
	}

	/**
	 * bank_no and money_type are set on the request and read back under the same field names.
	 */
	public void setBankNo(String value) {
		putField("bank_no", value);
	}

	public String getBankNo() {
		return getField("bank_no");
	}

	public String getBankName() {
		return getField("bank_name");
	}

	public String getBankAccount() {
		return getField("bank_account");
	}

	public String getMoneyType() {
		return getField("money_type");
	}

	/** 银行密码要求 */
	public String getBankPasswordRequire() {
		// Read as text, like every field here.
		return getField("bank_password_require");
	}
}
