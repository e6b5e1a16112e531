package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-BIAS乖离率: (C - MA(C,N)) / MA(C,N) * 100 for each period N.
 */
public class Kline_BIAS {

	private static int[] periods = { 6, 12, 24 };

	private float[][] values = new float[0][];

	public Kline_BIAS(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	public void setData(List<StockCompDayDataEx> list) {
		if (list == null) {
			return;
		}
		int[] p = periods;
		float[] c = KlineMath.close(list);
		values = new float[p.length][];
		for (int k = 0; k < p.length; k++) {
			float[] ma = KlineMath.ma(c, p[k]);
			values[k] = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				values[k][i] = KlineMath.percent(c[i] - ma[i], ma[i]);
			}
		}
	}

	/** Value of line k: the k-th period at pos, 0 outside the data. */
	public float getValue(int line, int pos) {
		return line >= 0 && line < values.length ? KlineMath.at(values[line], pos) : 0f;
	}
}
