package com.wellebex.armo.sdk.common.busi.message;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * Base of the message-centre packets (73xxxx functions), subsystem 115 as the product services.
 */
public class MsgSubPacket extends TablePacket {

	/** Subsystem the gateway routes these packets to. */
	public static final int SUB_SYSTEM_NO = 115;

	/**
	 * 用来解析返回包
	 */
	public MsgSubPacket(byte[] buffer) {
		super(buffer);
		// ProductPacket also uses subsystem 115, so only the function ids tell their packets
		// apart.
		setOperationId(SUB_SYSTEM_NO);
	}

	/**
	 * 用来组装请求包
	 */
	public MsgSubPacket(int functionId) {
		super(SUB_SYSTEM_NO, functionId);
	}
}
