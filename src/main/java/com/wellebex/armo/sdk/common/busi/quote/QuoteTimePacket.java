/*
 * Requests historical intraday time data for a code and keeps the parsed AnsTimeData. The parse
 * sets only timeData, not answer, so getTimeBase is the way to read it, and it returns 0 when
 * parsing failed.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnsTimeData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

public class QuoteTimePacket extends QuotePacket
{
    /**
     * 普通股票历史分时数据
     */
    public static final int TIME_FUNCTION        = 0x00000902;

    private AnsTimeData timeData;
    
    public QuoteTimePacket()
    {
        super(109,TIME_FUNCTION,TIME_FUNCTION);
    }
    
    public QuoteTimePacket(byte [] packet)
    {
        super(packet);
        
        setFunctionId(0x00000902);
        parseAnswer(packet);
    }
    
    @Override
    public boolean parseAnswer(byte [] packet)
    {
        try
        {
            timeData = new AnsTimeData(packet);
            return true;
        }
        catch(Exception e)
        {
            setErrorInfo("普通股票历史分时报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }
    
    public long getTimeBase()
    {
        if(timeData==null)
            return 0;
        return timeData.getTimeBase();
    }
    
    
    public void requestCode(CodeInfo codeInfo)
    {
        if(codeInfo==null)
            return;
        
        setRequest((IQuoteRequest)codeInfo);
        setRequestCodeInfo(codeInfo);
    }
    
    /**
     * Builds a CodeInfo with code "000000" and the given code type, so the request is made by
     * type; setRequest runs here and again inside requestCode.
     */
    public void requestByCodeType(int codeType){
    	CodeInfo codeInfo = new CodeInfo("000000", codeType);
    	setRequest((IQuoteRequest)codeInfo);
        requestCode(codeInfo);
    }
}
