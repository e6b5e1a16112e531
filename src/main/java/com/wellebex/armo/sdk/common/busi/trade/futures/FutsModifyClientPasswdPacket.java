package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货修改密码: old and new password of one password type.
 */
public class FutsModifyClientPasswdPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 28018;

	/**
	 * 用来解析返回包
	 */
	public FutsModifyClientPasswdPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsModifyClientPasswdPacket() {
		super(FUNCTION_ID);
	}

	public void setFundAccount(String value) {
		putField("fund_account", value);
	}

	/**
	 * Both password and new_password are of this type.
	 */
	public void setPasswordType(String value) {
		putField("password_type", value);
	}

	/**
	 * The current password; it and the new one go into the packet as given.
	 */
	public void setPassword(String value) {
		putField("password", value);
	}

	public void setNewPassword(String value) {
		putField("new_password", value);
	}
}
