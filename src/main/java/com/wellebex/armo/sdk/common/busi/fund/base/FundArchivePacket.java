/*
 * Base for the fund archive packets. Both constructors tag the dataset with type fundarchive.
 * Subclasses select their operation through the protected setOp, which writes the op key, and
 * setCode writes code. Both methods do nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 
 * 基金档案资料数据包
 * 
 * 
 */
public class FundArchivePacket extends FundSubPacket {

	public FundArchivePacket(byte[] buff) {
		super(buff);
		setType("fundarchive");
	}

	public FundArchivePacket() {
		setType("fundarchive");
	}

	protected void setOp(String op) {
		if (dataset != null)
			dataset.putString("op", op);
	}

	public void setCode(String code) {
		if (dataset != null)
			dataset.putString("code", code);
	}
}
