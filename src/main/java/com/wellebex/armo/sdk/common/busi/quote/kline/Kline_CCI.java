/*
 * Computes the CCI indicator per bar. computeCci, run by the constructor and setData, turns each
 * bar into a typical price and compares it with the mean and mean absolute deviation of the last
 * period prices. The period is read from the static defaultPeriods[0] at compute time, so
 * setPeriods affects later computations of every instance but not results already stored. The
 * getters and the max and min methods return 0 when nothing is stored.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线-CCI顺势指标
 * <br>
 * 计算方法：<br>
 * N:=14，参数可自行变更。<br>
 * TYP:=(HIGH+LOW+CLOSE)/3<br>
 * CCI:=(TYP-MA(TYP,N))/(.015*AVEDEV(TYP,N))<br>
 */
public class Kline_CCI {

	final private int defaultPeriod = 14;
	/**
	 * Shared by all instances. setPeriods stores the caller's array itself, so later changes to
	 * that array also apply.
	 */
	public static int[] defaultPeriods = { 14 };
	private int period = 14;
	private List<StockCompDayDataEx> dataList = null;
	private List<Float> cciValues;
	private List<Float> typicalPrices = null;
	final float epsilon = 0.00001f;
	
	/**
	 * 构造函数，需传入数据列表
	 * @param list K线数据列表
	 */
	public Kline_CCI(List<StockCompDayDataEx> list)
	{
		dataList = list;
		computeCci();
	}
	
	/**
	 * 设置数据列表
	 * @param list K线数据列表
	 */
	public void setData(List<StockCompDayDataEx> list)
	{
		dataList = list;
		computeCci();
	}
	
	/**
	 * 设置参数
	 * @param periods CCI指标的计算参数
	 */
	public static void setPeriods(int[] periods)
	{
		if( periods == null || periods.length <= 0 )
			return;
		// An array equal in content keeps the current reference. Otherwise the reference is
		// replaced.
		if(Arrays.equals(periods, defaultPeriods))
				return;
		defaultPeriods = periods;
	}
	
	/**
	 * 获取指定点CCI值
	 * @param pos CCI值位置
	 * @return
	 */
	public float getCci(int pos)
	{
		if(cciValues==null) return 0.0f;
		if( pos>=0 && pos < cciValues.size())
		{
			return cciValues.get(pos).floatValue();
		}
		return 0.0f;
	}

	/**
	 * 获取CCI指标的最大值
	 * @return
	 */
	public float maxCci()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return maxCciInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的CCI指标最大值
	 * @param startPos 开始位置
	 * @param endPos   结束位置
	 * @return
	 */
	public float maxCciInRange(int startPos, int endPos)
	{
		if(cciValues == null || cciValues.size() <= 0) return 0.0f;
		return QuoteTool.getMax(cciValues,startPos,endPos).floatValue();
	}
	
	/**
	 * 获取CCI指标的最小值
	 * @return
	 */
	public float minCci()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return minCciInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的CCI指标最小值
	 * @param startPos 开始位置
	 * @param endPos   结束位置
	 * @return
	 */
	public float minCciInRange(int startPos, int endPos)
	{
		if(cciValues == null || cciValues.size() <= 0) return 0.0f;
		return QuoteTool.getMin(cciValues,startPos,endPos ).floatValue();
	}
	
	/**
	 * 计算CCI指标
	 */
	private void computeCci()
	{
		if(dataList == null) return;
		int len = dataList.size();
		if(cciValues == null)
		{
			cciValues = new ArrayList<Float>(len);
		}
		cciValues.clear();
		
		if(typicalPrices == null)
		{
			typicalPrices = new ArrayList<Float>(len);
		}
		typicalPrices.clear();
		
		period = defaultPeriods[0];
		float sum = 0.0f;
		for( int i = 0; i < len; i++ )
		{
			// The sum of high, low and close is divided by 3000, which is their average divided by
			// a further 1000.
			float typ = (float)(dataList.get(i).getHigh() + dataList.get(i).getLow() + dataList.get(i).getClose())/3000;
			typicalPrices.add(i,typ);
			if(i==0)
			{
				sum += typicalPrices.get(i);
				// The first bar has no history and gets CCI 0.
				cciValues.add(i,0.0f);
			}
			else //从第二个点开始
			{
				float average = 0.0f;
				float devitation = 0.0f;
				float cci = 0.0f;
				//没到一个周期
				if( i < period )
				{
					sum += typicalPrices.get(i);
					average  = sum/(i+1);
					for( int j = 0; j <= i; j++ )
					{
						devitation += Math.abs(typicalPrices.get(j)-average);
					}
					devitation /= (i+1);
				}
				else //到一个周期了
				{
					// Slides the window by adding the newest price and dropping the one period
					// back. At i=14 with period 14, index 0 leaves and the window is 1..14.
					sum += typicalPrices.get(i) - typicalPrices.get(i-period);
					average =  sum/period;
					
					for( int j = i+1-period; j <= i; j++ )
					{
						devitation += Math.abs(typicalPrices.get(j)-average);
					}
					devitation /= period;
				}
				// When all prices in the window are equal, the deviation is near zero and CCI
				// stays 0 instead of dividing by it.
				if( !isNearZero(devitation) )
					cci = (typicalPrices.get(i) - average)/devitation/0.015f;
				
				cciValues.add( i, cci );
			}
		}
	}
	
	private static boolean isNearZero(float f)
	{
		return f < 0.00001f && f > -0.00001f;
	}
}
