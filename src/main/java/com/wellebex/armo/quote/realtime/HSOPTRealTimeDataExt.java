/*
 * Decodes a fixed 164-byte option quote record from a byte array into its own fields and those
 * inherited from AbstractRealTimeData, and can write the record back out with toBytes. The
 * constructor reads fields strictly in wire order while advancing a running offset. The global
 * data mode from DtkConfig decides whether an average-price field is present. The five bid and
 * five ask OrderUnit entries are parsed first. They are then unpacked into the inherited last
 * price, volume, previous close and amount slots, and into the flat level 2 to 5 price and volume
 * fields that the getters return.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

// 期权实时行情数据
public class HSOPTRealTimeDataExt extends AbstractRealTimeData
{
  // 节点大小
	public static final int SIZE4 = 164;

	protected int prevSettle;
	protected int openInterest2;
	protected int volume;
	protected float amount;
	protected float premium; // 权利金
	/**
	 * Fixed at five levels per side; the constructor fills every slot, so after construction no
	 * entry is null.
	 */
	protected OrderUnit[] bidUnits = new OrderUnit[5];;
	protected OrderUnit[] askUnits = new OrderUnit[5];
	
	/**
	 * Copies of levels 2 to 5 taken from bidUnits and askUnits in the constructor; the long
	 * volumes are cast to int, so values beyond int range wrap.
	 */
	private int bidPrice2,bidVolume2,bidPrice3,bidVolume3,bidPrice4,bidVolume4,bidPrice5,bidVolume5;
	private int askPrice2,askVolume2,askPrice3,askVolume3,askPrice4,askVolume4,askPrice5,askVolume5;
	
	
	/**
	 * Filled by casting four raw bytes to char; the cast sign-extends, so a byte above 0x7F
	 * becomes a char in the 0xFF80 to 0xFFFF range.
	 */
	protected char symbolChars[] = new char[4];

	protected int marketFlag;
	protected float upperLimit;
	protected float lowerLimit;
	protected int bidVolume;
	protected int askVolume;
	protected int bidAvgPrice;
	protected int askAvgPrice;
	protected int totalBidQty;
	protected int totalAskQty;
	
	public HSOPTRealTimeDataExt(byte[] data, int startIndex) throws Exception
	{
		// Requires SIZE4 bytes from startIndex, e.g. startIndex 10 needs at least 174 bytes;
		// shorter input throws before any field is set.
		if (data.length < startIndex + SIZE4)
			throw new Exception("Can't Constructs HSOPTRealTimeData Object");
		
		time = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		open = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		high = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		low = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		prevSettle = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		openInterest2 = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		// Read as a 4-byte float and truncated toward zero into the inherited long, e.g. 1234.9
		// becomes 1234.
		openInterest = (long)(ByteArrayUtil.byteArrayToFloat(data, startIndex));
		startIndex += 4;
		
		// 64 模式下没有均价字段
		if( DtkConfig.getInstance().getDataMode() != 64)
		{
			// In mode 64 this read is skipped, averagePrice is not assigned here, and every later
			// field sits 4 bytes earlier.
			averagePrice = ByteArrayUtil.byteArrayToFloat(data, startIndex);
			startIndex += 4;
		}
		
		volume = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		amount = ByteArrayUtil.byteArrayToFloat(data, startIndex);
		startIndex += 4;
		premium = ByteArrayUtil.byteArrayToFloat(data, startIndex);
		startIndex += 4;
		
		// Each unit consumes 8 bytes; with the average price present the bid units start at offset
		// 44 and the ask units at 84.
		for (int i = 0; i < bidUnits.length; i++)
		{
			bidUnits[i] = new OrderUnit(data, startIndex);
			startIndex += 8;
		}
		
		for (int i = 0; i < askUnits.length; i++)
		{
			askUnits[i] = new OrderUnit(data, startIndex);
			startIndex += 8;
		}
		
		// Level 1 of each side is mapped onto inherited slots: the first bid unit supplies
		// lastPrice and totalVolume, and the first ask unit supplies preClose and totalAmount,
		// with the volumes cast to int.
		lastPrice = bidUnits[0].getPrice();
		totalVolume = (int)(bidUnits[0].getVolume());
		bidPrice2 = bidUnits[1].getPrice();
		bidVolume2 = (int)(bidUnits[1].getVolume());
		bidPrice3 = bidUnits[2].getPrice();
		bidVolume3 = (int)(bidUnits[2].getVolume());
		bidPrice4 = bidUnits[3].getPrice();
		bidVolume4 = (int)(bidUnits[3].getVolume());
		bidPrice5 = bidUnits[4].getPrice();
		bidVolume5 = (int)(bidUnits[4].getVolume());
		preClose = askUnits[0].getPrice();
		totalAmount = (int)(askUnits[0].getVolume());
		askPrice2 = askUnits[1].getPrice();
		askVolume2 = (int)(askUnits[1].getVolume());
		askPrice3 = askUnits[2].getPrice();
		askVolume3 = (int)(askUnits[2].getVolume());
		askPrice4 = askUnits[3].getPrice();
		askVolume4 = (int)(askUnits[3].getVolume());
		askPrice5 = askUnits[4].getPrice();
		askVolume5 = (int)(askUnits[4].getVolume());
		
		// With the average price present the four symbol bytes sit at offset 124, and the tail
		// fields run from 128 to 164, ending with totalAskQty, which needs no further advance.
		for (int i = 0; i < symbolChars.length; i++, startIndex++)
			symbolChars[i] = (char)data[startIndex];

		marketFlag = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		upperLimit = ByteArrayUtil.byteArrayToFloat(data, startIndex);
		startIndex += 4;
		lowerLimit = ByteArrayUtil.byteArrayToFloat(data, startIndex);
		startIndex += 4;
		bidVolume = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		askVolume = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		bidAvgPrice = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		askAvgPrice = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		totalBidQty = ByteArrayUtil.byteArrayToInt(data, startIndex);
		startIndex += 4;
		totalAskQty = ByteArrayUtil.byteArrayToInt(data, startIndex);
	}

	public HSOPTRealTimeDataExt(byte[] data) throws Exception
	{
		this(data, 0);
	}

	public int getPrevSettle()
	{
		return prevSettle;
	}
	public int getOpenInterest2()
	{
		return openInterest2;
	}
	public int getVolume()
	{
		return volume;
	}
	public float getAmount()
	{
		return amount;
	}
	public float getPremium()
	{
		return premium;
	}

	public OrderUnit[] getBidUnits()
	{
		return bidUnits;
	}
	public OrderUnit[] getAskUnits()
	{
		return askUnits;
	}
	public char[] getSymbolChars()
	{
		return symbolChars;
	}
	@Override
	public int getTradeStatus()
	{
		return marketFlag;
	}
	public float getUpperLimit()
	{
		return upperLimit;
	}
	public float getLowerLimit()
	{
		return lowerLimit;
	}
	public int getBidVolume()
	{
		return bidVolume;
	}
	public int getAskVolume()
	{
		return askVolume;
	}
	public int getBidAvgPrice()
	{
		return bidAvgPrice;
	}
	public int getAskAvgPrice()
	{
		return askAvgPrice;
	}
	public int getTotalBidQty()
	{
		return totalBidQty;
	}
	public int getTotalAskQty()
	{
		return totalAskQty;
	}
	/** 买一、卖一档取自第一档委托 */
	public int getBid1Price() {
		// Returns the same price the constructor also stored in lastPrice.
		return bidUnits[0].getPrice();
	}

	public long getBid1Volume() {
		return bidUnits[0].getVolume();
	}

	public int getAsk1Price() {
		return askUnits[0].getPrice();
	}

	public long getAsk1Volume() {
		return askUnits[0].getVolume();
	}

	public int getBidPrice2() {
		return bidPrice2;
	}
	public int getBidVolume2() {
		return bidVolume2;
	}
	public int getBidPrice3() {
		return bidPrice3;
	}
	public int getBidVolume3() {
		return bidVolume3;
	}
	public int getBidPrice4() {
		return bidPrice4;
	}
	public int getBidVolume4() {
		return bidVolume4;
	}
	public int getBidPrice5() {
		return bidPrice5;
	}
	public int getBidVolume5() {
		return bidVolume5;
	}
	public int getAskPrice2() {
		return askPrice2;
	}
	public int getAskVolume2() {
		return askVolume2;
	}
	public int getAskPrice3() {
		return askPrice3;
	}
	public int getAskVolume3() {
		return askVolume3;
	}
	public int getAskPrice4() {
		return askPrice4;
	}
	public int getAskVolume4() {
		return askVolume4;
	}
	public int getAskPrice5() {
		return askPrice5;
	}
	public int getAskVolume5() {
		return askVolume5;
	}
	/**
	 * Builds a new SIZE4 array, writing the head fields at fixed offsets 0 to 40 (averagePrice at
	 * 28) and the order units and tail at a running position that starts at 44.
	 */
	public byte[] toBytes()
	{ 
		int pos = 0;
		byte[] data = new byte[SIZE4];
		System.arraycopy(ByteArrayUtil.intToByteArray(time), 0, data, 0, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(open), 0, data, 4, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(high), 0, data, 8, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(low), 0, data, 12, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(prevSettle), 0, data, 16, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(openInterest2), 0, data, 20, 4);
		System.arraycopy(ByteArrayUtil.longToByteArray(openInterest), 0, data, 24, 4);
		System.arraycopy(ByteArrayUtil.floatToByteArray(averagePrice), 0, data, 28, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(volume), 0, data, 32, 4);
		System.arraycopy(ByteArrayUtil.floatToByteArray(amount), 0, data, 36, 4);
		System.arraycopy(ByteArrayUtil.floatToByteArray(premium), 0, data, 40, 4);
		
		pos = 44;
		for (int i = 0; i < bidUnits.length; ++i)
		{
			System.arraycopy(ByteArrayUtil.intToByteArray(bidUnits[i].getPrice()), 0, data, pos, 4);
			pos += 4;
			System.arraycopy(ByteArrayUtil.longToByteArray(bidUnits[i].getVolume()), 0, data, pos, 8);
			pos += 4;
		}
		
		for (int i = 0; i < askUnits.length; ++i)
		{
			System.arraycopy(ByteArrayUtil.intToByteArray(askUnits[i].getPrice()), 0, data, pos, 4);
			pos += 4;
			System.arraycopy(ByteArrayUtil.longToByteArray(askUnits[i].getVolume()), 0, data, pos, 8);
			pos += 4;
		}
		
		// Each char is narrowed to its low byte, which reverses the constructor's byte-to-char
		// cast.
		for (int i = 0; i < symbolChars.length; i++)
		{
			data[pos] = (byte)symbolChars[i];
			pos += 1;
		}
		System.arraycopy(ByteArrayUtil.intToByteArray(marketFlag), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.floatToByteArray(upperLimit), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.floatToByteArray(lowerLimit), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(bidVolume), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(askVolume), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(bidAvgPrice), 0, data, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(askAvgPrice), 0, data, pos, 4);
		pos += 4;
		
		// The last two ints go to pos and pos + 4 without advancing further, which closes the
		// record.
		System.arraycopy(ByteArrayUtil.intToByteArray(totalBidQty), 0, data, pos, 4);
		System.arraycopy(ByteArrayUtil.intToByteArray(totalAskQty), 0, data, pos + 4, 4);
		
		return data;
	 
	}

	@Override
	public int getDataSize()
	{
		// Fixed at SIZE4; callers such as RealTimeData add the detail record's size to their
		// offset to reach the data after it.
		return SIZE4;
	}

}
