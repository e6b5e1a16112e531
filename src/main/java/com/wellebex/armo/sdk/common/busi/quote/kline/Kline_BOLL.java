package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-BOLL布林线: MID = MA(C,N), UPPER/LOWER = MID +/- K * STD(C,N).
 */
public class Kline_BOLL {

	private static int[] periods = { 20, 2 };

	private float[][] values = new float[0][];

	public Kline_BOLL(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	public void setData(List<StockCompDayDataEx> list) {
		if (list == null) {
			return;
		}
		int[] p = periods;
		float[] c = KlineMath.close(list);
		int n = p[0];
		int width = p.length > 1 ? p[1] : 2;
		float[] mid = KlineMath.ma(c, n);
		float[] sd = KlineMath.std(c, n);
		float[] up = new float[c.length];
		float[] low = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			up[i] = mid[i] + width * sd[i];
			low[i] = mid[i] - width * sd[i];
		}
		values = new float[][] { mid, up, low };
	}

	/** Value of line 0 MID, 1 UPPER, 2 LOWER at pos, 0 outside the data. */
	public float getValue(int line, int pos) {
		return line >= 0 && line < values.length ? KlineMath.at(values[line], pos) : 0f;
	}
}
