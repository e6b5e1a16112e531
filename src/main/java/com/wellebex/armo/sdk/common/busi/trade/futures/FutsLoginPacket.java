package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货登录. Reply: client and session fields the session keeps.
 */
public class FutsLoginPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 28017;

	/**
	 * 用来解析返回包
	 */
	public FutsLoginPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsLoginPacket() {
		super(FUNCTION_ID);
	}

	public void setAccountContent(String value) {
		putField("account_content", value);
	}

	public void setInputContent(String value) {
		putField("input_content", value);
	}

	public void setEntrustWay(String value) {
		putField("entrust_way", value);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	/**
	 * The password is put into the packet as given; this class does not transform it.
	 */
	public void setPassword(String value) {
		putField("password", value);
	}

	/**
	 * Login reply fields. Read them from a packet built from the reply buffer, not from the
	 * request.
	 */
	public String getFundAccount() {
		return getField("fund_account");
	}

	public String getInitDate() {
		return getField("init_date");
	}

	public String getLastDate() {
		return getField("last_date");
	}

	public String getTabconfirmFlag() {
		return getField("tabconfirm_flag");
	}
}
