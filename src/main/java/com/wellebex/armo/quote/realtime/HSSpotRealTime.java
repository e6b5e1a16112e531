package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 现货（指数类）实时行情（216 字节）：五档行情公共部分（108 字节），交易状态、状态码、
 * 期货字段 2（价格）、期货字段 8，现货字段 1（无符号），现货价格字段 2～11，
 * 现货数量 1～10（无符号），浮点收益率，1 字节市场标志及 3 字节保留。
 */
public class HSSpotRealTime extends FiveLevelRealTimeData {
	/** 字节长度 */
	public static final int SIZE_SPOT = LEVEL_PART_SIZE + 16 + 4 + 40 + 40 + 8;

	private int statusCode;
	private int futuresField2;
	private int futuresField8;
	private long spotField1;
	private int[] spotFields = new int[10];
	private long[] spotVolumes = new long[10];
	private float yieldRate;
	private byte marketFlag;

	public HSSpotRealTime(byte[] buf, int pos) throws Exception {
		// parseLevels checks all 216 bytes (108 + 16 + 4 + 40 + 40 + 8) and returns pos + 108.
		pos = parseLevels(buf, pos, SIZE_SPOT);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos);
		statusCode = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		futuresField2 = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		futuresField8 = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		spotField1 = ByteArrayUtil.byteArrayToInt(buf, pos + 16) & 0xFFFFFFFFL;
		// 20 bytes consumed: trade status, status code, two futures fields and spot field 1; pos
		// is now start + 128.
		pos += 20;
		// spotFields[0] holds spot field 2, so the getters are shifted by one.
		for (int i = 0; i < spotFields.length; i++, pos += 4) {
			spotFields[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
		}
		for (int i = 0; i < spotVolumes.length; i++, pos += 4) {
			spotVolumes[i] = ByteArrayUtil.byteArrayToInt(buf, pos) & 0xFFFFFFFFL;
		}
		// After both loops pos is start + 208: yield at 208, flag byte at 212, bytes 213 to 215
		// reserved and unread.
		yieldRate = ByteArrayUtil.byteArrayToFloat(buf, pos);
		// A signed byte; values above 127 read negative.
		marketFlag = buf[pos + 4];
	}

	public HSSpotRealTime(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getStatusCode() { return statusCode; }
	public int getFuturesField2() { return futuresField2; }
	public int getFuturesField8() { return futuresField8; }
	public float getYieldRate() { return yieldRate; }
	public byte getMarketFlag() { return marketFlag; }
	public long getSpotField1() { return spotField1; }
	public int getSpotField2() { return spotFields[0]; }
	public int getSpotField3() { return spotFields[1]; }
	public int getSpotField4() { return spotFields[2]; }
	public int getSpotField5() { return spotFields[3]; }
	public int getSpotField6() { return spotFields[4]; }
	public int getSpotField7() { return spotFields[5]; }
	public int getSpotField8() { return spotFields[6]; }
	public int getSpotField9() { return spotFields[7]; }
	public int getSpotField10() { return spotFields[8]; }
	public int getSpotField11() { return spotFields[9]; }
	public long getSpotVolume1() { return spotVolumes[0]; }
	public long getSpotVolume2() { return spotVolumes[1]; }
	public long getSpotVolume3() { return spotVolumes[2]; }
	public long getSpotVolume4() { return spotVolumes[3]; }
	public long getSpotVolume5() { return spotVolumes[4]; }
	public long getSpotVolume6() { return spotVolumes[5]; }
	public long getSpotVolume7() { return spotVolumes[6]; }
	public long getSpotVolume8() { return spotVolumes[7]; }
	public long getSpotVolume9() { return spotVolumes[8]; }
	public long getSpotVolume10() { return spotVolumes[9]; }

	@Override
	public int getDataSize() {
		return SIZE_SPOT;
	}
}
