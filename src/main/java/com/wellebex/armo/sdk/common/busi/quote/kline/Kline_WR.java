package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-WR威廉指标: (HHV(H,N) - C) / (HHV(H,N) - LLV(L,N)) * 100.
 */
public class Kline_WR extends KlinePeriodLines {

	private static int[] periods = { 10, 6 };

	public Kline_WR(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the periods of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	@Override
	protected int[] periods() {
		return periods;
	}

	@Override
	protected float[] compute(List<StockCompDayDataEx> dataList, int n) {
		float[] c = KlineMath.close(dataList);
		// Both extremes span the same n days as the requested line.
		float[] h = KlineMath.hhv(KlineMath.high(dataList), n);
		float[] l = KlineMath.llv(KlineMath.low(dataList), n);
		float[] r = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			// 0 at the N-day high and 100 at the low: H 20, L 10, C 18 gives (20 - 18) / 10 * 100
			// = 20.
			r[i] = KlineMath.percent(h[i] - c[i], h[i] - l[i]);
		}
		return r;
	}
}
