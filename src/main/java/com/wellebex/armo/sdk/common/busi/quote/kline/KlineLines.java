package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.List;

/**
 * A K-line indicator whose lines are all computed by setData; each class names its lines.
 */
public abstract class KlineLines {

	protected float[][] values = new float[0][];

	/** The lines over the candles of list. */
	protected abstract float[][] lines(List<StockCompDayDataEx> list);

	public void setData(List<StockCompDayDataEx> list) {
		// A null list keeps the lines of the last call rather than clearing them.
		if (list == null) {
			return;
		}
		values = lines(list);
	}

	/** Value of the line at pos, 0 outside the data. */
	public float getValue(int line, int pos) {
		// An unknown line index gives 0, the same as a position outside the data.
		return line >= 0 && line < values.length ? KlineMath.at(values[line], pos) : 0f;
	}
}
