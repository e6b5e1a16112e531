/*
 * Computes the parabolic SAR series for a list of K-line items and keeps one SarObj per item,
 * holding the stop value and the trend flag. The constructor and setItems both run calculate,
 * which rebuilds the whole list from the static params array. A change made through setParams
 * therefore only shows after the next of those calls. getSarObj, getCount, getMaxSar and getMinSar
 * only read the stored list.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * K线视图抛物线转向指标SAR
 */
public class Kline_53SAR {
	/**
	 * Shared by every instance and read when calculate runs. The two factors are divided by 100,
	 * so the defaults give a 4-item window, a starting factor of 0.02 and a cap of 0.2.
	 */
	public static int[] params = { 4, 2, 20 };// 参数，计算周期（天数），加速因子，和加速因子的最大值

	private List<SarObj> sarObjs = new ArrayList<SarObj>();
	private List<StockKline.Item> items = null;

	public Kline_53SAR(List<StockKline.Item> items) {
		this.items = items;
		calculate();
	}

	public void setItems(List<StockKline.Item> items) {
		this.items = items;
		calculate();
	}

	/**
	 * 获取指标的size
	 * 
	 * @return
	 */
	public int getCount() {
		if (this.sarObjs == null) {
			return 0;
		}
		return this.sarObjs.size();
	}

	/**
	 * 设置参数<br>
	 * 设置参数后需要重新调用计算函数
	 * 
	 * @param params
	 *            参数，计算周期（天数），第一加速因子，和加速因子的最大值(注意，加速因子为百分比,例：4,2,20)
	 */
	public static void setParams(int[] params) {
		if (params == null || params.length < 2) {
			return;
		}
		if (Arrays.equals(params, Kline_53SAR.params)) {
			return;
		}
		// The caller's array is kept by reference, so later edits to it also reach the next
		// calculation.
		Kline_53SAR.params = params;
	}

	/**
	 * 获取SAR指标对象
	 */
	public SarObj getSarObj(int index) {
		if (this.sarObjs == null) {
			return null;
		}
		if (index >= 0 && index < this.sarObjs.size()) {
			return this.sarObjs.get(index);
		}
		return null;
	}

	/**
	 * 获取条目范围内最大SAR值
	 * 
	 * @param orgin
	 *            条目起点
	 * @param last
	 *            条目终点
	 * @return 最大SAR值
	 */
	public double getMaxSar(int orgin, int last) {
		// A negative start, or one past the list, falls back to 0, and an out-of-range end falls
		// back to the last entry. A start equal to the size yields an empty list, so
		// Collections.max throws and the catch returns 0.
		if (orgin < 0 || orgin > sarObjs.size()) {
			orgin = 0;
		}
		if (last < 0 || last >= sarObjs.size()) {
			last = sarObjs.size() - 1;
		}
		float max = 0;
		try {
			List<Float> list = new ArrayList<Float>();
			for (int i = orgin; (i < sarObjs.size() && i <= last); i++) {
				list.add(sarObjs.get(i).getSar());
			}
			max = Collections.max(list);
		} catch (Exception e) {
			max = 0;
		}
		return max;
	}

	/**
	 * 获取条目范围内最小SAR值
	 * 
	 * @param orgin
	 *            条目起点
	 * @param last
	 *            条目终点
	 * @return 最小SAR值
	 */
	public double getMinSar(int orgin, int last) {
		// Same clamping and empty-range result of 0 as getMaxSar; warm-up entries hold 0 and are
		// compared like any other value.
		if (orgin < 0 || orgin > sarObjs.size()) {
			orgin = 0;
		}
		if (last < 0 || last >= sarObjs.size()) {
			last = sarObjs.size() - 1;
		}
		float min = 0;
		try {
			List<Float> list = new ArrayList<Float>();
			for (int i = orgin; (i < sarObjs.size() && i <= last); i++) {
				list.add(sarObjs.get(i).getSar());
			}
			min = Collections.min(list);
		} catch (Exception e) {
			min = 0;
		}
		return min;
	}

	private void calculate() {
		if (sarObjs == null) {
			sarObjs = new ArrayList<SarObj>();
		}
		sarObjs.clear();
		if (items == null) {
			return;
		}
		int itemCount = items.size();
		double sarHigh = 0;// 现实的最高价
		double sarLow = 0;// 现实的最低价
		float s = 0;
		int flag = 0;// 未出现第一个N周期标志位
		int now = itemCount;// 条目总数
		float sar_add = 0;// 加速因子
		int item_index = 0;
		float sar_f = 0;
		float sar_f1 = 0;
		boolean uptrend = false;
		int num = 0;
		int period = params[num];// 计算周期
		int addition = params[num + 1];// 加速因子
		int maxAddition = params[num + 2];// 加速因子的最大值
		float maxVal = 0;
		float minVal = 0;
		sar_add = (float) addition / 100;
		SarObj otemp = new SarObj();
		// Each pass appends exactly one SarObj, so result indexes match item indexes.
		for (int i = 0; i < now; i++) {
			if (i >= (period - 1)) {
				// The trend is chosen once, at item period-1, by comparing its close with the
				// close period-1 items earlier; only a higher current close starts an uptrend.
				if (flag == 0) {
					StockKline.Item idtmp = items.get(i - period + 1);
					StockKline.Item icur = items.get(i);
					if (idtmp.getClose() < icur.getClose()) {
						uptrend = true;
					} else {
						uptrend = false;
					}
					flag = 1;
				}
			}
			int r = i - period;
			// At i == period the first stop is seeded from items 0 to period-1: their lowest low
			// when rising, their highest high when falling.
			if (r == 0) {
				sar_f = -Float.MAX_VALUE;
				sar_f1 = Integer.MAX_VALUE;
				while (r < i) {
					item_index = r;
					StockKline.Item icur = items.get(item_index);
					s = (float) icur.getHigh();
					if (s > sar_f) {
						sar_f = s;
					}
					s = (float) icur.getLow();
					if (s < sar_f1) {
						sar_f1 = s;
					}
					r++;
				}
				sar_f = uptrend ? sar_f1 : sar_f;
			} else if (r < 0) { // 若是参数前向未计算够默认为0
				sar_f = 0;
			} else if (r > 0) {
				StockKline.Item icur = items.get(i);
				StockKline.Item iyestady = items.get(i - 1);

				maxVal = -Float.MAX_VALUE;
				minVal = Float.MAX_VALUE;
				// 取高低极值
				while (r < i) {
					s = (float) items.get(r).getHigh();
					if (maxVal < s) {
						maxVal = s;
					}
					s = (float) items.get(r).getLow();
					if (minVal > s) {
						minVal = s;
					}
					r++;
				}
				// The target extreme comes from items i-period to i-1: their highest high in an
				// uptrend, their lowest low in a downtrend.
				if (uptrend) {
					sar_f1 = maxVal;
				} else {
					sar_f1 = minVal;
				}
				boolean bTure = false;
				sarHigh = icur.getHigh();
				sarLow = icur.getLow();
				// 以前一条目的SAR值为基础推算
				sar_f = sarObjs.get(i - 1).getSar();
				// Moves the previous stop toward the extreme by the factor; for example, a
				// previous stop of 10.00, an extreme of 12.00 and a factor of 0.02 give 10.04.
				sar_f = sar_f + sar_add * (sar_f1 - sar_f);
				// A rising stop that reaches the current low reverses the trend, jumps to the
				// extreme and resets the factor. bTure keeps the next check from reversing
				// straight back on the same item.
				if (uptrend && sar_f >= sarLow) {
					sar_f = sar_f1;
					uptrend = false;
					sar_add = (float) addition / 100;
					bTure = true;
				}

				if (!uptrend && !bTure && sar_f <= sarHigh) {
					sar_f = sar_f1;
					uptrend = true;
					sar_add = (float) addition / 100;
					bTure = true;
				}

				// In a continuing uptrend the factor grows by 0.02 on a higher high than the
				// previous item. Otherwise, including on an item that just reversed, it grows when
				// the low falls below the previous low.
				if (uptrend && !bTure) {
					if (icur.getHigh() > iyestady.getHigh()) {
						sar_add += 0.02;
					}
				} else {
					if (icur.getLow() < iyestady.getLow()) {
						sar_add += 0.02;
					}
				}
				if (sar_add >= (float) maxAddition / 100) {
					sar_add = (float) maxAddition / 100;
				}
			}
			SarObj o = new SarObj();
			o.setSar(sar_f);
			o.setUp(uptrend);
			sarObjs.add(o);
		}
	}

	/**
	 * 抛物线转向指标SAR<br>
	 * sar:sar值, up:是否涨势
	 */
	public class SarObj {
		private float sar;
		private boolean up;

		public float getSar() {
			return sar;
		}

		public void setSar(float sar) {
			this.sar = sar;
		}

		public boolean isUp() {
			return up;
		}

		public void setUp(boolean up) {
			this.up = up;
		}
	}
}
