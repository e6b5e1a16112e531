package com.wellebex.armo.sdk.common.busi.product;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * Base of the product packets (7xxxxx functions), subsystem 115.
 */
public class ProductPacket extends TablePacket {

	/** Subsystem the gateway routes these packets to. */
	public static final int SUB_SYSTEM_NO = 115;

	/**
	 * 用来解析返回包
	 */
	public ProductPacket(byte[] buffer) {
		super(buffer);
		// MsgSubPacket also uses subsystem 115, so only the function ids tell their packets apart.
		setOperationId(SUB_SYSTEM_NO);
	}

	/**
	 * 用来组装请求包
	 */
	public ProductPacket(int functionId) {
		super(SUB_SYSTEM_NO, functionId);
	}
}
