/*
 * Requests and parses trade-by-trade detail (AnsStockTick) for a code and reads it through the
 * QuoteTickInterface cursor. After parseAnswer fills tickList, a caller picks a code with
 * selectCode, which sets the price format and scale, then moves with setIndex. Every tick getter
 * reads currentTick, so setIndex must run first or the getters dereference null. Price-like values
 * are divided by the inherited priceScale.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.quote.stocktick.AnsStockTick;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuoteStockTickPacket extends QuotePacket implements QuoteTickInterface
{

    /**
     * 股票的成交明细
     */
    public static final int STOCK_TICK_FUNCTION      = 0x00000601;
    
    /**
     * Two decimals until selectCode replaces it with the code's own precision.
     */
    protected DecimalFormat priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
    
    protected StockTick currentTick;
    /**
     * Starts empty so getCount is 0 before any parse; parseAnswer replaces it with the answer's
     * list.
     */
    protected List<StockTick>  tickList = new ArrayList<>();
    
    /**
     * 构造函数
     */
    public QuoteStockTickPacket() 
    {
        super(109,STOCK_TICK_FUNCTION,STOCK_TICK_FUNCTION);
        // When the configured server type is 64, the function id and request field switch to
        // 0x1601 instead of STOCK_TICK_FUNCTION.
        if(DtkConfig.getInstance().getServerType() == 64)
        {
            setFunctionId(0x1601);
            setRequestField(0x1601);
        }
    }
    
    /**
     * Lets subclasses pass their own packet type and numbers; the server-type switch of the public
     * constructor is not applied.
     */
    protected QuoteStockTickPacket(int packetType,int functionNo,int basePacketID)
    {
        super(packetType,functionNo,basePacketID);
    }
    

    public QuoteStockTickPacket(byte [] packet)
    {
        super(packet);
        setFunctionId(0x00000601);
        parseAnswer(packet);
    }
    
    @Override
    public boolean parseAnswer(byte [] packet)
    {
        try
        {
            answer = new AnsStockTick(packet);
            tickList = ((AnsStockTick)answer).getTicks();
            applyAnswerCodeInfo();
            
            return true;
        }
        catch(Exception e)
        {
            setErrorInfo("成交明细报文解包失败！");
            e.printStackTrace();
            return false;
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
        return tickList.size();
    }

    /**
     * 当前成交明细的位置，从0开始
     */
    @Override
    public void setIndex(int i)
    {
        // An index outside 0 to getCount()-1 throws, as List.get does.
        currentTick = (StockTick)tickList.get(i);
    }
    
    
    @Override
    public boolean selectCode(CodeInfo codeInfo)
    {
        if(codeInfo!=null)
        {
            // A null code returns false and leaves format and scale as they were.
            priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
            updateScale(codeInfo);
            return true;
        }
        else
        {
            return false;
        }
    }
    
    
    @Override
    public short getTickFlag()
    {
        return currentTick.getCode();
    }


    public byte getTickDirection()
    {
        return currentTick.getKind();
    }
    
    public byte getTickType()
    {
        return currentTick.getDirection();
    }
    
    @Override
    public float getTickPrice()
    {
        return currentTick.getTime()/priceScale;
    }
    
    public String getTickPriceText()
    {
        return priceFormat.format(getTickPrice());
    }
    
    public long getTickTurnover()
    {
        return currentTick.getPrice();
    }
    
    
    @Override
    public long getTickVolume()
    {
        return currentTick.getVolume();
    }

    public String getTickVolumeText()
    {
        // Volume and total texts also use the price format, so with precision 2 a volume of 500
        // prints as "500.00".
        return priceFormat.format(getTickVolume());
    }
    
    
    @Override
    public float getTickPrice2()
    {
        return currentTick.getAmount()/priceScale;
    }
    
    public String getTickPrice2Text()
    {
        return priceFormat.format(getTickPrice2());
    }

    
    @Override
    public float getTickPrice3()
    {
        return currentTick.getOpenInterest()/priceScale;
    }
    
    public String getTickPrice3Text()
    {
        return priceFormat.format(getTickPrice3());
    }
    
    
    @Override
    public long getTickTotal()
    {
        return currentTick.getExtra();
    }

    
    public String getTickTotalText()
    {
        return priceFormat.format(getTickTotal());
    }

}
