/*
 * Extended intraday trend packet: parses AnsTrendExtData into the trend fields inherited from
 * QuoteTrendPacket and, for some code types on one server type, switches to another function
 * number.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.trend.AnsTrendExtData;
import com.wellebex.armo.sdk.common.config.DtkConfig;

public class QuoteTrendExtPacket extends QuoteTrendPacket
{
    /**
     * 分时请求编号
     */
    public static final int TREND_EXT_FUNCTION        = 0x0000030b;

    /**
     * 构造函数
     */
    public QuoteTrendExtPacket()
    {
        super(109,TREND_EXT_FUNCTION,TREND_EXT_FUNCTION);
    }
    
    public QuoteTrendExtPacket(int packType, int functionNo, int basePacketID){
    	super(packType,functionNo,basePacketID);

    }
    public QuoteTrendExtPacket(byte [] packet)
    {
        super(packet);
        setFunctionId(0x0000030b);
        parseAnswer(packet);
    }
    
    /**
     * 解包
     */
    @Override
    public boolean parseAnswer(final byte[] packet)
    {
        try
        {
            answer = new AnsTrendExtData(packet);
            applyAnswerCodeInfo();
            currentData = ((AnsTrendExtData)answer).getCurrentData();
			otherData = ((AnsTrendExtData)answer).getOtherData();
			setPriceVolItems(((AnsTrendExtData)answer).getPriceVolItems());
			
			// Runs last, after current data, other data and the price-volume items have been set
			// from the answer.
			computeTrend();
				
            return true;
        }
        catch(Exception e)
        {
            setErrorInfo("普通股票分时报文解包失败！");
            e.printStackTrace();
            return false;
        }
        
    }
    
    @Override
    public void addRequest(CodeInfo codeInfo){
    	super.addRequest(codeInfo);
    	if(this.request != null &&DtkConfig.getInstance().getServerType() == 64){
			// With server type 64, code types whose high byte is 0x11, 0x12, 0x13 or 0x61 switch
			// function id and request field to 0x130b; e.g. 0x1203 masks to 0x1200 and switches,
			// while 0x1400 keeps TREND_EXT_FUNCTION.
			int type = codeInfo.getCodeType() & 0xFF00;
			if(type  == 0x1100 
			|| type  == 0x1200 
			|| type  == 0x1300
			|| type  == 0x6100){
				setFunctionId(0x130b);
				setRequestField(0x130b);
			}
    	}
    }
}
