/*
 * Requests simplified previous-close base data for one or more codes and exposes the parsed rows
 * through a cursor. The byte constructor parses an AnsStockBaseData into baseDataList; callers
 * then position either by index with setIndex, which also takes the price divisor from the shared
 * QuoteSimpleInitPacket, or by code with selectCode, which takes the display format from that
 * packet's precision. The price getters divide the current row's raw values by priceScale, and the
 * text getters format them with priceFormat.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnsStockBaseData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.text.DecimalFormat;
import java.util.List;

public class QuoteSimpleStockInfoPacket extends QuotePacket
{
    
    /**
     * 昨收精简数据请求编号
     */
    public static final int SIMPLE_STOCK_INFO_FUNCTION   =   0x0000040b;
    
    private List<AnsStockBaseData.BaseData> baseDataList   ;   
    private DecimalFormat priceFormat = new DecimalFormat();
    
    /**
     * 当前刷新的数据类
     */
    private AnsStockBaseData.BaseData currentData;
    
    /**
     * 当前刷新的数据类对应的股票代码
     */
    private CodeInfo currentCode;
    
    /**
     * 构造函数
     */
    public QuoteSimpleStockInfoPacket() {
        super(109, SIMPLE_STOCK_INFO_FUNCTION, SIMPLE_STOCK_INFO_FUNCTION);
    }
    public QuoteSimpleStockInfoPacket(byte [] packet)
    {
        super(packet);
        // 1035 equals SIMPLE_STOCK_INFO_FUNCTION (0x40B), so the parsed packet carries the same
        // function as the request.
        setFunctionId(1035);
        parseAnswer(packet);
    }
    
    /**
     * 解包
     * @param packet
     * @return
     */
    @Override
    public boolean parseAnswer(byte [] packet)
    {
        try
        {
            answer = new AnsStockBaseData(packet);
            // baseDataList stays null until this succeeds, and getCount and getAnswer read it
            // directly, so both need a successful parse first.
            baseDataList = ((AnsStockBaseData)answer).getBaseDataList();
            applyAnswerCodeInfo();
            
            return true;
        }
        catch(Exception e)
        {
            setErrorInfo("昨收精简数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }
    
    
    public void requestCodes(List<CodeInfo> codeInfoList)
    {
        if(codeInfoList==null)
            return;
        
        // Each code is added through setRequest; unlike requestCode, setRequestCodeInfo is not
        // called here.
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
    
    
    /**
     * 请求数据总数
     * @return
     */
    @Override
    public int getCount()
    {
        return baseDataList.size();
    }
    
    @Override
    public Object getAnswer()
    {
        return baseDataList;
    }
    
    /**
     * 定位到指定索引的数据，并更新价格单位
     */
    @Override
    public void setIndex(int index)
    {
        currentData = (AnsStockBaseData.BaseData)baseDataList.get(index);
        // priceScale changes only when an init packet has been parsed and the row has a code;
        // otherwise the previous divisor stays.
        if(currentData != null && QuoteSimpleInitPacket.getInstance() != null && currentData.codeInfo != null)
           priceScale = QuoteSimpleInitPacket.getInstance().getSecuType(currentData.codeInfo.getCodeType()).priceUnit;
    }

    /**
     * 读取当前刷新的数据类对应的股票代码
     */
    public CodeInfo getCodeInfo()
    {
        return currentCode;
    }
    
    public boolean selectCode(CodeInfo codeInfo)
    {
        // currentCode is recorded even when null; the row is looked up in the parsed answer by
        // code, and priceScale is not changed here, so it keeps the value from the last setIndex.
        currentCode = codeInfo;
        if(codeInfo!=null)
        {
            currentData = (AnsStockBaseData.BaseData)((AnsStockBaseData)answer).getBaseData(codeInfo);
            priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
            return true;
        }
        else
        {
            return false;
        }
    }  

    public float getFirstPrice()
    {
        // Zero when no row has been selected.
        if(currentData==null)
            return 0;
        return currentData.getFirstPrice()/priceScale;
    }
    
    
    public String getFirstPriceText()
    {
        return priceFormat.format(getFirstPrice());
    }
    
    
    public float getSecondPrice()
    {
        if(currentData==null)
            return 0;
        return currentData.getSecondPrice()/priceScale;
    }
    
    public String getSecondPriceText()
    {
        return priceFormat.format(getSecondPrice());
    }
    
    public float getThirdPrice()
    {
        if(currentData==null)
            return 0;
        return currentData.getThirdPrice()/priceScale;
    }
    
    public String getThirdPriceText()
    {
        return priceFormat.format(getThirdPrice());
    }
    
    
    public int getVolume()
    {
        if(currentData==null)
            return 0;
        return currentData.volume;        
    }
    
    public String getVolumeText()
    {
        // Plain decimal text; priceFormat is not applied to volume.
        return getVolume() + "";
    }
    
    
}
