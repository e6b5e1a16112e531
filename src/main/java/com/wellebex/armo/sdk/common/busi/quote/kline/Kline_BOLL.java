package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-BOLL布林线: MID = MA(C,N), UPPER/LOWER = MID +/- K * STD(C,N).
 */
public class Kline_BOLL extends KlineLines {

	/**
	 * Two values, not two periods: the window N and the band width K.
	 */
	private static int[] periods = { 20, 2 };

	public Kline_BOLL(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 MID, 1 UPPER, 2 LOWER. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		int n = p[0];
		// With one value given, the width falls back to 2; MID 10 and STD 0.5 then give UPPER 11
		// and LOWER 9.
		int width = p.length > 1 ? p[1] : 2;
		float[] mid = KlineMath.ma(c, n);
		float[] sd = KlineMath.std(c, n);
		float[] up = new float[c.length];
		float[] low = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			up[i] = mid[i] + width * sd[i];
			low[i] = mid[i] - width * sd[i];
		}
		return new float[][] { mid, up, low };
	}
}
