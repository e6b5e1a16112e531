/*
 * Computes Williams %R for each K-line item and for every period in the static periods array, with
 * one value list per period in the same order. calculate runs from the constructor and setItems
 * and records the array it used in usedPeriods. getValues can then find a list by period value
 * even after setPeriods replaces the static array.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线视图威廉指标WR
 */
public class Kline_53WR {
	private static int[] periods = new int[] { 14, 28 };// 周期参数

	private List<StockKline.Item> items = null;

	/** 威廉值(包含范围内所有周期的指标值) */
	private List<List<Double>> wrValues;

	/** 计算wrValues时所用的周期数组 */
	private int[] usedPeriods = periods;

	public Kline_53WR(List<StockKline.Item> items) {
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
		// Fewer than two periods is rejected; a longer array yields one list per entry at the next
		// calculation.
		if (periods == null || periods.length < 2) {
			return;
		}
		if (Arrays.equals(periods, Kline_53WR.periods)) {
			return;
		}
		Kline_53WR.periods = periods;
	}

	/**
	 * 获取指定周期，指定条目的指标值
	 * 
	 * @param period
	 *            周期值
	 * @param index
	 *            条目index
	 * @return 指标值
	 */
	public double getValue(int period, int index) {
		List<Double> values = getValues(period);
		if (values == null) {
			return 0.0;
		}
		if (index >= 0 && index < values.size()) {
			return values.get(index);
		}
		return 0.0;
	}

	/**
	 * 获取指标指定周期的值数组
	 * 
	 * @param period
	 *            周期
	 * @return 指标值数组
	 */
	public List<Double> getValues(int period) {
		if (wrValues == null || wrValues.isEmpty()) {
			return null;
		}
		// A duplicate period resolves to its first list; an unknown period gives null.
		for (int index = 0; index < usedPeriods.length; index++) {
			if (period == usedPeriods[index]) {
				return wrValues.get(index);
			}
		}
		return null;
	}

	/**
	 * 获取指标范围内的最小值
	 * 
	 * @param period
	 *            周期
	 * @param index_1
	 *            条目起点
	 * @param index_2
	 *            条目终点
	 * @return 最小值
	 */
	public double getMinInRange(int period, int index_1, int index_2) {
		if (wrValues != null && wrValues.size() > 0) {
			return QuoteTool.getMin(getValues(period), index_1, index_2).floatValue();
		}
		return 0.0;
	}

	/**
	 * 获取指标范围内的最大值
	 * 
	 * @param period
	 *            周期
	 * @param index_1
	 *            条目起点
	 * @param index_2
	 *            条目终点
	 * @return 最大值
	 */
	public double getMaxInRange(int period, int index_1, int index_2) {
		if (wrValues != null && wrValues.size() > 0) {
			return QuoteTool.getMax(getValues(period), index_1, index_2).floatValue();
		}
		// With no values the maximum falls back to 100, while getMinInRange falls back to 0.
		return 100.0;
	}

	/**
	 * 计算指标值
	 */
	private void calculate() {
		// The list is cleared before the null check, so null items leave it empty and getValues
		// returns null.
		if (wrValues == null) {
			wrValues = new ArrayList<List<Double>>();
		} else {
			wrValues.clear();
		}

		if (items == null) {
			return;
		}
		usedPeriods = periods;
		int len = usedPeriods.length;
		for (int i = 0; i < len; i++) {
			wrValues.add(new ArrayList<Double>());
		}

		int size = items.size();
		List<Double> highs = new ArrayList<Double>();
		List<Double> lows = new ArrayList<Double>();

		// highs and lows grow by one item per pass, so each window from start to i only covers
		// items already read.
		for (int i = 0; i < size; i++) {
			highs.add(items.get(i).getHigh());
			lows.add(items.get(i).getLow());
			for (int j = 0; j < len; j++) {
				int start = i - usedPeriods[j] + 1;

				float high = QuoteTool.getMax(highs, start, i).floatValue();
				float low = QuoteTool.getMin(lows, start, i).floatValue();
				// A window whose high does not exceed its low gets a spread of 1. With high = low
				// = close = 10 this gives -(11-10)*100/1 = -100.
				if (high <= low) {
					high = low + 1;
				}
				List<Double> value_i = wrValues.get(j);
				float dist = (high - low);
				if (dist == 0) {
					value_i.add((double) 0);
				} else {
					// WR = -(high - close) * 100 / (high - low); for example, high 20, low 10 and
					// close 12 give -80, so a close at the low gives -100 and one at the high
					// gives 0.
					value_i.add(-((high - items.get(i).getClose())
							* 100D / dist));
				}
			}
		}
	}
}
