/*
 * Computes MACD per bar from closing prices: two exponential moving averages of the close, their
 * difference (DIF), an exponential average of DIF (DEA), and a bar value of 2×(DIF-DEA). calculate
 * walks the bars once, carries both EMAs in locals and reads the previous DEA back from its list.
 * On each bar it appends one value to each of the three parallel lists. Window lengths come from
 * the static periods array, shared by all instances and read during each calculation. Getters and
 * the range min/max methods only read the lists.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用于计算MACD<br/>
 * 快线：EMA(12)<br/>
 * 慢线：EMA(26)<br/>
 * 柱线：2*(DIF-DEA)<br/>
 */
public class Kline_53MACD
{
    /**
     * Indexes 0 and 1 are the fast and slow EMA lengths and index 2 the DEA length; each length n
     * gives a smoothing weight of 2/(n+1).
     */
    public static int[] periods = {12, 26, 9};

    private List<Double> macdValues; // macd数据
    private List<Double> difValues; // dif数据
    private List<Double> deaValues; // dea数据
    private List<StockKline.Item> items = null; // 计算所需的数据

    /**
     * 构造函数<BR/>
     * 
     * @param items
     *            主图数据
     */
    public Kline_53MACD(List<StockKline.Item> items)
    {
        this.items = items;

        calculate();
    }

    /**
     * 设置数据<BR/>
     * 
     * @param items
     *            主图数据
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
     *            参数,长度必须是3
     */
    public static void setPeriods(int[] periods)
    {
        if (periods == null || periods.length < 3)
        {
            return;
        }
        if (Arrays.equals(periods, Kline_53MACD.periods))
        {
            return;
        }
        // The caller's array is stored by reference, so later edits by the caller take effect at
        // the next calculation.
        Kline_53MACD.periods = periods;
    }

    /**
     * 取得第i个macd值<BR/>
     * 
     * @param i
     * @return macd值
     */
    public double getMacd(int i)
    {
        if (macdValues == null)
        {
            return 0;
        }
        // A list not yet built and an out-of-range index both give 0, the same value stored on the
        // first bar.
        return 0 <= i && i < macdValues.size() ? macdValues.get(i) : 0;
    }

    /**
     * 取得第i个dif值<BR/>
     * 
     * @param i
     * @return dif值
     */
    public double getDif(int i)
    {
        if (difValues == null)
        {
            return 0;
        }
        return 0 <= i && i < difValues.size() ? difValues.get(i) : 0;
    }

    /**
     * 取得第i个dea值<BR/>
     * 
     * @param i
     * @return dea值
     */
    public double getDea(int i)
    {
        if (deaValues == null)
        {
            return 0;
        }
        return 0 <= i && i < deaValues.size() ? deaValues.get(i) : 0;
    }

    /**
     * 所有数据中最小值
     * 
     * @return 最小值
     */
    public double minMacd()
    {
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return rangeMinMacd(0, items.size() - 1);
    }

    /**
     * 范围内数据的最小值
     * 
     * @param start
     *            开始位置
     * @param end
     *            结束位置
     * @return 最小值
     */
    public double rangeMinMacd(int start, int end)
    {
        if (macdValues == null || macdValues.size() <= 0)
        {
            return 0;
        }

        // Uses the local helpers rather than QuoteTool; the result is the lowest of the three
        // lines' minima, each cast through float.
        float minMacdValue = (float) minInRange(macdValues, start, end);
        float minDeaValue = (float) minInRange(deaValues, start, end);
        float minDifValue = (float) minInRange(difValues, start, end);

        return minDeaValue < minMacdValue ? (minDifValue < minDeaValue ? minDifValue : minDeaValue) : (minDifValue < minMacdValue ? minDifValue : minMacdValue);
    }

    /**
     * Clamps the range before scanning: a negative start becomes 0, an end that is negative or
     * past the last index becomes the last index, and a start beyond end moves to end. The running
     * value starts at 0.0, so the result is never above 0; values 3, -1, 2 give -1 and values 3,
     * 1, 2 give 0.
     */
    private double minInRange(List<Double> values, int start, int end)
    {
        if ((values == null) || values.isEmpty())
        {
            return 0;
        }
        double max = 0.0;
        if (start < 0)
        {
            start = 0;
        }

        if ((end > values.size() - 1) || (end < 0))
        {
            end = values.size() - 1;
        }
        if (start > end)
        {
            start = end;
        }
        double value = 0.0;
        for (int i = start; i <= end;)
        {
            value = (Double) values.get(i);
            if (value < max)
            {
                max = value;
            }
            ++i;
        }
        return max;
    }

    /**
     * 返回范围内（指定范围内的区域-指定一个位置，或者一段范围）的macd最大值<BR/>
     * 改进点：可以考虑取出macd,dif,dea数组，提供最大最小值算法。
     * 
     * @param start
     *            开始数据位置
     * @param end
     *            结束数据位置
     * @return 最大值
     */
    public double rangeMaxMacd(int start, int end)
    {
        if (macdValues == null || macdValues.size() <= 0)
        {
            return 0;
        }
        float maxMacdValue = (float) maxInRange(macdValues, start, end);
        float maxDeaValue = (float) maxInRange(deaValues, start, end);
        float maxDifValue = (float) maxInRange(difValues, start, end);

        return maxDeaValue > maxMacdValue ? (maxDifValue > maxDeaValue ? maxDifValue : maxDeaValue) : (maxDifValue > maxMacdValue ? maxDifValue : maxMacdValue);
    }

    /**
     * Uses the same clamping as minInRange; the running value starts at 0.0, so the result is
     * never below 0.
     */
    private double maxInRange(List<Double> values, int start, int end)
    {
        if ((values == null) || values.isEmpty())
        {
            return 0;
        }
        double max = 0.0;
        if (start < 0)
        {
            start = 0;
        }

        if ((end > values.size() - 1) || (end < 0))
        {
            end = values.size() - 1;
        }
        if (start > end)
        {
            start = end;
        }
        double value = 0.0;
        for (int i = start; i <= end;)
        {
            value = (Double) values.get(i);
            if (value > max)
            {
                max = value;
            }
            ++i;
        }
        return max;
    }

    private void calculate()
    {
        // The lists are cleared before the null check, so a null item list leaves them empty.
        if (macdValues == null)
        {
            macdValues = new ArrayList<Double>();
        }
        macdValues.clear();

        if (difValues == null)
        {
            difValues = new ArrayList<Double>();
        }
        difValues.clear();

        if (deaValues == null)
        {
            deaValues = new ArrayList<Double>();
        }
        deaValues.clear();

        if (items == null)
        {
            return;
        }

        int len = items.size();

        double emaPeriod1 = 0;
        double emaPeriod2 = 0;
        // Declared outside the loop, so bar 0 uses its initial 0 and each later bar overwrites it
        // from the stored previous DEA.
        double deaPeriod3 = 0;
        double difVal = 0;

        // Each later bar applies ema = (2×close + (n-1)×previous)/(n+1). With 12, 26, 9 and closes
        // 10 then 13, bar 1 gives EMA1 = (26+110)/13 ≈ 10.4615, EMA2 = (26+250)/27 ≈ 10.2222, DIF
        // ≈ 0.2393, DEA = (2×0.2393 + 8×0)/10 ≈ 0.0479 and MACD ≈ 0.3829.
        for (int j = 0; j < len; j++)
        {
            // The next bar reads the DEA back with deaValues.get(j - 1), so exactly one value has
            // to be appended to deaValues on every bar.
            StockKline.Item item = items.get(j);
            // 2.1 第一日的数据初始化
            if (j == 0)
            {
                // Seeding both EMAs with the first close makes DIF, DEA and MACD all 0 on bar 0.
                emaPeriod1 = item.getClose();
                emaPeriod2 = item.getClose();
            } else
            {
                // 2.2 前12日的EMA1
                emaPeriod1 = (2.0 * item.getClose() + (periods[0] - 1) * (double) emaPeriod1) / ((double) periods[0] + 1);

                // 2.3 前26日EMA2
                emaPeriod2 = (2.0 * item.getClose() + (periods[1] - 1) * (double) emaPeriod2) / ((double) periods[1] + 1);

                // 2.4 计算MACD的分离值
                deaPeriod3 = (2.0 * (emaPeriod1 - emaPeriod2) + (periods[2] - 1) * (double) deaValues.get(j - 1)) / ((double) periods[2] + 1);
            }

            // 2.5 macd 的离差值
            difVal = emaPeriod1 - emaPeriod2;

            // 2.6 计算macd柱线值
            double macd = 2 * (difVal - deaPeriod3);

            // 2.7 一次计算成功后，放入容器中
            deaValues.add(deaPeriod3);
            difValues.add(difVal);
            macdValues.add(macd);
        }
    }
}
