/*
 * Computes OBV from daily bars. computeObv, called by the constructor and setData, starts from the
 * first bar's volume. It then adds or subtracts each later bar's volume depending on whether its
 * close rose or fell against the previous close. Results sit in one list indexed like the bars.
 * The getters return 0 outside it, and the max and min methods scan index ranges through
 * QuoteTool.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

/**
 * K线-OBV指标
 * <br>
 * 计算方法：<br>
 * 1.每日定量：依据每日的收盘价，定量成交量。<br>
 * 　　如果当日收盘涨，那该日的成交量显示为正值；如果当日收盘跌，那该日成交量显示为负值；持平则为0。<br>
 * 2.OBV指标：将每日的定量加总，就是OBV指标<br>
 */

public class Kline_OBV {
	
	private List<StockCompDayDataEx> dataList = null;
	private List<Float> obvValues;
	/**
	 * 构造函数，需传入数据列表
	 * @param list 数据列表
	 */
	public Kline_OBV(List<StockCompDayDataEx> list)
	{
		dataList = list;
		computeObv();
	}
	
	/**
	 * 设置数据列表
	 * @param list 数据列表
	 */
	public void setData(List<StockCompDayDataEx> list)
	{
		dataList = list;
		computeObv();
	}
	
	/**
	 * 获取指定点的OBV值
	 * @param pos obv值位置
	 * @return
	 */
	public float getObv(int pos)
	{
		if(obvValues==null) return 0.0f;
		if( pos>=0 && pos < obvValues.size())
		{
			return obvValues.get(pos).floatValue();
		}
		return 0.0f;
	}
	
	/**
	 * 获取OBV的最大值
	 * @return
	 */
	public float maxObv()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return maxObvInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的OBV最大值
	 * @param startPos 开始位置
	 * @param endPos   结束位置
	 * @return
	 */
	public float maxObvInRange(int startPos, int endPos)
	{
		if(obvValues == null || obvValues.size() <= 0) return 0.0f;
		return QuoteTool.getMax(obvValues,startPos,endPos).floatValue();
	}
	
	/**
	 * 获取OBV的最小值
	 * @return
	 */
	public float minObv()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return minObvInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的OBV最小值
	 * @param startPos 开始位置
	 * @param endPos   结束位置
	 * @return
	 */
	public float minObvInRange(int startPos, int endPos)
	{
		if(obvValues == null || obvValues.size() <= 0) return 0.0f;
		return QuoteTool.getMin(obvValues,startPos,endPos).floatValue();
	}
	
	
	/**
	 * 计算OBV指标
	 */
	private void computeObv()
	{
		// A null list leaves the earlier results untouched.
		if(dataList == null) return;
		int len = dataList.size();	
		if(obvValues == null) 
		{
			obvValues = new ArrayList<Float>(len);
		}
		obvValues.clear();
		// An empty bar list leaves obvValues empty, so getObv and the max and min methods all
		// return 0.
		if(len == 0) return;
		// Seeds with the first bar's full volume rather than 0. Example: volumes 100, 50, 30 with
		// closes 10, 11, 11 give 100, 150, 150.
		obvValues.add(0,(float) dataList.get(0).getVolume());
		for (int i = 1; i < len; i++)
		{
			if (dataList.get(i).getClose() > dataList.get(i - 1).getClose())
			{
				obvValues.add(i,obvValues.get(i-1) + dataList.get(i).getVolume());
			} else
			{
				if (dataList.get(i).getClose() < dataList.get(i - 1).getClose())
				{
					obvValues.add(i,obvValues.get(i-1) - dataList.get(i).getVolume());
				} else
				{
					// An unchanged close carries the previous total forward.
					obvValues.add(i,obvValues.get(i-1));
				}
			}
		}
	}
}
