package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 指数实时行情（80 字节）：开、高、低、新价，无符号成交量，浮点成交金额，2 字节上涨家数、
 * 2 字节下跌家数，4 字节平盘家数，4 字节指数字段 4、4 字节保留，2 字节指数字段 5～8，
 * 4 字节昨收价，6 字节保留，2 字节成份股数，4 字节指数字段 9，12 字节保留，4 字节交易状态。
 */
public class HSIndexRealTimeData extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_INDEX = 80;

	private int upCount;
	private int downCount;
	private int flatCount;
	private int indexField4;
	private short indexField5;
	private short indexField6;
	private short indexField7;
	private short indexField8;
	private int indexField9;

	public HSIndexRealTimeData(byte[] buf, int pos) throws Exception {
		if (buf.length < pos + SIZE_INDEX)
			throw new Exception("Can't Constructs HSIndexRealTimeData Object");
		// No close price at the start here: preClose sits at offset 48 in this layout.
		open = ByteArrayUtil.byteArrayToInt(buf, pos);
		high = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		low = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 16) & 0xFFFFFFFFL;
		totalAmount = (long) ByteArrayUtil.byteArrayToFloat(buf, pos + 20);
		// Signed 16-bit read widened to int. upCount is also the low half of flag below, where &
		// 0xFFFF keeps its sign bits out of the high half; e.g. 300 constituents and 120 up give
		// 300 << 16 | 120 = 19660920.
		upCount = ByteArrayTool.byteArrayToShort(buf, pos + 24);
		downCount = ByteArrayTool.byteArrayToShort(buf, pos + 26);
		flatCount = ByteArrayUtil.byteArrayToInt(buf, pos + 28);
		indexField4 = ByteArrayUtil.byteArrayToInt(buf, pos + 32);
		// Offsets 36 to 39 are reserved and skipped.
		indexField5 = ByteArrayTool.byteArrayToShort(buf, pos + 40);
		indexField6 = ByteArrayTool.byteArrayToShort(buf, pos + 42);
		indexField7 = ByteArrayTool.byteArrayToShort(buf, pos + 44);
		indexField8 = ByteArrayTool.byteArrayToShort(buf, pos + 46);
		preClose = ByteArrayUtil.byteArrayToInt(buf, pos + 48);
		// 指数成份个数（高 16 位）与上涨成份个数（低 16 位）
		flag = (ByteArrayTool.byteArrayToShort(buf, pos + 58) << 16) | (upCount & 0xFFFF);
		// Offsets 52 to 57 and 64 to 75 are reserved and skipped.
		indexField9 = ByteArrayUtil.byteArrayToInt(buf, pos + 60);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos + 76);
	}

	public HSIndexRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getUpCount() { return upCount; }
	public int getDownCount() { return downCount; }
	public int getFlatCount() { return flatCount; }
	public int getIndexField4() { return indexField4; }
	public short getIndexField5() { return indexField5; }
	public short getIndexField6() { return indexField6; }
	public short getIndexField7() { return indexField7; }
	public short getIndexField8() { return indexField8; }
	public int getIndexField9() { return indexField9; }

	@Override
	public int getDataSize() {
		return SIZE_INDEX;
	}
}
