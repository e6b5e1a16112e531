package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K线-WR威廉指标: (HHV(H,N) - C) / (HHV(H,N) - LLV(L,N)) * 100.
 */
public class Kline_WR {

	private static int[] periods = { 10, 6 };

	private List<StockCompDayDataEx> dataList;
	private final Map<Integer, float[]> values = new HashMap<Integer, float[]>();

	public Kline_WR(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the periods of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	public void setData(List<StockCompDayDataEx> list) {
		if (list == null) {
			return;
		}
		dataList = list;
		values.clear();
		for (int p : periods) {
			series(p);
		}
	}

	/** The series of one period, computed when first asked for. */
	private float[] series(int n) {
		float[] r = values.get(n);
		if (r == null && dataList != null && n > 0) {
			r = compute(n);
			values.put(n, r);
		}
		return r;
	}

	private float[] compute(int n) {
		float[] c = KlineMath.close(dataList);
		float[] h = KlineMath.hhv(KlineMath.high(dataList), n);
		float[] l = KlineMath.llv(KlineMath.low(dataList), n);
		float[] r = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			r[i] = KlineMath.percent(h[i] - c[i], h[i] - l[i]);
		}
		return r;
	}

	/** Value for the period at pos. */
	public float getValue(int period, int pos) {
		return KlineMath.at(series(period), pos);
	}

	/** Largest value for the period over [start, end]. */
	public float getMaxValue(int period, int start, int end) {
		return KlineMath.max(series(period), start, end);
	}

	/** Smallest value for the period over [start, end]. */
	public float getMinValue(int period, int start, int end) {
		return KlineMath.min(series(period), start, end);
	}
}
