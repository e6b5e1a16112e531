/*
 * Builds a password-change request on TradePacket. Four setters write password_type, old_password,
 * new_password and new_password_check into the inherited table with putString, and each skips the
 * write when table is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 修改密码<br>
 **/

@Deprecated
public class ModifyPacket extends TradePacket {

	/** 功能号 201 */
	public final static int FUNCTION_ID = 201;

	/**
	 * 密码修改接口
	 * 
	 */
	public ModifyPacket() {
		// Passes 103 and FUNCTION_ID to the parent, the same pair of values LoginPacket uses.
		super(103, FUNCTION_ID);
	}
	public ModifyPacket(int funcId, int version) {
		
		super(funcId, version);
	}
	/**
	 * 使用byte[]构造
	 * 
	 * @param buffer
	 *            包含网络数据的字节数组
	 */
	public ModifyPacket(byte[] buffer) {
		super(buffer);
		// Runs after parsing, so the packet ends up stamped with 201.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置密码类型 必填<br>
	 * 
	 * @param newValue
	 */

	public void setPasswordType(String newValue) {
		if (table != null)
			table.putString("password_type", newValue);
	}

	/**
	 * 设置原交易密码 必填<br>
	 * 
	 * @param newValue
	 */
	public void setOldPassword(String newValue) {
		if (table != null)
			table.putString("old_password", newValue);
	}

	/**
	 * 设置新交易密码<br>
	 * 必填
	 * 
	 * @param newValue
	 */
	public void setNewPassword(String newValue) {
		if (table != null)
			table.putString("new_password", newValue);
	}

	/**
	 * 设置交易密码确认<br>
	 * 可以为null
	 * 
	 * @param newValue
	 */
	public void setNewPasswordCheck(String newValue) {
		if (table != null)
			table.putString("new_password_check", newValue);
	}
}
