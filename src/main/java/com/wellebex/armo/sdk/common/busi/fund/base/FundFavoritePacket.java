/*
 * Base for the favorite packets, with type fundfavorite. setClientId writes the op key, and the
 * add, delete and get subclasses call it from their constructors. setMobile writes mobile.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

public class FundFavoritePacket extends FundSubPacket {

	public FundFavoritePacket(byte[] buff) {
		super(buff);
		setType("fundfavorite");
	}

	public FundFavoritePacket() {
		setType("fundfavorite");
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
