package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * K线-MACD: DIF = EMA(C,SHORT) - EMA(C,LONG), DEA = EMA(DIF,MID), MACD = 2 * (DIF - DEA),
 * on the stored prices (the packet divides by its price scale).
 */
public class Kline_MACD {

	/**
	 * Shared by every instance; index 0 (SHORT) is always read.
	 */
	private static int[] periods = { 12, 26, 9 };

	private float[] dif = new float[0];
	private float[] dea = new float[0];
	private float[] bar = new float[0];
	private float priceScale = 1;

	public Kline_MACD(List<StockCompDayDataEx> list) {
		setData(list);
	}

	/** Sets SHORT, LONG, MID of every instance; they apply from the next setData. */
	public static void setPeriods(int[] newPeriods) {
		periods = KlineMath.periods(newPeriods, periods);
	}

	public void setData(List<StockCompDayDataEx> list) {
		// A null list keeps the previous values.
		if (list == null) {
			return;
		}
		float[] c = KlineMath.close(list);
		float[] s = KlineMath.ema(c, periods[0]);
		// LONG falls back to 26 and MID to 9 when periods is shorter.
		float[] l = KlineMath.ema(c, periods.length > 1 ? periods[1] : 26);
		dif = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			dif[i] = s[i] - l[i];
		}
		dea = KlineMath.ema(dif, periods.length > 2 ? periods[2] : 9);
		bar = new float[c.length];
		for (int i = 0; i < c.length; i++) {
			// E.g. DIF 0.5 and DEA 0.3 give a bar of 2 * 0.2 = 0.4.
			bar[i] = 2 * (dif[i] - dea[i]);
		}
	}

	/** Scale of the stored prices, kept for the packet that reads the values. */
	public void setPriceScale(float priceScale) {
		// Only stored; setData does not use it, so the values stay in stored-price units.
		this.priceScale = priceScale;
	}

	public float getPriceScale() {
		return priceScale;
	}

	public float getDif(int pos) {
		return KlineMath.at(dif, pos);
	}

	public float getDea(int pos) {
		return KlineMath.at(dea, pos);
	}

	public float getMacd(int pos) {
		return KlineMath.at(bar, pos);
	}

	/** MACD bar at pos; requestBar is the drawing column and does not change the value. */
	public float getBarAt(int requestBar, int pos) {
		return getMacd(pos);
	}

	/** DIF at pos; requestBar is the drawing column and does not change the value. */
	public float getDifAt(int requestBar, int pos) {
		return getDif(pos);
	}
}
