package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 期货期权实时行情（132 字节）：开、高、低、新、昨收价，无符号成交量，浮点成交金额，
 * 无符号持仓量，期货字段 2、6、7、13（价格），状态码，然后五档买、五档卖（各 8 字节）。
 */
public class HSFTSOPTRealTimeData extends OrderUnitRealTimeData {
	private int futuresField2;
	private int futuresField6;
	private int futuresField7;
	private int futuresField13;

	public HSFTSOPTRealTimeData(byte[] buf, int pos) throws Exception {
		// super checks all 132 bytes, so the reads below stay in range.
		super(buf, pos);
		// pos is still the record start, since super advanced only its own copy. Offsets 28 to 51
		// are the 24 class-specific bytes that super skips.
		openInterest = ByteArrayUtil.byteArrayToInt(buf, pos + 28) & 0xFFFFFFFFL;
		futuresField2 = ByteArrayUtil.byteArrayToInt(buf, pos + 32);
		futuresField6 = ByteArrayUtil.byteArrayToInt(buf, pos + 36);
		futuresField7 = ByteArrayUtil.byteArrayToInt(buf, pos + 40);
		futuresField13 = ByteArrayUtil.byteArrayToInt(buf, pos + 44);
		statusCode = ByteArrayUtil.byteArrayToInt(buf, pos + 48);
	}

	public HSFTSOPTRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getFuturesField2() { return futuresField2; }
	public int getFuturesField6() { return futuresField6; }
	public int getFuturesField7() { return futuresField7; }
	public int getFuturesField13() { return futuresField13; }
}
