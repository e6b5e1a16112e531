package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货结算单确认, sent after the bill was shown (1521).
 */
public class FutsClientBillConfirmPacket extends FuturesCommBiz {

	/**
	 * Function number of this request; parsed replies are tagged with it too.
	 */
	public static final int FUNCTION_ID = 1008;

	/**
	 * 用来解析返回包
	 */
	public FutsClientBillConfirmPacket(byte[] buff) {
		super(buff);
		// A parsed reply gets this packet's function id after the base has read the buffer.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsClientBillConfirmPacket() {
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
}
