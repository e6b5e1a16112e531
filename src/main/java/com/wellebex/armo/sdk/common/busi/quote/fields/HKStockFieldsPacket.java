package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 港股 fields of the field quote answer: queues, lots and broker data.
 */
public interface HKStockFieldsPacket {

	public int getBidQueue();

	public int getAskQueue();

	public int getUnitCount();

	public int getBidOrderQty();

	/**
	 * The only long here; the bid order quantity above is an int.
	 */
	public long getBidQty();

	public int getExtraCodeB();

	public int getExtraCodeC();

	public int getExtraCodeD();

	/**
	 * The raw totals are floats, unlike the int queue and unit fields above.
	 */
	public float getRawTotalBidVolume();

	public float getRawTotalAskVolume();
}
