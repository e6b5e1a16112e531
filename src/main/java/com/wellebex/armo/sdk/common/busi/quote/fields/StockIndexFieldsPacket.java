package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 指数 fields of the field quote answer.
 */
public interface StockIndexFieldsPacket {

	public float getBaseValue();

	/**
	 * Text form of the value getBaseValue returns.
	 */
	public String getBaseValueText();

	public float getWeightedPrice();

	public float getRatio();

	public float getVolumeExtra();
}
