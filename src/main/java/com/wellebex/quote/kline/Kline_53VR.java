/*
 * Computes the VR indicator for each K-line item from traded amounts, split by whether each item
 * closed above, below or level with the previous one. The constructor and setItems both run
 * calculate, which rebuilds vrValues from the first entry of the static periods array. The getters
 * only read that list, and range lookups go to QuoteTool.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线视图量比指标VR
 */
public class Kline_53VR {
	private final int defaultPeriod = 26;// 默认周期
	private int period = defaultPeriod;
	/**
	 * calculate reads only periods[0]. The array is shared by all instances and is kept by
	 * reference in setPeriods.
	 */
	public static int[] periods = new int[] { 26 };// 周期参数，默认周期为26

	private List<StockKline.Item> items = null;

	/** 周期的指标值 */
	private List<Double> vrValues;

	public Kline_53VR(List<StockKline.Item> items) {
		this.items = items;
		calculate();
	}

	public void setItems(List<StockKline.Item> items) {
		this.items = items;
		calculate();
	}

	/**
	 * 设置周期(天数)数组<br>
	 * 设置参数后需要重新调用计算函数
	 * 
	 * @param periods
	 *            周期数组
	 */
	public static void setPeriods(int[] periods) {
		if (periods == null || periods.length < 1) {
			return;
		}
		if (Arrays.equals(periods, Kline_53VR.periods)) {
			return;
		}
		Kline_53VR.periods = periods;
	}

	/**
	 * 获取指定条目的指标值
	 * 
	 * @param index
	 *            条目index
	 * @return 指标值
	 */
	public double getValue(int index) {
		// -Float.MAX_VALUE marks both a missing list and an out-of-range index.
		if (vrValues == null) {
			return -Float.MAX_VALUE;
		}
		if (index >= 0 && index < vrValues.size()) {
			return vrValues.get(index);
		}
		return -Float.MAX_VALUE;
	}

	/**
	 * 获取指标最大值
	 * 
	 * @return 最大值
	 */
	public double getMax() {
		if (items == null || items.size() == 0) {
			return 0.0;
		}
		return getMaxInRange(0, items.size() - 1);
	}

	/**
	 * 获取条目范围内指标最大值
	 * 
	 * @param index_1
	 *            条目起点
	 * @param index_2
	 *            条目终点
	 * @return 指标最大值
	 */
	public double getMaxInRange(int index_1, int index_2) {
		if (vrValues != null && vrValues.size() > 0) {
			// The result is narrowed to float precision before being returned as a double.
			return QuoteTool.getMax(vrValues, index_1, index_2).floatValue();
		}
		return 0.0;
	}

	/**
	 * 获取指标最小值
	 * 
	 * @return 最小值
	 */
	public double getMin() {
		if (items == null || items.size() == 0) {
			return 0.0;
		}
		return getMinInRange(0, items.size() - 1);
	}

	/**
	 * 获取条目范围内指标最小值
	 * 
	 * @param index_1
	 *            条目起点
	 * @param index_2
	 *            条目终点
	 * @return 指标最小值
	 */
	public double getMinInRange(int index_1, int index_2) {
		if (vrValues != null && vrValues.size() > 0) {
			return QuoteTool.getMin(vrValues, index_1, index_2).floatValue();
		}
		return 0.0;
	}

	/**
	 * 计算指标值
	 */
	private void calculate() {
		// With null items the method returns before the clear, so values from an earlier
		// calculation stay.
		if (items == null) {
			return;
		}

		int itemCount = items.size();
		if (vrValues == null) {
			vrValues = new ArrayList<Double>(itemCount);
		}
		vrValues.clear();

		int index = 0;
		double value1, value2, value3;
		int n = 0;
		value1 = 0;
		value2 = 0;
		n = 0;
		// Item 0 has no previous close to compare with and gets 0.
		vrValues.add(index, 0D);
		if (items.size() > 0) {
			value3 = items.get(0).getAmount();
		} else {
			value3 = 0;
		}
		period = periods[0];
		index = 1;
		for (int i = 1; i < itemCount; i++) {
			// From i == period on, each pair n, n+1 for n from i-period to i-1 adds the amount of
			// item n+1 to the rising (value1), falling (value2) or level (value3) sum. That counts
			// exactly period changes ending at item i.
			if (i > (period - 1)) {
				n = i - period;
				while (n < i) {
					int t = n + 1;
					if (items.get(t).getClose() > items.get(n).getClose()) {
						value1 += items.get(t).getAmount();
					} else if (items.get(t).getClose() < items.get(n).getClose()) {
						value2 += items.get(t).getAmount();
					} else {
						value3 += items.get(t).getAmount();
					}
					n++;
				}
			}

			if (i > (period - 1)) {
				// VR = (rising + level/2) / (falling + level/2) * 100; for example, 300, 100 and
				// 200 give 400/200*100 = 200. A denominator of zero or less stores 0 instead of
				// dividing.
				if (value2 + value3 / 2 > 0) {
					vrValues.add(index,
							(value1 + value3 / 2) / (value2 + value3 / 2) * 100);
				} else {
					vrValues.add(index, (double) 0);
				}
			} else if (i <= (period - 1)) {
				// Before a full window exists, every item from 0 to i is used.
				double Values1 = 0, Values2 = 0, Values3 = 0;
				for (int j = 0; j < i + 1; j++) {
					if (j > 0) {
						if (items.get(j).getClose() > items.get(j - 1)
								.getClose()) {
							Values1 += items.get(j).getAmount();
						} else if (items.get(j).getClose() < items.get(j - 1)
								.getClose()) {
							Values2 += items.get(j).getAmount();
						} else {
							Values3 += items.get(j).getAmount();
						}
					}
				}
				double dist1 = Values1;
				double dist2 = Values2;
				double dist3 = Values3;
				if (dist2 + dist3 / 2D > 0) {
					double result = (dist1 + dist3 / 2D) / (dist2 + dist3 / 2D)
							* 100;
					vrValues.add(index, result);
				} else {
					vrValues.add(index, (double) 0);
				}

			}
			// Sums are reset because each item's window is summed again from scratch.
			value1 = 0;
			value2 = 0;
			value3 = 0;
			index++;
		}
	}
}
