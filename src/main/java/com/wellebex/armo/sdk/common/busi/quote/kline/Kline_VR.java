package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-VR成交量变异率: (up volume + half flat volume) / (down volume + half flat volume) * 100 over N days, and its M-day average.
 */
public class Kline_VR extends KlineLines {

	private static int[] periods = { 26, 6 };

	public Kline_VR(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 VR, 1 its average. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] v = KlineMath.volume(list);
		float[] vr = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			float up = 0, down = 0, flat = 0;
			// Up to N day-to-day comparisons; day 0 has no previous close and is skipped.
			for (int j = Math.max(1, i - p[0] + 1); j <= i; j++) {
				if (c[j] > c[j - 1]) {
					up += v[j];
				} else if (c[j] < c[j - 1]) {
					down += v[j];
				} else {
					// Unchanged days count half on each side.
					flat += v[j];
				}
			}
			// E.g. up 300, down 100, flat 200: (300 + 100) / (100 + 100) * 100 = 200.
			vr[i] = KlineMath.percent(up + flat / 2, down + flat / 2);
		}
		return new float[][] { vr, KlineMath.ma(vr, p.length > 1 ? p[1] : 6) };
	}
}
