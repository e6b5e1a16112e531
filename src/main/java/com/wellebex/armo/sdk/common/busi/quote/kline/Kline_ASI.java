/*
 * Computes the ASI indicator from daily bars and a 6-point moving average of it. computeAsi runs
 * from the constructor and from setData and rebuilds both lists, indexed like the bars. Point 0 of
 * each list is 0, because SI needs the previous day. The getters return 0 for a position outside
 * the lists. The max and min methods scan an index range through QuoteTool.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

/**
 * K线-ASI指标  
 * 
 * 计算方法：<br>  
 * ASI为每日SI的累计值；<br>
 * ASI均线为ASI的6日移动平均。
 */

public class Kline_ASI {
	
	/**
	 * Window of the moving average. Before index 6 the average instead covers points 1..i and is
	 * divided by i.
	 */
	final private int period = 6;	    
	private List<StockCompDayDataEx> dataList = null;
	private List<Float> asiValues;
	private List<Float> asiMaValues ;
	/**
	 * 构造函数，需传入数据列表
	 * @param list K线数据列表
	 */
	public Kline_ASI(List<StockCompDayDataEx> list)
	{
		dataList = list;
		computeAsi();
	}
	
	/**
	 * 设置数据列表
	 * @param list
	 */
	public void setData(List<StockCompDayDataEx> list)
	{
		dataList = list;
		computeAsi();
	}
	
	/**
	 * 获取指定点的ASI值
	 * @param pos ASI值位置
	 * @return
	 */
	public float getAsi(int pos)
	{
		if(asiValues==null) return 0.0f;
		if( pos>=0 && pos < asiValues.size())
		{
			return asiValues.get(pos).floatValue();
		}
		return 0.0f;
	}
	
	/**
	 * 获取指定点的ASI均线值
	 * @param pos ASI均线值位置
	 * @return
	 */
	public float getAsiMa(int pos)
	{
		if(asiMaValues == null) return 0.0f;
		if( pos>=0 && pos < asiMaValues.size())
		{
			return asiMaValues.get(pos).floatValue();
		}
		return 0.0f;
	}
	
	/**
	 * 获取ASI的最大值
	 * @return
	 */
	public float maxAsi()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return maxAsiInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的ASI最大值
	 * @param startPos
	 * @param endPos
	 * @return
	 */
	public float maxAsiInRange(int startPos, int endPos)
	{
		if(asiValues == null || asiValues.size() <= 0) return 0.0f;	
		return QuoteTool.getMax(asiValues,startPos,endPos).floatValue();
	}
	
	/**
	 * 获取ASI的最小值
	 * @return
	 */
	public float minAsi()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return minAsiInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的ASI最小值
	 * @param startPos
	 * @param endPos
	 * @return
	 */
	public float minAsiInRange(int startPos, int endPos)
	{
		if(asiValues == null || asiValues.size() <= 0) return 0.0f;		
		return QuoteTool.getMin(asiValues,startPos,endPos).floatValue();
	}
	
	/**
	 * 获取ASI均线的最大值
	 * @return
	 */
	public float maxAsiMa()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return maxAsiMaInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间的ASI均线的最大值
	 * @param startPos
	 * @param endPos
	 * @return
	 */
	public float maxAsiMaInRange(int startPos, int endPos)
	{
		if(asiMaValues == null || asiMaValues.size() <= 0) return 0.0f;		
		return QuoteTool.getMax(asiMaValues,startPos,endPos).floatValue();
	}
	
	/**
	 * 获取ASI均线的最小值
	 * @return
	 */
	public float minAsiAll()
	{
		if(dataList == null || dataList.size() == 0) return 0.0f;
		return minAsiMaInRange(0, dataList.size()-1);
	}
	
	/**
	 * 获取指定区间ASI均线的最小值
	 * @param startPos
	 * @param endPos
	 * @return
	 */
	public float minAsiMaInRange(int startPos, int endPos)
	{
		if(asiMaValues == null || asiMaValues.size() <= 0) return 0.0f;		
		return QuoteTool.getMin(asiMaValues,startPos,endPos).floatValue();
	}
	
	/**
	 * 计算ASI指标
	 */
	private void computeAsi()
	{
		// A null list leaves the previous results in place.
		if(dataList == null) return;
		int len = dataList.size();		
		if( asiValues == null)
		{
			asiValues = new ArrayList<Float>(len);
		}
		asiValues.clear();
		
		if(asiMaValues == null)
		{
			asiMaValues =  new ArrayList<Float>(len);
		}
		asiMaValues.clear();
		
		// Index 0 is seeded even when the bar list is empty, so both lists then hold a single 0.
		asiValues.add(0,0.0f);
		asiMaValues.add(0,0.0f);
		float A;
		float M;
		float SI;	
		double ma = 0;
		for (int i = 1; i < len; i++)
		{
			// A and M are today's high and low measured against yesterday's close. B is today's
			// high against yesterday's low. C is yesterday's open-to-close body.
			A = Math.abs(dataList.get(i).getHigh() - dataList.get(i - 1).getClose());
			M = Math.abs(dataList.get(i).getLow() - dataList.get(i - 1).getClose());
			float B = Math.abs(dataList.get(i).getHigh() - dataList.get(i - 1).getLow());
			float C = Math.abs(dataList.get(i - 1).getClose() - dataList.get(i - 1).getOpen());
			float E;

			// E is built on whichever of A, M or B is strictly largest, and ties fall through to
			// B. Example: A=5, M=3, B=4 gives E=5+1.5+C/4, but A=M=5, B=4 gives E=4+C/4.
			if ((A > M) && (A > B))
			{
				E = A + M / 2 + C / 4;
			} else
			{
				if ((M > A) && (M > B))
				{
					E = M + A / 2 + C / 4;
				} else
					E = B + C / 4;
			}
			
			// D adds today's close change, half of today's body and the whole of yesterday's body.
			float D = dataList.get(i).getClose() - dataList.get(i - 1).getClose() + (dataList.get(i).getClose() - dataList.get(i).getOpen()) / 2
					+ (dataList.get(i - 1).getClose() - dataList.get(i - 1).getOpen());
			// R is the larger of A and M.
			float R = A;
			if(R<M)R=M;
			// A zero E skips the D/E ratio. Otherwise, for example, R=2, D=1, E=4 gives
			// SI=2*0.016*0.25=0.008.
			if (E == 0)
				SI = 16 * 0.001f * R;
			else
				SI = R * (16 * 0.001f * D / E);
			
			asiValues.add(i,asiValues.get(i-1) + SI);
			if (i < period)
			{
				ma += asiValues.get(i);
				asiMaValues.add(i,(float)ma/i);
			} else
			{
				// Adds the newest ASI and drops the one 6 back. At i=6 this removes asi[0]=0,
				// leaving the sum of points 1..6.
				ma += (asiValues.get(i) - asiValues.get(i - period));
				asiMaValues.add(i, (float)ma/period);
			}
		}
	}
}
