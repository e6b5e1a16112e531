package com.wellebex.armo.sdk.common.busi.quote.kline;

import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import java.util.ArrayList;
import java.util.List;

/**
 * K线-TRIX指标
 * 
 * 计算公式 
 * 首先：A=收盘价的N日指数平滑；   
 *       B=A的N日指数平滑；  
 *       C=B的N日指数平滑； 
 * 接着：TRIX=(C-昨日C)/昨日C*100；
 * 最后：信号线为TRIX的M日移动平均
 * 
 * 默认参数 N = 12，M = 20
 */

public class Kline_TRIX {

	private List<StockCompDayDataEx> dataList;
	private List<Float> trixValues;
	private List<Float> signalValues;
	/**
	 * Index 0 is the smoothing period N and index 1 the signal window M; setPeriods keeps arrays
	 * of at least two, and extra entries are ignored.
	 */
	public static int[] defaultPeriods = {12, 20};

	/**
	 * 构造函数
	 * @param csList kline数据集
	 */
	public Kline_TRIX(List<StockCompDayDataEx> csList) {
		this.dataList = csList;
		computeTrix();
	}
	
	/**
	 * 设置数据
	 * @param csList kline数据集
	 */
	public void setData(List<StockCompDayDataEx> csList) {
		this.dataList = csList;
		computeTrix();
	}

	/**
	 * 设置参数
	 * @param periods 计算trix指标相关参数
	 */
	public static void setPeriods(int[] periods) {
		if (periods == null || periods.length < 2)
			return;
		defaultPeriods = periods;
	}

	/**
	 * 计算TRIX指标
	 */
	private void computeTrix() {
		
		// The lists are created once and cleared here, so each setData replaces the earlier
		// results.
		if(trixValues == null) trixValues  = new ArrayList<Float>(); else trixValues.clear();
		if(signalValues == null) signalValues = new ArrayList<Float>(); else signalValues.clear();
		
		// A null data list throws here, before the try block.
		int size = dataList.size();
		
		float trix = 0.0f;
		float prevTrix = 0.0f;
		float signal = 0.0f;
		float[] emas = new float[3];
		
		try {
			for( int i = 0; i < size; i++ ) {
				//第一个点
				if( i ==0 ) {
					trixValues.add(0.0f);
					signalValues.add(0.0f);
					// All three smoothing stages start at the first close, scaled down by 1000, so
					// the first TRIX is measured against that value.
					emas[0] = emas[1] = emas[2] =  dataList.get(0).getClose()/(float)1000;
					prevTrix = emas[2];
					signal = 0.0f;
				}
				else {									
					float param = (float) dataList.get(i).getClose()/1000;
					//计算三次均线
					for( int j = 0; j < 3; j++ ) {
						emas[j] = smooth(j == 0 ? param :emas[j-1],emas[j],defaultPeriods[0]);
					}
					
					// Divides by the previous triple-smoothed value; a zero close gives infinity
					// or NaN rather than an exception.
					trix = (emas[2]-prevTrix)/prevTrix*100;
					trixValues.add(trix);
					prevTrix = emas[2];
					
					signal += trix;
					//计算信号线 
					if( i < defaultPeriods[1] ) {
						signalValues.add(signal / (i+1));					
					}
					else {
						signal -= trixValues.get(i-defaultPeriods[1]);
						signalValues.add(signal / defaultPeriods[1]);					
					}
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * 指数平滑
	 * @param  close 本次输入值
	 * @param  prev 上次平滑值
	 * @param  n 周期
	 * @return 新的平滑值
	 */
	private static float smooth(float close, float prev, int n) {
		// Weights are 2/(n+1) and (n-1)/(n+1), summing to 1; with n=12, new = close*2/13 +
		// prev*11/13.
		return close * 2 / (float) (n + 1) + prev * (n - 1) / (float) (n + 1);
	}

	/**
	 * 获取TRIX值
	 * @param pos TRIX值的位置
	 * @return
	 */
	public float getTrix(int pos) {
		
		if( trixValues == null )
			return 0.0f;
		if( pos>=0 && pos < trixValues.size()) {
			return trixValues.get(pos).floatValue();
		}
		return 0.0f;
	}

	/**
	 * 获取信号线值
	 * @param pos 信号线值的位置
	 * @return
	 */
	public float getSignal(int pos) {
		if( signalValues == null )
			return 0.0f;
		if( pos>=0 && pos < signalValues.size()) {
			return signalValues.get(pos).floatValue();
		}
		return 0.0f;
	}

	/**
	 * 获取指定范围内trix和信号线的最大值
	 * @param startPos 起始位置
	 * @param endPos   上限位置
	 * @return
	 */
	public float maxTrixInRange(int startPos, int endPos) {
		
		if( trixValues == null || trixValues.size() <= 0 )
			return 0.0f;
		else {
			float max1 = QuoteTool.getMax(trixValues,startPos,endPos).floatValue();
			float max2 = QuoteTool.getMax(signalValues,startPos,endPos).floatValue();
			return max1 < max2 ? max2 : max1;
		}
	}

	/**
	 * 获取指定范围内trix和信号线的最小值
	 * @param startPos 起始位置
	 * @param endPos   上限位置
	 * @return
	 */
	public float minTrixInRange(int startPos, int endPos) {
		
		if( trixValues == null || trixValues.size() <= 0 )
			return 0.0f;
		else {
			float min1 = QuoteTool.getMin(trixValues,startPos,endPos).floatValue();
			float min2 = QuoteTool.getMin(signalValues,startPos,endPos).floatValue();
			return min1 > min2 ? min2 : min1;
		}
	}
	
	/**
	 * 获取Trix的参数
	 */
	public int[] getPeriods() {
		
		// Returns the shared static array itself, so a caller changing it changes the parameters
		// for all instances.
		return defaultPeriods;
	}
	
}
