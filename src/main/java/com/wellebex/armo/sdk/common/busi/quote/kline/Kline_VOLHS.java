package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-成交量: the volume and its moving averages for each period.
 */
public class Kline_VOLHS extends KlineLines {

	private static int[] periods = { 5, 10 };

	public Kline_VOLHS(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 volume, k+1 the k-th average. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] v = KlineMath.volume(list);
		float[][] r = new float[p.length + 1][];
		r[0] = v;
		for (int k = 0; k < p.length; k++) {
			r[k + 1] = KlineMath.ma(v, p[k]);
		}
		return r;
	}

	/** The first average line (5 periods by default) at pos. */
	public float getMa5(int pos) {
		return getValue(1, pos);
	}

	/** The second average line (10 periods by default) at pos. */
	public float getMa10(int pos) {
		return getValue(2, pos);
	}

	/** Largest first-average value over [start..end]. */
	public float getRangeMax(int start, int end) {
		// 0 when there is no average line, that is when periods is empty.
		return values.length > 1 ? KlineMath.max(values[1], start, end) : 0f;
	}

	public float getRangeMin(int start, int end) {
		return values.length > 1 ? KlineMath.min(values[1], start, end) : 0f;
	}

	/** Largest second-average value over [start..end]. */
	public float getSecondRangeMax(int start, int end) {
		// 0 when fewer than two periods are configured.
		return values.length > 2 ? KlineMath.max(values[2], start, end) : 0f;
	}

	public float getSecondRangeMin(int start, int end) {
		return values.length > 2 ? KlineMath.min(values[2], start, end) : 0f;
	}
}
