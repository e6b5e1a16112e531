package com.wellebex.armo.sdk.common.busi.margin;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Base of the margin (融资融券) trade packets, subsystem 112.
 */
public class MarginTradePacket extends TradePacket {

	/** Subsystem the gateway routes these packets to. */
	public static final int SUB_SYSTEM_NO = 112;

	/**
	 * 用来解析返回包
	 */
	public MarginTradePacket(byte[] buffer) {
		super(buffer);
		// Only the parsing path needs this. The request path passes the subsystem to super.
		setOperationId(SUB_SYSTEM_NO);
	}

	/**
	 * 用来组装请求包
	 */
	public MarginTradePacket(int functionId) {
		super(SUB_SYSTEM_NO, functionId);
	}
}
