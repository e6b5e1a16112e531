/*
 * Favorite packet whose op is addfundfavorite. Callers supply the fund code through setCode and
 * the mobile through the inherited setMobile.
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;

public class FundAddFavoritePacket extends FundFavoritePacket {

	public FundAddFavoritePacket(byte[] buff) {
		super(buff);
		setClientId("addfundfavorite");
	}

	public FundAddFavoritePacket() {
		setClientId("addfundfavorite");
	}

	public void setCode(String code) {
		if (dataset != null)
			dataset.putString("code", code);
	}
}
