package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * Raw prices, volumes and five-level depth of the field quote answer.
 */
public interface FinanceFieldsPacket {

	public float getRawOpenPrice();

	public float getRawHighPrice();

	public float getRawLowPrice();

	public float getRawLastPrice();

	public float getRawPreClosePrice();

	public float getRawAvgPrice();

	public float getRawTurnover();

	public long getRawVolume();

	public float getBidPrice1();

	public float getBidVolume1();

	public float getAskPrice1();

	public float getAskVolume1();

	public float getBidPrice2();

	public float getBidVolume2();

	public float getAskPrice2();

	public float getAskVolume2();

	public float getBidPrice3();

	public float getBidVolume3();

	public float getAskPrice3();

	public float getAskVolume3();

	public float getBidPrice4();

	public float getBidVolume4();

	public float getAskPrice4();

	public float getAskVolume4();

	public float getBidPrice5();

	public float getBidVolume5();

	public float getAskPrice5();

	public float getAskVolume5();
}
