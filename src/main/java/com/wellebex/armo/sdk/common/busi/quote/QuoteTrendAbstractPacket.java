package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;

import com.wellebex.armo.sdk.common.util.CommUtil;

public abstract class QuoteTrendAbstractPacket extends QuoteRealTimePacket
{

	public QuoteTrendAbstractPacket(int packetType, int functionNo, int basePacketID) 
	{
		super(packetType, functionNo, basePacketID);
	}

	public QuoteTrendAbstractPacket(byte[] packet) 
	{
		super(packet);
	}
	

    public abstract String getTimeText();
    
    public abstract float getOpenPrice3();
    
    public abstract float getHighPrice3();
    
    public abstract float getLowPrice3();
    
    public abstract String getOpenPriceText2();
    
    public abstract float getClosePrice();
    
    public abstract String getClosePriceText();
    
    public abstract float getAvgPrice();
    
    /**
     * @param realTimePacket
     */
    public abstract void applyRtdPacket(QuoteRtdAutoPacket realTimePacket);


    public abstract String getAvgPriceText();
    
    
	public abstract long getVolume3();

    public abstract String getVolumeText3();
    
    public abstract long getAmount();
    
    public abstract float getPriceAt(int index, int table);
    
    public abstract float getBid1VolumeRaw();
    
    public abstract String isOptionData();
    
    public abstract long getTotalVolume();

    /** 涨跌 of the current point against the base price, "--" when there is no quote. */
    public abstract String getChangeAmountText(float basePrice);

    /** 涨跌幅 of the current point against the base price, "--" when there is no quote. */
    public abstract String getChangeRateText(float basePrice);

    /** Shares in one lot of the code, the divisor of the volume texts. */
    public int getVolumeUnit() {
        return QuoteTool.getVolumeUnit(codeInfo);
    }

    /** 收盘时间: the time of the last point. */
    public String getCloseTimeText() {
        return formatTime(getCount() - 1);
    }
        
    /**
	 * 格式化当前索引对应的时间
	 * @return 格式化的时间字符串
	 */
	public String formatTime()
	{
		return this.formatTime(currentIndex);
		
	}
	
	/**
	 * 格式化指定索引对应的时间
	 * @param index 分时数据的时间序数
	 * @return 格式化的时间字符串，无对应时间时为"00:00"
	 */
	public String formatTime(int index)
	{
		int glmin = this.toMinute(index);
		if(glmin == 0) 
		{
			return "00:00";
		} 
		else
		{
			return CommUtil.formatMinute(glmin);
		}
	}
	
	/**
	 * 将时间序数按交易时间段换算为分钟数
	 * @param index 分时数据的时间序数
	 * @return 对应的分钟数，找不到时为0
	 */
	public int toMinute(int index)
	{
		if (tradingTimes == null )
			return 0;
		
		int minute = 0;
		int glm = 0;
		int offset;
		int laststart = 0;
		int lastend = 0;
		int num = tradingTimes.length / 2;
		for (int i = 0, tt = 0; i < num; i++, tt+=2) 
		{
			laststart = tradingTimes[tt];
			lastend = tradingTimes[tt+1];
			offset = glm + lastend - laststart;
			if (glm <= index && index <= offset) 
			{
				// A boundary index matches the earlier session first, so the end of one session
				// and the start of the next share an index.
				minute = laststart + (index - glm);
				break;
			}
			glm = offset;
		}
		
		return minute;
	}
	
	/**
	 * 按小时和分钟的偏移，相对当前索引的时间格式化时间
	 * @param hour
	 * @param minute
	 * @return 格式化的时间字符串
	 */
	public String formatTimeOffset(int hour, int minute)
	{
		if (null == tradingTimes)
			return "00:00";
	
		// The result is 480 minus the offset plus the current minute, e.g. an offset of 1:00 at
		// minute 600 gives 1020.
		return CommUtil.formatMinute(480 - (minute + hour * 60) + toMinute(currentIndex));
	}
	

}
