/*
 * Base packet of type myfund. setClientId stores its argument under the op key and setMobile
 * stores its argument under mobile. Each is skipped when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

public class FundMinePacket extends FundSubPacket {

	public FundMinePacket(byte[] buff) {
		super(buff);
		setType("myfund");
	}

	public FundMinePacket() {
		setType("myfund");
	}

	protected void setClientId(String op) {
		if (dataset != null)
			dataset.putString("op", op);
	}

	public void setMobile(String mobile) {
		if (dataset != null)
			dataset.putString("mobile", mobile);
	}
}
