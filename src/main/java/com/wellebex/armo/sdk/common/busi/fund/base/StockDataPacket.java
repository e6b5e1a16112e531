/*
 * Packet of type stockdata built on FundSubPacket. setClientId writes its argument to the op key
 * when dataset is present.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

public class StockDataPacket extends FundSubPacket {

	public StockDataPacket(byte[] buff) {
		super(buff);
		setType("stockdata");
	}

	public StockDataPacket() {
		setType("stockdata");
	}

	protected void setClientId(String op) {
		if (dataset != null)
			dataset.putString("op", op);
	}
}
