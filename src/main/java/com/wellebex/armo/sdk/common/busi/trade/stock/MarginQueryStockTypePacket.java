/*
 * Specialises QueryStockTypePacket; each constructor only forwards to the parent, and the no-arg
 * one passes 112 and 105.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

/**
 * 查询标的证券<br>
 */

public class MarginQueryStockTypePacket extends QueryStockTypePacket {
	public MarginQueryStockTypePacket(byte[] abyData) {
		super(abyData);
	}
	
	public MarginQueryStockTypePacket() {
		super(112,105);
	}
	public MarginQueryStockTypePacket(int funcId, int version) {
		super(funcId, version);
	}
	

}
