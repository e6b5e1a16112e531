package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 期货实时行情（104 字节）：开、高、低、新价，无符号成交量，无符号持仓量，买一价、买一量、
 * 卖一价、卖一量，期货字段 1～7（价格：昨结、今结、现收、历史高、历史低、涨停、跌停），
 * 期货字段 8～12，昨收价，浮点成交金额，状态码，期货字段 13（均价）。
 */
public class HSQHRealTimeData extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_QH = 26 * 4;

	private int bid1Price;
	private long bid1Volume;
	private int ask1Price;
	private long ask1Volume;
	/** 期货字段 1～13 */
	private int[] fields = new int[13];
	private int statusCode;

	public HSQHRealTimeData(byte[] buf, int pos) throws Exception {
		// Checks all 104 bytes (26 words) before reading.
		if (buf.length < pos + SIZE_QH)
			throw new Exception("Can't Constructs HSQHRealTimeData Object");
		open = ByteArrayUtil.byteArrayToInt(buf, pos);
		high = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		low = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 16) & 0xFFFFFFFFL;
		openInterest = ByteArrayUtil.byteArrayToInt(buf, pos + 20) & 0xFFFFFFFFL;
		bid1Price = ByteArrayUtil.byteArrayToInt(buf, pos + 24);
		bid1Volume = ByteArrayUtil.byteArrayToInt(buf, pos + 28) & 0xFFFFFFFFL;
		ask1Price = ByteArrayUtil.byteArrayToInt(buf, pos + 32);
		ask1Volume = ByteArrayUtil.byteArrayToInt(buf, pos + 36) & 0xFFFFFFFFL;
		// The first 40 bytes hold ten 4-byte values; fields 1 to 12 follow contiguously at offsets
		// 40 to 87.
		pos += 40;
		// Twelve, not thirteen: field 13 comes after preClose, amount and status, at offset 100.
		for (int i = 0; i < 12; i++, pos += 4) {
			fields[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
		}
		// pos is now start + 88.
		preClose = ByteArrayUtil.byteArrayToInt(buf, pos);
		totalAmount = (long) ByteArrayUtil.byteArrayToFloat(buf, pos + 4);
		statusCode = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		fields[12] = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		// averagePrice is taken from field 13 on the wire rather than computed from amount over
		// volume, so zero volume needs no guard here.
		averagePrice = fields[12];
	}

	public HSQHRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getBid1Price() { return bid1Price; }
	public long getBid1Volume() { return bid1Volume; }
	public int getAsk1Price() { return ask1Price; }
	public long getAsk1Volume() { return ask1Volume; }
	public int getStatusCode() { return statusCode; }
	public int getFuturesField1() { return fields[0]; }
	public int getFuturesField2() { return fields[1]; }
	public int getFuturesField3() { return fields[2]; }
	public int getFuturesField4() { return fields[3]; }
	public int getFuturesField5() { return fields[4]; }
	public int getFuturesField6() { return fields[5]; }
	public int getFuturesField7() { return fields[6]; }
	public int getFuturesField8() { return fields[7]; }
	public int getFuturesField9() { return fields[8]; }
	public int getFuturesField10() { return fields[9]; }
	public int getFuturesField11() { return fields[10]; }
	public int getFuturesField12() { return fields[11]; }
	public int getFuturesField13() { return fields[12]; }

	@Override
	public int getDataSize() {
		return SIZE_QH;
	}
}
