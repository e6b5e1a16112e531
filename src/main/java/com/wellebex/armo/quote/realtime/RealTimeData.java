/*
 * Parses one real-time quote record into three parts: an 8-byte CodeInfo, a StockOtherData block
 * of 24 or 36 bytes, and a detail record built by AbstractRealTimeData.create. The global data
 * mode and the code type decide the StockOtherData size, which is kept in otherDataLength for
 * getLength. For market 0x1000, an HSStockATPRealtimeExtData extension is parsed after the detail
 * record.
 */
package com.wellebex.armo.quote.realtime;

import android.util.Log;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.sdk.common.config.DtkConfig;

// 最新点的实时数据（正在变化中的日线数据），想在分钟线图和日线图上画动画当使用此数据
public class RealTimeData 
{
	private CodeInfo			codeInfo;
	private StockOtherData	stockOtherData;
	private AbstractRealTimeData		detailData;
	/**
	 * Byte count of the StockOtherData block, either 24 or 36; getLength adds it to the 8-byte
	 * code header.
	 */
	protected int	otherDataLength	= 0;	// 输出长度
	
	 
	protected HSStockATPRealtimeExtData 	atpExtData;
	
	/**
	 * Leaves every field unset; subclasses fill them through the setters and otherDataLength.
	 */
	public RealTimeData()
	{
	
	}
	
	public RealTimeData(byte[] data, int startIndex) throws Exception
	{
		codeInfo = new CodeInfo(data, startIndex); // 8
		startIndex += 8;
		
		if (DtkConfig.getInstance().getDataMode() == 64)
		{
			if (codeInfo != null)
			{
				// 这些类别带有 36 字节的扩展数据
				if ((codeInfo.getCodeType() & 0xFF00) == 0x1100
				         || (codeInfo.getCodeType() & 0xFF00) == 0x1200
				         || (codeInfo.getCodeType() & 0xFF00) == 0x1300)
				{ 
					// Example: code type 0x1102 masks to 0x1100 and takes the 36-byte block, while
					// 0x2102 masks to 0x2100 and takes 24.
					stockOtherData = new StockOtherData(data, startIndex, true);
					startIndex += 36;
					otherDataLength = 36;
				} else
				{
					stockOtherData = new StockOtherData(data, startIndex,false);
					startIndex += 24;
					otherDataLength = 24;
				}
			} // end code
		} else
		{
			stockOtherData = new StockOtherData(data, startIndex, false);
			startIndex += 24;
			otherDataLength = 24;
		}

		// The detail record's own getDataSize decides how far the offset moves, so the extension
		// is read right after it.
		detailData = AbstractRealTimeData.create(codeInfo, data, startIndex);
		startIndex += detailData.getDataSize();
		if(this.getCodeInfo().getMarket()== 0x1000)		
		{
			try
			{
		 
				// A short or failing extension is logged and skipped; atpExtData then stays null
				// and the parts already parsed are kept.
				atpExtData = new  HSStockATPRealtimeExtData(data, startIndex);
		        startIndex +=  atpExtData.getDataSize();
			} 
			catch(Exception ex)
			{
				Log.e(toString(), "科创板盘后数据解析错误"); 
			}
		 }
	 
	}
	
	public RealTimeData(byte[] data) throws Exception
	{
		this(data, 0);
	}

	public CodeInfo getCodeInfo()
	{
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo codeInfo)
	{
		this.codeInfo = codeInfo;
	}

	public StockOtherData getStockOtherData()
	{
		return stockOtherData;
	}

	public void setStockOtherData(StockOtherData stockOtherData)
	{
		this.stockOtherData = stockOtherData;
	}

	public AbstractRealTimeData getDetailData()
	{
		return detailData;
	}

	public void setDetailData(AbstractRealTimeData detailData)
	{
		this.detailData = detailData;
	}

	public int getLength()
	{
		// Counts code, other-data and detail bytes but not the extension; e.g. 8 + 36 plus a
		// 164-byte detail record gives 208.
		int sum =  8 + otherDataLength + detailData.getDataSize(); 
		return sum;
	}

	public HSStockATPRealtimeExtData getAtpExtData() {
		return atpExtData;
	}
	 
}
