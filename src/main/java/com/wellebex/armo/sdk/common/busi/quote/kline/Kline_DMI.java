package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-DMI趋向指标: +DI, -DI over N days, ADX = MA(DX,M), ADXR = (ADX + ADX M days ago) / 2.
 */
public class Kline_DMI extends KlineLines {

	private static int[] periods = { 14, 6 };

	public Kline_DMI(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 +DI, 1 -DI, 2 ADX, 3 ADXR. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] h = KlineMath.high(list);
		float[] l = KlineMath.low(list);
		int n = p[0];
		int m = p.length > 1 ? p[1] : 6;
		float[] tr = new float[c.length];
		float[] pdm = new float[c.length];
		float[] mdm = new float[c.length];
		// Index 0 has no previous candle, so TR, +DM and -DM stay 0 there.
		for (int i = 1; i < c.length; i++) {
			tr[i] = Math.max(h[i] - l[i], Math.max(Math.abs(h[i] - c[i - 1]), Math.abs(l[i] - c[i - 1])));
			float hd = h[i] - h[i - 1];
			float ld = l[i - 1] - l[i];
			// Only the larger move counts; on a tie, or when neither is positive, both stay 0.
			pdm[i] = hd > 0 && hd > ld ? hd : 0;
			mdm[i] = ld > 0 && ld > hd ? ld : 0;
		}
		float[] trs = KlineMath.ma(tr, n);
		// Both sums are averaged over the same count, so the ratio of their MAs equals the ratio
		// of their sums.
		float[] pdi = KlineMath.ma(pdm, n);
		float[] mdi = KlineMath.ma(mdm, n);
		float[] dx = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			pdi[i] = KlineMath.percent(pdi[i], trs[i]);
			mdi[i] = KlineMath.percent(mdi[i], trs[i]);
			// DX is 0 when both DI are 0.
			dx[i] = KlineMath.percent(Math.abs(mdi[i] - pdi[i]), mdi[i] + pdi[i]);
		}
		float[] adx = KlineMath.ma(dx, m);
		float[] adxr = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			// The ADX M candles back is clamped to index 0, so the first M values pair with
			// adx[0].
			adxr[i] = (adx[i] + adx[Math.max(0, i - m)]) / 2;
		}
		return new float[][] { pdi, mdi, adx, adxr };
	}
}
