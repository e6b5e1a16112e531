package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 期货 fields of the field quote answer.
 */
public interface FuturesFieldsPacket {

	public float getSettlePrice();

	public float getUpperLimit();

	public float getLowerLimit();

	public float getClosePrice();

	public float getLevelCount();

	public float getCloseCount();

	public float getStateCode();

	public float getSessionFlag();

	/**
	 * Text form of the session flag, beside its float value above.
	 */
	public String getSessionFlagText();

	/**
	 * The two day counts are ints, while the other fields are floats.
	 */
	public int getMaturityDays();

	public int getTradedDays();

	public float getStrikePrice();

	public float getPremium();
}
