package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-BBI多空指数: the mean of MA(C,N) for the four periods.
 */
public class Kline_BBI extends KlineLines {

	private static int[] periods = { 3, 6, 12, 24 };

	public Kline_BBI(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 BBI. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] bbi = new float[c.length];
		// Any number of periods is accepted, and the line is the mean of all of them.
		for (int k = 0; k < p.length; k++) {
			float[] ma = KlineMath.ma(c, p[k]);
			for (int i = 0; i < c.length; i++) {
				// Each MA adds its share; with the four defaults each contributes a quarter.
				bbi[i] += ma[i] / p.length;
			}
		}
		return new float[][] { bbi };
	}
}
