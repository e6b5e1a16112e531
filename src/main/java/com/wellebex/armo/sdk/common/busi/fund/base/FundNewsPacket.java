/*
 * Base packet of type fundnews. setClientId stores the given operation name under op and does
 * nothing if dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

public class FundNewsPacket extends FundSubPacket {

	public FundNewsPacket(byte[] buff) {
		super(buff);
		setType("fundnews");
	}

	public FundNewsPacket() {
		setType("fundnews");
	}

	protected void setClientId(String op) {
		if (dataset != null)
			dataset.putString("op", op);
	}
}
