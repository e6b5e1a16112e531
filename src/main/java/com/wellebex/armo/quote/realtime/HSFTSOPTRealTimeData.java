package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 期货期权实时行情（132 字节）：开、高、低、新、昨收价，无符号成交量，浮点成交金额，
 * 无符号持仓量，期货字段 2、6、7、13（价格），状态码，然后五档买、五档卖（各 8 字节）。
 */
public class HSFTSOPTRealTimeData extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_FTSOPT = 13 * 4 + 10 * OrderUnit.SIZE;

	private int futuresField2;
	private int futuresField6;
	private int futuresField7;
	private int futuresField13;
	private int statusCode;
	private OrderUnit[] buyLevels = new OrderUnit[5];
	private OrderUnit[] sellLevels = new OrderUnit[5];

	public HSFTSOPTRealTimeData(byte[] buf, int pos) throws Exception {
		if (buf.length < pos + SIZE_FTSOPT)
			throw new Exception("Can't Constructs HSFTSOPTRealTimeData Object");
		open = ByteArrayUtil.byteArrayToInt(buf, pos);
		high = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		low = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		preClose = ByteArrayUtil.byteArrayToInt(buf, pos + 16);
		totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 20) & 0xFFFFFFFFL;
		totalAmount = (long) ByteArrayUtil.byteArrayToFloat(buf, pos + 24);
		openInterest = ByteArrayUtil.byteArrayToInt(buf, pos + 28) & 0xFFFFFFFFL;
		futuresField2 = ByteArrayUtil.byteArrayToInt(buf, pos + 32);
		futuresField6 = ByteArrayUtil.byteArrayToInt(buf, pos + 36);
		futuresField7 = ByteArrayUtil.byteArrayToInt(buf, pos + 40);
		futuresField13 = ByteArrayUtil.byteArrayToInt(buf, pos + 44);
		statusCode = ByteArrayUtil.byteArrayToInt(buf, pos + 48);
		pos += 52;
		for (int i = 0; i < 5; i++, pos += OrderUnit.SIZE) {
			buyLevels[i] = new OrderUnit(buf, pos);
		}
		for (int i = 0; i < 5; i++, pos += OrderUnit.SIZE) {
			sellLevels[i] = new OrderUnit(buf, pos);
		}
	}

	public HSFTSOPTRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getFuturesField2() { return futuresField2; }
	public int getFuturesField6() { return futuresField6; }
	public int getFuturesField7() { return futuresField7; }
	public int getFuturesField13() { return futuresField13; }
	public int getStatusCode() { return statusCode; }

	public OrderUnit[] getBuyLevels() {
		return buyLevels;
	}

	public OrderUnit[] getSellLevels() {
		return sellLevels;
	}

	@Override
	public int getDataSize() {
		return SIZE_FTSOPT;
	}
}
