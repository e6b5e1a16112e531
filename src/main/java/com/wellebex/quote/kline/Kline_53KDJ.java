/*
 * Computes the K, D and J lines of a stochastic oscillator per bar. calculate walks the bars once.
 * For each bar it finds the highest high and lowest low in a trailing window and turns the close's
 * position in that range into an RSV. It then smooths RSV into K and K into D, using the previous
 * values already in the lists, and derives J from both. The static periods array, shared by all
 * instances and read during each calculation, supplies the window length and the two smoothing
 * divisors. Getters and the max/min methods only read the three parallel lists.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * KDJ指标算法：<BR/>
 * 计算出RSV:<br/>
 * 1、第N日RSV= ((N日的收盘价 -N日内的最小值)/(N日内的最大值-N日内的最小值))*100 <br/>
 * 2、K = (M1-1)*前一日 K值/M1+第N日RSV/M1 <br/>
 * 3、D = (M2-1)*前一日 D值/M2+ K/M2 <br/>
 * 4、J = 3K – 2D<br/>
 * 这里统一用 周期1、周期2、周期3，这样软件在设置的时候打不会觉得混乱 <br/>
 * 周期1 (M=9)代表 N，周期2 (M=3) 表示对K值的平均化，周期3(M=3) 表示对D值的 平均化
 */
public class Kline_53KDJ
{
    /**
     * Index 0 is the window length and indexes 1 and 2 are the K and D smoothing divisors; it can
     * be replaced only through setPeriods.
     */
    private static int[] periods = {9, 3, 3};

    private List<Double> kValues; // K值数据
    private List<Double> dValues; // D值数据
    private List<Double> jValues; // J值数据
    private List<StockKline.Item> items = null; // 计算的数据

    /**
     * 构造函数<BR/>
     * 
     * @param items
     *            主图数据
     */
    public Kline_53KDJ(List<StockKline.Item> items)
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
     *            参数 长度必须是3
     */
    public static void setPeriods(int[] periods)
    {
        if (periods == null || periods.length < 3)
        {
            return;
        }
        if (Arrays.equals(periods, Kline_53KDJ.periods))
        {
            return;
        }
        // The caller's array is kept by reference, so later edits to it take effect at the next
        // calculation.
        Kline_53KDJ.periods = periods;
    }

    /**
     * 取得第i个K值<BR/>
     * 
     * @param i
     *            第几个的K值
     * @return 第i个K值
     */
    public double getK(int i)
    {
        if (kValues == null)
        {
            // A list not yet built and an out-of-range index both return -Float.MAX_VALUE here,
            // not 0.
            return -Float.MAX_VALUE;
        }

        return 0 <= i && i < kValues.size() ? kValues.get(i) : -Float.MAX_VALUE;
    }

    /**
     * 取得第i个D值<BR/>
     * 
     * @param i
     *            第几个D值
     * @return 第i个D值
     */
    public double getD(int i)
    {
        if (dValues == null)
        {
            return -Float.MAX_VALUE;
        }
        return 0 <= i && i < dValues.size() ? dValues.get(i) : -Float.MAX_VALUE;
    }

    /**
     * 取得第i个J值<BR/>
     * 
     * @param i
     *            第几个J值
     * @return 第i个J值
     */
    public double getJ(int i)
    {
        if (jValues == null)
        {
            return -Float.MAX_VALUE;
        }
        return 0 <= i && i < jValues.size() ? jValues.get(i) : -Float.MAX_VALUE;
    }

    /**
     * 所有数据中最大值
     * 
     * @return 最大值
     */
    public float maxKdj()
    {
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return rangeMaxKdj(0, items.size() - 1);
    }

    /**
     * 范围内数据的最大值
     * 
     * @param start
     *            开始位置
     * @param end
     *            结束位置
     * @return 最大值
     */
    public float rangeMaxKdj(int start, int end)
    {
        // Only kValues is checked, because calculate clears and appends to all three lists
        // together and so keeps them the same size.
        if (kValues == null || kValues.size() <= 0)
        {
            return 0;
        }
        float maxK = QuoteTool.getMaxValue(kValues, start, end).floatValue();
        float maxD = QuoteTool.getMaxValue(dValues, start, end).floatValue();
        float maxJ = QuoteTool.getMaxValue(jValues, start, end).floatValue();

        // Picks the largest of the three maxima; for K 80, D 70, J 100, maxD > maxK fails and the
        // second branch returns maxJ = 100.
        return maxD > maxK ? (maxJ > maxD ? maxJ : maxD) : maxJ > maxK ? maxJ : maxK;
    }

    /**
     * 所有数据中最小值
     * 
     * @return 最小值
     */
    public double minKdj()
    {
        if (items == null || items.size() == 0)
        {
            return 0.0;
        }

        return rangeMinKdj(0, items.size() - 1);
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
    public double rangeMinKdj(int start, int end)
    {
        if (kValues == null || kValues.size() <= 0)
        {
            return 0;
        }
        float minK = QuoteTool.getMinValue(kValues, start, end).floatValue();
        float minD = QuoteTool.getMinValue(dValues, start, end).floatValue();
        float minJ = QuoteTool.getMinValue(jValues, start, end).floatValue();

        return minD < minK ? (minJ < minD ? minJ : minD) : minJ < minK ? minJ : minK;
    }

    /**
     * 计算KDJ
     * <p/>
     * 内部使用参数
     * <p/>
     * 可优化部分： 1.进一步细分算法步骤,使单个函数变小<br/>
     * 2.使用迭代方式计算最大最小值
     */
    private void calculate()
    {
        // The lists are cleared before the null check, so a null item list leaves all three empty
        // rather than keeping old results.
        if (kValues == null)
        {
            kValues = new ArrayList<Double>();
        }
        kValues.clear();

        if (dValues == null)
        {
            dValues = new ArrayList<Double>();
        }
        dValues.clear();

        if (jValues == null)
        {
            jValues = new ArrayList<Double>();
        }
        jValues.clear();

        if (items == null)
        {
            return;
        }

        int len = items.size();

        // K,D,J的值
        double k = 0.0, d = 0.0, j = 0.0;

        // 周期内最高、周期内最低、RSV值
        double max1, min1, rsv = 0.0;

        // 定义当日收盘价
        double curDayClosePrice = 0.0;
        for (int i = 0; i < len; i++)
        {
            // 1.收盘价
            curDayClosePrice = items.get(i).getClose();

            // Read on every bar and shortened for early bars, so it holds the window length
            // actually scanned below.
            int curPeriod = periods[0];

            // 2.得到一个正确日期的周期
            int k1 = 0;
            // The window start uses periods[0]. For earlier bars the window is bars 0..i; after
            // that its length is periods[0].
            if (i < curPeriod - 1)
            {
                curPeriod = i + 1;
            } else
            {
                k1 = i - curPeriod + 1;
            }

            // Seeding with bar k1 lets the scan start without a sentinel; the idx < len bound
            // never cuts the window, since k1 + curPeriod - 1 equals i in both cases.
            max1 = items.get(k1).getHigh();
            min1 = items.get(k1).getLow();

            // 3.寻找周期内最大值和最小值
            for (int idx = k1; idx < k1 + curPeriod && idx < len; idx++)
            {

                StockKline.Item tmpItem = items.get(idx);
                if (max1 < tmpItem.getHigh())
                {
                    max1 = tmpItem.getHigh();
                }
                if (min1 > tmpItem.getLow())
                {
                    min1 = tmpItem.getLow();
                }
            }

            // 4.计算当日的RSV值，区间无波动时K置0、RSV沿用上一值
            double ma = max1 - min1;
            if (ma == 0.0)
            {
                k = 0.0;
            } else
            {
                // RSV places the close within the window's range, 0 at the low and 100 at the
                // high, so a close of 15 in a 10..20 range gives 50. A zero range carries the
                // previous rsv forward, which is 0.0 on the first bar.
                rsv = (curDayClosePrice - min1) * 100.0 / (max1 - min1);
            }

            // 5.计算k,d,j值
            if (i == 0)
            {
                // Example with periods 9, 3, 3: RSV 50 on the first bar gives K = D = J = 50, and
                // RSV 80 on the next gives K = (2×50+80)/3 = 60, D = (2×50+60)/3 ≈ 53.33, J = 180
                // - 106.67 ≈ 73.33.
                k = rsv;
                d = rsv; // 由于第一日没有前面的数据，所以d为rsv
            } else
            {
                if (i - 1 < kValues.size())
                {
                    k = (((double) (periods[1] - 1)) * kValues.get(i - 1) + rsv) / ((double) periods[1]);
                    d = (((double) (periods[2] - 1)) * dValues.get(i - 1) + k) / ((double) periods[2]);
                }

            }
            // Because J is 3K - 2D, it can leave the 0..100 range whenever K and D diverge.
            j = 3 * k - 2 * d;

            // 6.一次计算成功后，放入容器中
            kValues.add(k);
            dValues.add(d);
            jValues.add(j);

        }// end for
    }
}
