package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 现货实时行情（132 字节）：开、高、低、新、昨收价，无符号成交量，浮点成交金额，
 * 浮点期货字段 1、期货字段 2（价格）、期货字段 8、状态码、交易状态、浮点收益率，
 * 然后五档买、五档卖（各 8 字节）。
 */
public class SpotRealTime extends OrderUnitRealTimeData {
	private float futuresField1;
	private int futuresField2;
	private int futuresField8;
	private float yieldRate;

	public SpotRealTime(byte[] buf, int pos) throws Exception {
		super(buf, pos);
		// pos is the record start, and super checked all 132 bytes. Offset 28 is a float here,
		// unlike the unsigned open interest in the options record.
		futuresField1 = ByteArrayUtil.byteArrayToFloat(buf, pos + 28);
		futuresField2 = ByteArrayUtil.byteArrayToInt(buf, pos + 32);
		futuresField8 = ByteArrayUtil.byteArrayToInt(buf, pos + 36);
		statusCode = ByteArrayUtil.byteArrayToInt(buf, pos + 40);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos + 44);
		yieldRate = ByteArrayUtil.byteArrayToFloat(buf, pos + 48);
	}

	public SpotRealTime(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public float getFuturesField1() { return futuresField1; }
	public int getFuturesField2() { return futuresField2; }
	public int getFuturesField8() { return futuresField8; }
	public float getYieldRate() { return yieldRate; }
}
