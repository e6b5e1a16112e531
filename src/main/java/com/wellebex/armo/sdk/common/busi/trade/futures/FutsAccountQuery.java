package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货交易编码（账户）查询: one row per exchange account with its seat.
 */
public class FutsAccountQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1500;

	/**
	 * 用来解析返回包
	 */
	public FutsAccountQuery(byte[] buff) {
		super(buff);
		// The parse constructor sets FUNCTION_ID after super; the request constructor hands it to
		// super.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsAccountQuery() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		// fund_account is the only request field.
		putField("fund_account", value);
	}

	/**
	 * Answer fields, read by their wire names.
	 */
	public String getFutuExchType() {
		return getField("futu_exch_type");
	}

	public String getFuturesAccount() {
		return getField("futures_account");
	}

	public String getSeatNo() {
		return getField("seat_no");
	}

	public String getMainFlag() {
		return getField("main_flag");
	}

	public String getFutuacctType() {
		return getField("futuacct_type");
	}
}
