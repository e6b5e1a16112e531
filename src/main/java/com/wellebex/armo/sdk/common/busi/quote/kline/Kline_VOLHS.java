package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-成交量: the volume and its moving averages for each period.
 */
public class Kline_VOLHS {

	private static int[] periods = { 5, 10 };

	private float[][] values = new float[0][];

	public Kline_VOLHS(List<StockCompDayDataEx> list) {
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
		float[] v = KlineMath.volume(list);
		values = new float[p.length + 1][];
		values[0] = v;
		for (int k = 0; k < p.length; k++) {
			values[k + 1] = KlineMath.ma(v, p[k]);
		}
	}

	/** Value of line 0 volume, k+1 the k-th average at pos, 0 outside the data. */
	public float getValue(int line, int pos) {
		return line >= 0 && line < values.length ? KlineMath.at(values[line], pos) : 0f;
	}
}
