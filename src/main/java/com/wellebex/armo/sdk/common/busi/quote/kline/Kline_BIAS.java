package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-BIAS乖离率: (C - MA(C,N)) / MA(C,N) * 100 for each period N.
 */
public class Kline_BIAS extends KlineLines {

	private static int[] periods = { 6, 12, 24 };

	public Kline_BIAS(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line k the k-th period. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[][] r = new float[p.length][];
		// One line per period, so the number of lines follows the length of the array last set.
		for (int k = 0; k < p.length; k++) {
			float[] ma = KlineMath.ma(c, p[k]);
			r[k] = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				// Where the MA is 0 the bias is 0, not infinite.
				r[k][i] = KlineMath.percent(c[i] - ma[i], ma[i]);
			}
		}
		return r;
	}
}
