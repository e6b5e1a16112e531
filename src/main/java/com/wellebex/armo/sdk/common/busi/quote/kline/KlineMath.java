package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Series arithmetic the K-line indicators share. A series has one value per candle; where a
 * window reaches before the first candle it uses the candles there are.
 */
final class KlineMath {

	private KlineMath() {
	}

	static float[] close(List<StockCompDayDataEx> data) {
		float[] v = new float[data.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = data.get(i).getClose();
		}
		return v;
	}

	static float[] high(List<StockCompDayDataEx> data) {
		float[] v = new float[data.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = data.get(i).getHigh();
		}
		return v;
	}

	static float[] low(List<StockCompDayDataEx> data) {
		float[] v = new float[data.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = data.get(i).getLow();
		}
		return v;
	}

	static float[] volume(List<StockCompDayDataEx> data) {
		float[] v = new float[data.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = data.get(i).getVolume();
		}
		return v;
	}

	/** Simple moving average over n values. */
	static float[] ma(float[] x, int n) {
		// The window sum is kept in a double; before n values exist it divides by the count so
		// far, so n = 5 at i = 1 gives (x0 + x1) / 2.
		float[] r = new float[x.length];
		double sum = 0;
		for (int i = 0; i < x.length; i++) {
			sum += x[i];
			if (i >= n) {
				sum -= x[i - n];
			}
			r[i] = (float) (sum / Math.min(i + 1, n));
		}
		return r;
	}

	/** Exponential moving average, weight 2/(n+1). */
	static float[] ema(float[] x, int n) {
		float[] r = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			// Seeded with the first value; for n = 3 each step is (2x + 2 * previous) / 4, half
			// weight each.
			r[i] = i == 0 ? x[0] : (2 * x[i] + (n - 1) * r[i - 1]) / (n + 1);
		}
		return r;
	}

	/** Smoothed average SMA(x, n, m): (m * x + (n - m) * previous) / n. */
	static float[] sma(float[] x, int n, int m) {
		float[] r = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			// Seeded with the first value; for n = 3, m = 1 each step is (x + 2 * previous) / 3.
			r[i] = i == 0 ? x[0] : (m * x[i] + (n - m) * r[i - 1]) / n;
		}
		return r;
	}

	/** Highest of the last n values. */
	static float[] hhv(float[] x, int n) {
		float[] r = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			float v = x[i];
			// v starts at x[i], so the loop covers only the up to n - 1 earlier values, clipped at
			// index 0.
			for (int j = Math.max(0, i - n + 1); j < i; j++) {
				v = Math.max(v, x[j]);
			}
			r[i] = v;
		}
		return r;
	}

	/** Lowest of the last n values. */
	static float[] llv(float[] x, int n) {
		float[] r = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			float v = x[i];
			for (int j = Math.max(0, i - n + 1); j < i; j++) {
				v = Math.min(v, x[j]);
			}
			r[i] = v;
		}
		return r;
	}

	/** Standard deviation of the last n values. */
	static float[] std(float[] x, int n) {
		float[] mean = ma(x, n);
		float[] r = new float[x.length];
		for (int i = 0; i < x.length; i++) {
			int from = Math.max(0, i - n + 1);
			double s = 0;
			for (int j = from; j <= i; j++) {
				// Uses mean[i], the mean of the same window, so window and mean always line up.
				s += (x[j] - mean[i]) * (x[j] - mean[i]);
			}
			// Divides by the window's own count, n or fewer near the start, not by count - 1.
			r[i] = (float) Math.sqrt(s / (i - from + 1));
		}
		return r;
	}

	/** a / b * 100, 0 where b is 0. */
	static float percent(float a, float b) {
		// A zero divisor gives 0 instead of infinity or NaN.
		return b == 0 ? 0 : a / b * 100;
	}

	static List<Float> list(float[] x) {
		List<Float> l = new ArrayList<Float>(x.length);
		for (float v : x) {
			l.add(v);
		}
		return l;
	}

	/** Value at pos, 0 outside the series. */
	static float at(float[] x, int pos) {
		return x != null && pos >= 0 && pos < x.length ? x[pos] : 0f;
	}

	/** Largest value of x[start..end], bounds clamped; 0 for an empty range. */
	static float max(float[] x, int start, int end) {
		// Starts from -MAX_VALUE because Float.MIN_VALUE is the smallest positive float, not the
		// most negative.
		float r = -Float.MAX_VALUE;
		boolean any = false;
		// A null series, or start past end, runs no iterations.
		for (int i = Math.max(0, start); x != null && i <= end && i < x.length; i++) {
			r = Math.max(r, x[i]);
			any = true;
		}
		// any tells an empty range apart, so it returns 0 rather than the seed value.
		return any ? r : 0f;
	}

	/** Smallest value of x[start..end], bounds clamped; 0 for an empty range. */
	static float min(float[] x, int start, int end) {
		float r = Float.MAX_VALUE;
		boolean any = false;
		for (int i = Math.max(0, start); x != null && i <= end && i < x.length; i++) {
			r = Math.min(r, x[i]);
			any = true;
		}
		return any ? r : 0f;
	}

	/** The periods to use: the given ones if there are any, else the defaults. */
	static int[] periods(int[] given, int[] defaults) {
		// null or empty gives the defaults; a non-empty array is kept as given, not copied.
		return given == null || given.length == 0 ? defaults : given;
	}
}
