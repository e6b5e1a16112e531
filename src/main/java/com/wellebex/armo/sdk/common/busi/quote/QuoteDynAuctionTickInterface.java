package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 集合竞价: the auction ticks of one code.
 */
public interface QuoteDynAuctionTickInterface {

	/** Sets the code to ask for; false when there is none. */
	public boolean requestByCode(CodeInfo code);

	/**
	 * Getters of the answered tick: time and volume are long, price is float.
	 */
	public long getTickTime();

	public long getTickVolume();

	public float getTickPrice();
}
