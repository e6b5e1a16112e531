package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-RSI相对强弱: SMA(MAX(C - previous C, 0), N, 1) / SMA(|C - previous C|, N, 1) * 100.
 */
public class Kline_RSI extends KlinePeriodLines {

	private static int[] periods = { 6, 12, 24 };

	public Kline_RSI(List<StockCompDayDataEx> list) {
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
		float[] up = new float[c.length];
		float[] all = new float[c.length];
		// Index 0 keeps 0 in both arrays since the first bar has no previous close.
		for (int i = 1; i < c.length; i++) {
			up[i] = Math.max(c[i] - c[i - 1], 0);
			all[i] = Math.abs(c[i] - c[i - 1]);
		}
		// u smooths only the rises and a the size of every move, each with weight 1 over n.
		float[] u = KlineMath.sma(up, n, 1);
		float[] a = KlineMath.sma(all, n, 1);
		float[] r = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			r[i] = KlineMath.percent(u[i], a[i]);
		}
		return r;
	}
}
