package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一个统计周期的资金流向指标（96 字节）：指标 1～8 为 4 字节浮点数，指标 9～16 为 8 字节整数。
 */
public class MoneyFlowInfoData {
	/** 字节长度 */
	public static final int SIZE = 96;

	private float[] ratios = new float[8];
	private long[] amounts = new long[8];

	/**
	 * 8 floats then 8 longs: 32 + 64 = 96 bytes.
	 */
	public MoneyFlowInfoData(byte[] buf, int pos) {
		for (int i = 0; i < 8; i++, pos += 4) {
			ratios[i] = ByteArrayTool.byteArrayToFloat(buf, pos);
		}
		// pos is now at the start offset + 32, where the 8-byte values begin.
		for (int i = 0; i < 8; i++, pos += 8) {
			amounts[i] = ByteArrayTool.byteArrayToLong(buf, pos);
		}
	}

	public float getMetric1() { return ratios[0]; }
	public float getMetric2() { return ratios[1]; }
	public float getMetric3() { return ratios[2]; }
	public float getMetric4() { return ratios[3]; }
	public float getMetric5() { return ratios[4]; }
	public float getMetric6() { return ratios[5]; }
	public float getMetric7() { return ratios[6]; }
	public float getMetric8() { return ratios[7]; }
	/**
	 * Metrics 9 to 16 map to amounts[0] to amounts[7].
	 */
	public long getMetric9() { return amounts[0]; }
	public long getMetric10() { return amounts[1]; }
	public long getMetric11() { return amounts[2]; }
	public long getMetric12() { return amounts[3]; }
	public long getMetric13() { return amounts[4]; }
	public long getMetric14() { return amounts[5]; }
	public long getMetric15() { return amounts[6]; }
	public long getMetric16() { return amounts[7]; }
}
