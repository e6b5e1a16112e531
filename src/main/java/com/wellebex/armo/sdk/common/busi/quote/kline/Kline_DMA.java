package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-DMA平行线差: DDD = MA(C,N1) - MA(C,N2), AMA = MA(DDD,M); values are in price units (stored price / price scale).
 */
public class Kline_DMA extends KlineLines {

	/**
	 * N1, N2 and M; any missing one falls back to 50 or 10 below.
	 */
	private static int[] periods = { 10, 50, 10 };

	private float priceScale = 1;

	/**
	 * The lines are computed here with scale 1, so a later setPriceScale takes effect only after
	 * another setData.
	 */
	public Kline_DMA(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 DDD, 1 AMA. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] s = KlineMath.ma(c, p[0]);
		float[] l = KlineMath.ma(c, p.length > 1 ? p[1] : 50);
		float[] ddd = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			// With prices stored times 100 and a scale of 100, a difference of 250 becomes 2.5.
			ddd[i] = (s[i] - l[i]) / priceScale;
		}
		return new float[][] { ddd, KlineMath.ma(ddd, p.length > 2 ? p[2] : 10) };
	}

	/** Scale of the stored prices; applies from the next setData. */
	public void setPriceScale(float priceScale) {
		// Zero and negative scales are ignored and the old one kept, so the division above always
		// has a positive divisor.
		if (priceScale > 0) {
			this.priceScale = priceScale;
		}
	}
}
