package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货委托撤单 by entrust_no.
 */
public class FutsEntrustCancelPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1005;

	/**
	 * 用来解析返回包
	 */
	public FutsEntrustCancelPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsEntrustCancelPacket() {
		super(FUNCTION_ID);
	}

	public void setFutuExchType(String value) {
		putField("futu_exch_type", value);
	}

	public void setSeatNo(String value) {
		putField("seat_no", value);
	}

	/**
	 * The entrust_no that a FutsEntrustConfirmPacket reply returned; it names the order to cancel.
	 */
	public void setEntrustNo(String value) {
		putField("entrust_no", value);
	}

	public String getEntrustNo() {
		return getField("entrust_no");
	}
}
