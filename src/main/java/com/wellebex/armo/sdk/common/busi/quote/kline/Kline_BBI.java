package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-BBI多空指数: the mean of MA(C,N) for the four periods.
 */
public class Kline_BBI {

	private static int[] periods = { 3, 6, 12, 24 };

	private float[][] values = new float[0][];

	public Kline_BBI(List<StockCompDayDataEx> list) {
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
		float[] bbi = new float[c.length];
		for (int k = 0; k < p.length; k++) {
			float[] ma = KlineMath.ma(c, p[k]);
			for (int i = 0; i < c.length; i++) {
				bbi[i] += ma[i] / p.length;
			}
		}
		values = new float[][] { bbi };
	}

	/** Value of line 0 BBI at pos, 0 outside the data. */
	public float getValue(int line, int pos) {
		return line >= 0 && line < values.length ? KlineMath.at(values[line], pos) : 0f;
	}
}
