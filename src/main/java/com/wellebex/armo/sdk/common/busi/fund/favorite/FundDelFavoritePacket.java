/*
 * Favorite packet whose op is deletefundfavorite. Like the add packet, it takes a fund code
 * through setCode and a mobile through the inherited setMobile.
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;

public class FundDelFavoritePacket extends FundFavoritePacket {

	public FundDelFavoritePacket(byte[] buff) {
		super(buff);
		setClientId("deletefundfavorite");
	}

	public FundDelFavoritePacket() {
		setClientId("deletefundfavorite");
	}

	public void setCode(String code) {
		if (dataset != null)
			dataset.putString("code", code);
	}
}
