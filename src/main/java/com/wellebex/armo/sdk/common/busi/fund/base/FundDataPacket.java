/*
 * Base packet of type funddata. Its protected setClientId writes the given string under the op
 * key, so a subclass can set its operation through it.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

public class FundDataPacket extends FundSubPacket {

	public FundDataPacket(byte[] buff) {
		super(buff);
		setType("funddata");
	}

	public FundDataPacket() {
		setType("funddata");
	}

	protected void setClientId(String op) {
		if (dataset != null)
			dataset.putString("op", op);
	}
}
