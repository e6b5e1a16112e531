package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A K-line indicator with one line per period: setData computes the lines of periods(), any other
 * period's when first asked for.
 */
public abstract class KlinePeriodLines {

	private List<StockCompDayDataEx> dataList;
	private final Map<Integer, float[]> values = new HashMap<Integer, float[]>();

	/** The periods setData computes. */
	protected abstract int[] periods();

	/** The line of period n over the candles of list. */
	protected abstract float[] compute(List<StockCompDayDataEx> list, int n);

	public void setData(List<StockCompDayDataEx> list) {
		// A null list keeps the earlier data and cached lines.
		if (list == null) {
			return;
		}
		dataList = list;
		// Cleared first so that lines computed from the previous list are dropped and any other
		// period is computed again from the new list.
		values.clear();
		for (int p : periods()) {
			series(p);
		}
	}

	/** The series of one period, computed when first asked for. */
	private float[] series(int n) {
		float[] r = values.get(n);
		// Periods of 0 or less, and calls before any setData, give null, which at, max and min
		// turn into 0.
		if (r == null && dataList != null && n > 0) {
			r = compute(dataList, n);
			// Cached until the next setData, so compute runs once per period and list.
			values.put(n, r);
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
