/*
 * Base for the filter packets, with type fundfilter. Subclasses pass their operation name to
 * setClientId, which stores it under op.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

public class FundFilterPacket extends FundSubPacket {

	public FundFilterPacket(byte[] buff) {
		super(buff);
		setType("fundfilter");
	}

	public FundFilterPacket() {
		setType("fundfilter");
	}

	protected void setClientId(String op) {
		if (dataset != null)
			dataset.putString("op", op);
	}
}
