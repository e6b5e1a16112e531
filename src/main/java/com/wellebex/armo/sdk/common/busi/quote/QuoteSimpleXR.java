/*
 * Requests simplified ex-rights data for codes and wraps the parsed AnsSimpleFile. The byte
 * constructor labels the packet and parses at once; getXrData and getCount3 then read simpleFile
 * and fall back to null or 0 when parsing failed.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsSimpleFile;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;

import java.util.List;

public class QuoteSimpleXR extends QuotePacket{
    /**
     * 简化除权数据请求编号
     */
    public static final int SIMPLE_XR_FUNCTION   =   0x00000415;
    
    private AnsSimpleFile simpleFile;
    
    public QuoteSimpleXR()
    {
        super(109, SIMPLE_XR_FUNCTION, SIMPLE_XR_FUNCTION);
    }
    
    public QuoteSimpleXR(byte [] packet)
    {
        super(packet);
        // Label the packet with SIMPLE_XR_FUNCTION (0x415).
        setFunctionId(SIMPLE_XR_FUNCTION);
        parseAnswer(packet);
    }
    
	
    /**
     * 解包
     */
    @Override
    public boolean parseAnswer(byte[] packet) {
 
        try
        {
            answer = new AnsSimpleFile(packet);
            // Typed reference to the same object as answer; it stays null if the AnsSimpleFile
            // constructor throws.
            simpleFile = (AnsSimpleFile) answer;
            applyAnswerCodeInfo();
            return true;
        }
        catch(Exception e)
        {
            setErrorInfo("简化除权数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }
    
    
    public void requestCodes(List<CodeInfo> codeInfoList)
    {
        if(codeInfoList==null)
            return;
        
        // Codes are added one by one with setRequest; only requestCode also records the code with
        // setRequestCodeInfo.
        for(int i=0; i<codeInfoList.size(); i++)
        {
            CodeInfo codeInfo = (CodeInfo)codeInfoList.get(i);
            setRequest((IQuoteRequest)codeInfo);
        }
    }
    
    
    public void requestCode(CodeInfo codeInfo)
    {
        if(codeInfo==null)
            return;
        
        setRequest((IQuoteRequest)codeInfo);
        setRequestCodeInfo(codeInfo);
    }
    
    public AnsXR getXrData(CodeInfo info){
    	if(simpleFile == null)
    		return null;
    	
    	return simpleFile.getXr(info);
    }
    
    public int getCount3(){
    	if(simpleFile == null)
    		return 0;
    	return simpleFile.getCount();
    }
}
