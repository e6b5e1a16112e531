package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-KDJ随机指标: RSV = (C - LLV(L,N)) / (HHV(H,N) - LLV(L,N)) * 100,
 * K = SMA(RSV,M1,1), D = SMA(K,M2,1), J = 3K - 2D; K and D start at 50.
 */
public class Kline_KDJ {

	/**
	 * Shared by every instance; setPeriods replaces the whole array, and index 0 (N) is always
	 * read.
	 */
	private static int[] periods = { 9, 3, 3 };

	private float[] k = new float[0];
	private float[] d = new float[0];
	private float[] j = new float[0];

	public Kline_KDJ(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets N, M1, M2 of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	public void setData(List<StockCompDayDataEx> list) {
		// A null list keeps the previous values.
		if (list == null) {
			return;
		}
		int n = periods[0];
		// M1 and M2 fall back to 3 when periods holds only N.
		int m1 = periods.length > 1 ? periods[1] : 3;
		int m2 = periods.length > 2 ? periods[2] : 3;
		float[] c = KlineMath.close(list);
		float[] hhv = KlineMath.hhv(KlineMath.high(list), n);
		float[] llv = KlineMath.llv(KlineMath.low(list), n);
		k = new float[c.length];
		d = new float[c.length];
		j = new float[c.length];
		// K and D are seeded with 50 so the first bar already has a previous value to smooth.
		float kp = 50, dp = 50;
		for (int i = 0; i < c.length; i++) {
			// A flat N-day range would divide by zero, so RSV is taken as 50 there.
			float rsv = hhv[i] == llv[i] ? 50 : (c[i] - llv[i]) / (hhv[i] - llv[i]) * 100;
			// With m1 = 3, previous K 50 and RSV 80: K = (2 * 50 + 80) / 3 = 60.
			k[i] = ((m1 - 1) * kp + rsv) / m1;
			d[i] = ((m2 - 1) * dp + k[i]) / m2;
			j[i] = 3 * k[i] - 2 * d[i];
			kp = k[i];
			dp = d[i];
		}
	}

	public float getK(int pos) {
		return KlineMath.at(k, pos);
	}

	public float getD(int pos) {
		return KlineMath.at(d, pos);
	}

	public float getJ(int pos) {
		return KlineMath.at(j, pos);
	}

	/** K at pos; column is the drawing column and does not change the value. */
	public float getKAt(int column, int pos) {
		return getK(pos);
	}

	/** D at pos; column is the drawing column and does not change the value. */
	public float getDAt(int column, int pos) {
		return getD(pos);
	}
}
