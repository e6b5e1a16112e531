package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-SAR抛物线: stop and reverse with acceleration step/100, rising to max/100, starting from the N-day extreme.
 */
public class Kline_SAR extends KlineLines {

	private static int[] periods = { 4, 2, 20 };

	public Kline_SAR(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets the parameters of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	/** The lines: line 0 SAR. */
	@Override
	protected float[][] lines(List<StockCompDayDataEx> list) {
		int[] p = periods;
		float[] c = KlineMath.close(list);
		float[] h = KlineMath.high(list);
		float[] l = KlineMath.low(list);
		// Both are hundredths: the defaults 2 and 20 give a step of 0.02 and a cap of 0.2.
		float step = (p.length > 1 ? p[1] : 2) / 100f;
		float maxAf = (p.length > 2 ? p[2] : 20) / 100f;
		float[] sar = new float[c.length];
		if (c.length > 0) {
			// The first two closes set the starting direction; a single bar counts as rising.
			boolean up = c.length < 2 || c[1] >= c[0];
			float af = step;
			float ep = up ? h[0] : l[0];
			sar[0] = up ? KlineMath.llv(l, p[0])[0] : KlineMath.hhv(h, p[0])[0];
			for (int i = 1; i < c.length; i++) {
				// E.g. previous SAR 10, extreme 12, af 0.02: SAR = 10 + 0.02 * 2 = 10.04.
				float s = sar[i - 1] + af * (ep - sar[i - 1]);
				// Price crossing the SAR reverses the trend: SAR jumps to the old extreme and af
				// restarts at step.
				if (up && l[i] < s || !up && h[i] > s) {
					up = !up;
					s = ep;
					af = step;
					ep = up ? h[i] : l[i];
				} else if (up && h[i] > ep || !up && l[i] < ep) {
					ep = up ? h[i] : l[i];
					// Each new extreme adds step to af, up to maxAf: 0.02, 0.04, and so on to 0.2.
					af = Math.min(af + step, maxAf);
				}
				sar[i] = s;
			}
		}
		return new float[][] { sar };
	}
}
