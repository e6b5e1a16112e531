/*
 * Parses a variant record that begins with two 2-byte status shorts before the code. It then fills
 * the inherited code, other-data and detail fields through the setters. It widens the set of code
 * types that carry the 36-byte StockOtherData block and passes an extra true flag to
 * AbstractRealTimeData.create. The optional extension for market 0x1000 is handled as in
 * RealTimeData.
 */
package com.wellebex.armo.quote.realtime;

import android.util.Log;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

// 最新点的实时数据（正在变化中的日线数据），想在分钟线图和日线图上画动画当使用此数据
public class RealTimeExtData extends  RealTimeData 
{
	private short extraStatus;//停牌状态
	private short extraFlag;//附加标志
	
	public RealTimeExtData()
	{
	
	}
	
	public RealTimeExtData(byte[] data) throws Exception
	{
		this(data,0);
	}
	/**
	 * Runs the empty superclass constructor first, so none of RealTimeData's parsing happens and
	 * every inherited field is set here.
	 */
	public RealTimeExtData(byte[] data, int startIndex) throws Exception
	{
		 extraStatus = ByteArrayTool.byteArrayToShort(data, startIndex);
		 startIndex +=  2;
		 extraFlag = ByteArrayTool.byteArrayToShort(data, startIndex);
		 startIndex +=  2;
		 
		 CodeInfo tmpCodeInfo = new CodeInfo(data, startIndex); // 8
		 this.setCodeInfo(tmpCodeInfo);
		 startIndex += 8;

		 
		 StockOtherData tmpStockOtherData;
		 if (DtkConfig.getInstance().getDataMode() == 64)
			{
				// 这些类别带有 36 字节的扩展数据
				if ((tmpCodeInfo.getCodeType() & 0xFF00) == 0x1100
				         || (tmpCodeInfo.getCodeType() & 0xFF00) == 0x1200
				         || (tmpCodeInfo.getCodeType() & 0xFF00) == 0x1300
				         || ((tmpCodeInfo.getCodeType() & 0xFF00) == 0x6100)
				         || ((tmpCodeInfo.getCodeType() & 0xFFFF) == 0x1003))
				{ 
					// Besides the 0x11, 0x12 and 0x13 groups, any 0x61xx type and exactly 0x1003
					// take 36 bytes; e.g. 0x1003 matches the full-mask test, while 0x1004 masks to
					// 0x1000 and falls to 24.
					tmpStockOtherData = new StockOtherData(data, startIndex, true);
					startIndex += 36;
					otherDataLength = 36;
				} else
				{
					tmpStockOtherData = new StockOtherData(data, startIndex,false);
					startIndex += 24;
					otherDataLength = 24;
				}
			} else
			{
				tmpStockOtherData = new StockOtherData(data, startIndex, false);
				startIndex += 24;
				otherDataLength = 24;
			}
		 this.setStockOtherData(tmpStockOtherData);
		 
		 // Passes an extra true flag to create, unlike RealTimeData; the detail record's
		 // getDataSize then moves the offset to the extension.
		 AbstractRealTimeData tmpDetailData = AbstractRealTimeData.create(tmpCodeInfo, data, startIndex , true);
		 startIndex += tmpDetailData.getDataSize();
		 this.setDetailData(tmpDetailData);
		 
		 if(this.getCodeInfo().getMarket()== 0x1000)		
			{
				try
				{
			 
					atpExtData = new  HSStockATPRealtimeExtData(data, startIndex);
			        startIndex +=  atpExtData.getDataSize();
				} 
				catch(Exception ex)
				{
					Log.e(toString(), "科创板盘后数据解析错误"); 
				}
			 }
		   
	}
	
	public short getExtraStatus()
	{
		return extraStatus;
	}

	public short getExtraFlag()
	{
		return extraFlag;
	}
	
	@Override
	public int getLength()
	{
		// Uses a fixed 128 for the detail part rather than the detail record's size; e.g. outside
		// data mode 64 this gives 12 + 24 + 128 = 164.
		int sum = 12/*extraStatus+extraFlag+codeInfo*/ + otherDataLength +128;
		return sum;
	}
}
