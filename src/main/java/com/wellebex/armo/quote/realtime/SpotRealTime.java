package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 现货实时行情（132 字节）：开、高、低、新、昨收价，无符号成交量，浮点成交金额，
 * 浮点期货字段 1、期货字段 2（价格）、期货字段 8、状态码、交易状态、浮点收益率，
 * 然后五档买、五档卖（各 8 字节）。
 */
public class SpotRealTime extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_SPOT = 13 * 4 + 10 * OrderUnit.SIZE;

	private float futuresField1;
	private int futuresField2;
	private int futuresField8;
	private int statusCode;
	private float yieldRate;
	private OrderUnit[] buyLevels = new OrderUnit[5];
	private OrderUnit[] sellLevels = new OrderUnit[5];

	public SpotRealTime(byte[] buf, int pos) throws Exception {
		if (buf.length < pos + SIZE_SPOT)
			throw new Exception("Can't Constructs SpotRealTime Object");
		open = ByteArrayUtil.byteArrayToInt(buf, pos);
		high = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		low = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		preClose = ByteArrayUtil.byteArrayToInt(buf, pos + 16);
		totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 20) & 0xFFFFFFFFL;
		totalAmount = (long) ByteArrayUtil.byteArrayToFloat(buf, pos + 24);
		futuresField1 = ByteArrayUtil.byteArrayToFloat(buf, pos + 28);
		futuresField2 = ByteArrayUtil.byteArrayToInt(buf, pos + 32);
		futuresField8 = ByteArrayUtil.byteArrayToInt(buf, pos + 36);
		statusCode = ByteArrayUtil.byteArrayToInt(buf, pos + 40);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos + 44);
		yieldRate = ByteArrayUtil.byteArrayToFloat(buf, pos + 48);
		pos += 52;
		for (int i = 0; i < 5; i++, pos += OrderUnit.SIZE) {
			buyLevels[i] = new OrderUnit(buf, pos);
		}
		for (int i = 0; i < 5; i++, pos += OrderUnit.SIZE) {
			sellLevels[i] = new OrderUnit(buf, pos);
		}
	}

	public SpotRealTime(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public float getFuturesField1() { return futuresField1; }
	public int getFuturesField2() { return futuresField2; }
	public int getFuturesField8() { return futuresField8; }
	public int getStatusCode() { return statusCode; }
	public float getYieldRate() { return yieldRate; }

	public OrderUnit[] getBuyLevels() {
		return buyLevels;
	}

	public OrderUnit[] getSellLevels() {
		return sellLevels;
	}

	@Override
	public int getDataSize() {
		return SIZE_SPOT;
	}
}
