package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-ATR真实波幅: TR = max(H - L, |H - previous C|, |L - previous C|), ATR = MA(TR,N).
 */
public class Kline_ATR extends KlineLines {

	/**
	 * Static and shared by every instance; setPeriods replaces it for all of them.
	 */
	private static int[] periods = { 14 };

	public Kline_ATR(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 TR, 1 ATR. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		// Read once, so one computation uses a single array even if setPeriods replaces it
		// meanwhile.
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] h = KlineMath.high(list);
		float[] l = KlineMath.low(list);
		float[] tr = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			// The first candle has no previous close, so its TR is high minus low alone.
			tr[i] = i == 0 ? h[i] - l[i]
					: Math.max(h[i] - l[i], Math.max(Math.abs(h[i] - c[i - 1]), Math.abs(l[i] - c[i - 1])));
		}
		return new float[][] { tr, KlineMath.ma(tr, p[0]) };
	}
}
