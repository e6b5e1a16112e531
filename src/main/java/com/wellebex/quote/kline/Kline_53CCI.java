/*
 * Computes a commodity channel index per bar from a typical price built from each bar's high, low
 * and close. calculate fills a typical-price list and then, for each bar, compares that bar's
 * typical price with the mean of recent typical prices, scaled by their mean absolute deviation.
 * The window length comes from the static periods array, which all instances share and which is
 * read at each calculation. Getters and the max/min methods only read the resulting list.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53CCI
{
    /**
     * Only index 0 is read, as the window length; setPeriods accepts any array with at least one
     * entry.
     */
    public static int[] periods = {14};
    private final int period = 14;
    private int currentPeriod = period;

    private List<Double> cciValues;
    private List<Double> typicalPrices = null;
    private List<StockKline.Item> items = null;

    /**
     * When the mean absolute deviation is closer to zero than this, the bar gets a CCI of 0
     * instead of a division by a near-zero value.
     */
    final float epsilon = 1.0e-8f;

    /**
     * 构造函数，计算
     * 
     * @param items
     *            传入的主图的数据
     */
    public Kline_53CCI(List<StockKline.Item> items)
    {
        this.items = items;
        calculate();
    }

    /**
     * 设置主图的数据
     * 
     * @param items
     */
    public void setItems(List<StockKline.Item> items)
    {
        this.items = items;
        calculate();
    }

    /**
     * 设置参数
     * 
     * @param periods
     *            参数
     */
    public static void setPeriods(int[] periods)
    {
        if (periods == null || periods.length < 1)
        {
            return;
        }
        // 如果设置的数据一样返回
        if (Arrays.equals(periods, Kline_53CCI.periods))
        {
            return;
        }
        Kline_53CCI.periods = periods;
    }

    /**
     * 取得ＣＣＩ数据
     * 
     * @return 如果无法取得ＣＣＩ和取得的ｉ的位置越界则返回为0.
     */
    public double getCci(int i)
    {
        if (cciValues == null)
        {
            return 0;
        }
        // An out-of-range index and a list not yet built both give 0, the same value stored for
        // the first bar.
        return 0 <= i && i < cciValues.size() ? cciValues.get(i) : 0;
    }

    public double maxCci()
    {
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return rangeMaxCci(0, items.size() - 1);
    }

    public double rangeMaxCci(int start, int end)
    {
        if (cciValues == null || cciValues.size() <= 0)
        {
            return 0;
        }
        return QuoteTool.getMaxValue(cciValues, start, end).floatValue();
    }

    public double minCci()
    {
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return rangeMinCci(0, items.size() - 1);
    }

    public double rangeMinCci(int start, int end)
    {
        if (cciValues == null || cciValues.size() <= 0)
        {
            return 0;
        }
        return QuoteTool.getMinValue(cciValues, start, end).floatValue();
    }

    /**
     * 计算CCI指标
     */
    private void calculate()
    {
        if (items == null)
        {
            return;
        }

        // 1.计算数据的长度
        int len = items.size();

        // 2.初始化cci的值
        if (cciValues == null)
        {
            cciValues = new ArrayList<Double>(len);
        }
        cciValues.clear();

        // 3.初始化典型价格
        if (typicalPrices == null)
        {
            typicalPrices = new ArrayList<Double>(len);
        }
        typicalPrices.clear();

        currentPeriod = periods[0];

        // 4.典型的价格总和
        float typicalPriceSum = 0, amd = 0, ma = 0;

        // 5.遍历所有的数据，依次进行数据填充
        for (int i = 0; i < len; i++)
        {
            // 5.1 为典型价格填充数据
            typicalPrices.add(i, (double) (items.get(i).getHigh() + items.get(i).getLow() + items.get(i).getClose()) / 3000);

            // 5.2 第一日的数据
            if (i == 0)
            {
                typicalPriceSum += typicalPrices.get(i);
                // The first bar has no spread to measure, so its CCI is stored as 0.
                cciValues.add(i, 0.0);
            } else
            {
                // 5.3 数据不足N日时累计
                if (i < currentPeriod)
                {
                    // Before the window fills, the mean and deviation use all bars 0..i, so early
                    // values are CCI figures over a shorter window rather than 0; the compound
                    // assignment narrows each double typical price into the float sum.
                    typicalPriceSum += typicalPrices.get(i);

                    ma = typicalPriceSum / (i + 1);

                    amd = 0;

                    // 5.4 累计到当日的绝对偏差数据
                    for (int j = 0; j <= i; j++)
                    {
                        amd += Math.abs(typicalPrices.get(j) - ma);
                    }
                    amd /= (i + 1);
                } else
                {
                    // 5.5 满N日后求N日内典型价格之和
                    typicalPriceSum += (typicalPrices.get(i) - typicalPrices.get(i - currentPeriod));
                    // Adding bar i and removing bar i-currentPeriod keeps the sum at exactly the
                    // last currentPeriod typical prices.
                    ma = typicalPriceSum / currentPeriod;

                    amd = 0;

                    // 5.6 计算绝对偏差数据
                    for (int j = i + 1 - currentPeriod; j <= i; j++)
                    {
                        // The deviation is recomputed over the whole window on each bar, so a pass
                        // costs about len times period steps.
                        amd += Math.abs(typicalPrices.get(j) - ma);
                    }
                    amd /= currentPeriod;
                }

                // 5.7 计算商品通道指数
                double cci = 0.0;
                if (!isNearZero(amd))
                {
                    // Typical prices, their mean and the deviation all scale together, so the
                    // constant divisor used for typical prices cancels here and only the near-zero
                    // test sees it. With period 3 and typical prices 1, 2, 3: at bar 2 the mean is
                    // 2, amd is (1+0+1)/3 ≈ 0.667, and CCI is (3-2)/0.667/0.015 = 100.
                    cci = (typicalPrices.get(i) - ma) / amd / 0.015;
                }
                cciValues.add(i, cci);
            }
        }
    }

    private boolean isNearZero(float x)
    {
        return x < epsilon && x > -epsilon;
    }
}
