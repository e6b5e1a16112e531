package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-PSY心理线: the share of rising days among the last N, * 100, and its M-day average.
 */
public class Kline_PSY {

	private static int[] periods = { 12, 6 };

	private List<StockCompDayDataEx> dataList;
	private float[] psy = new float[0];
	private float[] psyMa = new float[0];

	public Kline_PSY(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets N and M of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	public void setData(List<StockCompDayDataEx> list) {
		if (list == null) {
			return;
		}
		// Kept so getPsyAt can recompute the series for another N.
		dataList = list;
		psy = compute(periods[0]);
		psyMa = KlineMath.ma(psy, periods.length > 1 ? periods[1] : 6);
	}

	private float[] compute(int n) {
		if (dataList == null) {
			return new float[0];
		}
		float[] c = KlineMath.close(dataList);
		float[] r = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			int rising = 0;
			// Starts at 1 because day 0 has no previous close; the window holds up to n day-to-day
			// comparisons.
			for (int j = Math.max(1, i - n + 1); j <= i; j++) {
				if (c[j] > c[j - 1]) {
					rising++;
				}
			}
			// Divides by n even before n days exist: with n = 12 and 2 rises, PSY = 16.67.
			r[i] = rising * 100f / n;
		}
		return r;
	}

	public float getPsy(int pos) {
		return KlineMath.at(psy, pos);
	}

	public float getPsyMa(int pos) {
		return KlineMath.at(psyMa, pos);
	}

	/** PSY with N = days at pos. */
	public float getPsyAt(int days, int pos) {
		// Only the configured N is cached; any other days value recomputes the whole series on
		// every call.
		return days == periods[0] ? getPsy(pos) : KlineMath.at(compute(days), pos);
	}

	/** Average of PSY with N = days at pos. */
	public float getPsyMaAt(int days, int pos) {
		// The average uses the configured M whatever days is.
		return days == periods[0] ? getPsyMa(pos)
				: KlineMath.at(KlineMath.ma(compute(days), periods.length > 1 ? periods[1] : 6), pos);
	}
}
