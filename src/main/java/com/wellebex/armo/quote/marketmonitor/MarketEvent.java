package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一条市场异动（28 字节）：8 字节代码、4 字节异动类型、4 字节时间、1 字节买卖方向、
 * 1 字节异动级别、1 字节价格指数、1 字节数量指数、4 字节价格尾数、4 字节数量尾数。
 * 价格 = 价格尾数 × 10^价格指数，数量同理。
 */
public class MarketEvent {
	/** 字节长度 */
	public static final int SIZE = 28;

	private CodeInfo codeInfo;
	private int eventType;
	private int time;
	private byte direction;
	private byte level;
	private byte priceExponent;
	private byte volumeExponent;
	private int priceValue;
	private int volumeValue;

	/**
	 * Fixed 28 bytes. The four one-byte fields at offsets 16–19 are signed Java bytes.
	 */
	public MarketEvent(byte[] buf, int pos) {
		codeInfo = new CodeInfo(buf, pos);
		eventType = ByteArrayTool.byteArrayToInt(buf, pos + 8);
		time = ByteArrayTool.byteArrayToInt(buf, pos + 12);
		direction = buf[pos + 16];
		level = buf[pos + 17];
		// Value = mantissa × 10^exponent. For example, a mantissa of 1234 with an exponent of -2
		// gives 12.34.
		priceExponent = buf[pos + 18];
		volumeExponent = buf[pos + 19];
		priceValue = ByteArrayTool.byteArrayToInt(buf, pos + 20);
		volumeValue = ByteArrayTool.byteArrayToInt(buf, pos + 24);
	}

	public CodeInfo getCodeInfo() { return codeInfo; }
	public int getEventType() { return eventType; }
	public int getTime() { return time; }
	public byte getDirection() { return direction; }
	public byte getLevel() { return level; }
	public byte getPriceExponent() { return priceExponent; }
	public byte getVolumeExponent() { return volumeExponent; }
	public int getPriceValue() { return priceValue; }
	public int getVolumeValue() { return volumeValue; }
}
