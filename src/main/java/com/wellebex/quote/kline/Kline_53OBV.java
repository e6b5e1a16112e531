/*
 * Computes on-balance volume per bar. The running total starts from the first bar's getAmount()
 * value. On each later bar it adds or subtracts that bar's amount, depending on whether the close
 * rose or fell against the previous close. calculate builds the list on each constructor or
 * setItems call; getObv and the max/min methods only read it, and no parameters are involved.
 */
package com.wellebex.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于计算OBV<br/>
 * 若交易日收盘价＝昨日收盘价，则：当日OBV＝昨日OBV; 若交易日收盘价＞昨日收盘价，则：当日OBV＝昨日OBV+今日成交股(手)数; <br/>
 * 若交易日收盘价＜昨日收盘价，则：当日OBV＝昨日OBV－今日成交股(手)数。
 */
public class Kline_53OBV
{
    private List<Double> obvValues; // obv数据
    private List<StockKline.Item> items = null; // 计算所需的数据

    /**
     * 构造函数<BR/>
     * 
     * @param items
     *            主图数据
     */
    public Kline_53OBV(List<StockKline.Item> items)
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
     * 取得第i个obv值<BR/>
     * 
     * @param i
     * @return obv值
     */
    public double getObv(int i)
    {
        if (obvValues == null)
        {
            // A list not yet built and an out-of-range index both return -Float.MAX_VALUE rather
            // than 0.
            return -Float.MAX_VALUE;
        }

        return (0 <= i && i < obvValues.size()) ? obvValues.get(i) : -Float.MAX_VALUE;
    }

    /**
     * 所有数据中最大值
     * 
     * @return 最大值
     */
    public double maxObv()
    {
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return rangeMaxObv(0, items.size() - 1);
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
    public double rangeMaxObv(int start, int end)
    {
        if (obvValues == null || obvValues.size() <= 0)
        {
            return 0;
        }
        // Values pass through float, so large running totals keep only about seven significant
        // digits.
        return QuoteTool.getMaxValue(obvValues, start, end).floatValue();

    }

    /**
     * 所有数据中最小值
     * 
     * @return 最小值
     */
    public double minObv()
    {
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return rangeMinObv(0, items.size() - 1);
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
    public float rangeMinObv(int start, int end)
    {
        if (obvValues == null || obvValues.size() <= 0)
        {
            return 0;
        }
        return QuoteTool.getMinValue(obvValues, start, end).floatValue();
    }

    /**
     * 计算OBV
     */
    private void calculate()
    {
        // A null item list returns before the list is touched, leaving earlier results in place;
        // an empty one clears it.
        if (items == null)
        {
            return;
        }

        // 1.获得长度
        int len = items.size();

        // 2.初始算数据obvvalues
        if (obvValues == null)
        {
            obvValues = new ArrayList<Double>(len);
        }
        obvValues.clear();

        if (items.size() > 0)
        {
            // The first bar has no previous close, so its whole amount seeds the total.
            obvValues.add(0, items.get(0).getAmount() * 1.0);
        }
        // Example: closes 10, 11, 10.5, 10.5 with amounts 100, 50, 30, 20 give totals 100, 150,
        // 120, 120.
        for (int i = 1; i < len; i++)
        {

            double disclose = items.get(i).getClose();
            double preDisclose = items.get(i - 1).getClose();

            // 3.若交易日收盘价＞昨日收盘价，则：当日OBV＝昨日OBV+今日成交股(手)数
            if (disclose > preDisclose)
            {
                obvValues.add(i, (Double) (obvValues.get(i - 1) + items.get(i).getAmount()));
            }
            // 4.若交易日收盘价＜昨日收盘价，则：当日OBV＝昨日OBV－今日成交股(手)数。
            else if (items.get(i).getClose() < items.get(i - 1).getClose())
            {
                obvValues.add(i, (Double) (obvValues.get(i - 1) - items.get(i).getAmount()));
            }
            // 5.直接使用前一个数据
            else
            {
                // On equal closes the previous total is copied, so that bar's amount does not
                // count.
                obvValues.add(i, obvValues.get(i - 1));
            }
        }

    }
}
