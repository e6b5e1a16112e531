package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期权行权申请流水查询.
 */
public class FutsApplyFlowQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1602;

	/**
	 * 用来解析返回包
	 */
	public FutsApplyFlowQuery(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsApplyFlowQuery() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		// fund_account is the only field this class sets; it defines no answer getters.
		putField("fund_account", value);
	}
}
