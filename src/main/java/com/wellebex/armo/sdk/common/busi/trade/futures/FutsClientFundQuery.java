package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货客户资金查询 in one currency.
 */
public class FutsClientFundQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1508;

	/**
	 * 用来解析返回包
	 */
	public FutsClientFundQuery(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsClientFundQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * Selects the currency, so the balances read back cover that currency only.
	 */
	public void setMoneyType(String value) {
		putField("money_type", value);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	/**
	 * Balances come back as the reply's text; parse them before any arithmetic.
	 */
	public String getEnableBalance() {
		return getField("enable_balance");
	}

	public String getFetchBalance() {
		return getField("fetch_balance");
	}

	public String getCurrentBalance() {
		return getField("current_balance");
	}
}
