package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货结算单查询: one row per line of the bill (check_tab_data).
 */
public class FutsClientBillQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1521;

	/**
	 * 用来解析返回包
	 */
	public FutsClientBillQuery(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
		// its callers read the bill lines with while (moveNext()): start before the first line
		clearDataset();
	}

	/**
	 * 用来组装请求包
	 */
	public FutsClientBillQuery() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	public void setBeginDate(String value) {
		putField("begin_date", value);
	}

	public void setEndDate(String value) {
		putField("end_date", value);
	}

	public void setAccount(String value) {
		putField("account", value);
	}

	/**
	 * Text of the current row only. Read it inside the while (moveNext()) loop, one bill line per
	 * row, or only one line is seen.
	 */
	public String getCheckTabData() {
		return getField("check_tab_data");
	}
}
