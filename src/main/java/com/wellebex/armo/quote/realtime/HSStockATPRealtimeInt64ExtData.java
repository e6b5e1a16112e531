/*
 * Decodes a wider spot snapshot extension whose turnover, prices and amounts are held in long
 * fields, reading from a byte array at a start offset. The constructor reads fields in wire order
 * through ByteArrayTool while advancing a running offset. It takes the CodeInfo span from
 * codeInfo.getLength() instead of a fixed 8. None of the inherited AbstractRealTimeData fields are
 * assigned, and the inherited getters are overridden only to delegate to the superclass. Each
 * field has a setter; several are overloaded for int and long arguments that write the same field.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 
 *         现货规则的快照描述，结构体，每个回来的字段对应服务器回来的实际数据位置。
 */
public class HSStockATPRealtimeInt64ExtData extends AbstractRealTimeData
{
    // 节点大小
    public static final int SIZE6 = 94;

    /**
     * 序列号
     * */
    private int seqNo;

    /**
     * 通道号
     * */
    private int channelId;

    /**
     * 代码信息
     * */
    private CodeInfo codeInfo;

    private long totalTurnover; // 成交金额
    private int openPrice;//开盘价
    private long weightedPrice;        // 当日加权平均价
    private long lastPrice3;         // 最新价
    private long highestPrice;        //最高价 	
    private long lowestPrice;         // 最低价  	  
    private int tradeCount;           // 成交笔数    
    private long tradeVolume;         // 成交数量   
   
    // 委托统计
    private int bidQty;        // 委买数量       
    private long askQty;      // 委卖数量      
    private int bidCount;      // 委买笔数       
    private long askVolume;   // 委卖数量     
    private long bidAmount;    // 委买金额       
    private long askAmount;   // 委卖金额    
    private long totalAmount2;
    private char tradingPhase; // 盘口状态
 
    public HSStockATPRealtimeInt64ExtData(byte[] data) throws Exception
    {
        this(data, 0);
    }

    public HSStockATPRealtimeInt64ExtData(byte[] data, int startIndex)
            throws Exception
    {
        // Requires SIZE6 bytes from startIndex, e.g. startIndex 20 needs at least 114 bytes;
        // shorter input throws before parsing.
        if (data.length < startIndex + SIZE6)
            throw new Exception("Can't Constructs StockRealTimeData Object");
        
        // Unlike the 74-byte record, seqNo and channelId are full 4-byte ints here.
        seqNo = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        channelId = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        codeInfo = new CodeInfo(data, startIndex);
        // Advances by CodeInfo's own reported length so that the following fields start right
        // after it.
        startIndex += codeInfo.getLength();   
         
        // Turnover, open, weighted price and last price take 8 + 4 + 8 + 8 bytes, so with an
        // 8-byte CodeInfo the highest price starts at offset 44.
        totalTurnover = ByteArrayTool.byteArrayToLong(data, startIndex); 			
        startIndex += 8;
        openPrice = ByteArrayTool.byteArrayToInt(data, startIndex);   //开盘价
        startIndex += 4;
        weightedPrice = ByteArrayTool.byteArrayToLong(data, startIndex);           // 当日加权平均价                 
        startIndex += 8;
        lastPrice3 = ByteArrayTool.byteArrayToInt64(data, startIndex);          // 最新价       
        startIndex += 8;
        // From here on each field advances the offset by 4, so with an 8-byte CodeInfo
        // tradingPhase is read at offset 88.
        highestPrice = ByteArrayTool.byteArrayToInt64(data, startIndex);         //最高价 	  	
        startIndex += 4;
        lowestPrice = ByteArrayTool.byteArrayToInt64(data, startIndex);         // 最低价  	  
        startIndex += 4; 
        tradeCount = ByteArrayTool.byteArrayToInt(data, startIndex);            // 成交笔数
        startIndex += 4;
        tradeVolume = ByteArrayTool.byteArrayToInt64(data, startIndex);          // 成交数量
        startIndex += 4;
        bidQty = ByteArrayTool.byteArrayToInt(data, startIndex);        // 委买数量        
        startIndex += 4;
        askQty = ByteArrayTool.byteArrayToInt64(data, startIndex);       // 委卖数量      
        startIndex += 4;
        bidCount = ByteArrayTool.byteArrayToInt(data, startIndex);       // 委买笔数        
        startIndex += 4;
        askVolume = ByteArrayTool.byteArrayToInt64(data, startIndex);     // 委卖数量     
        startIndex += 4;
        bidAmount = ByteArrayTool.byteArrayToInt64(data, startIndex);      // 委买金额       
        startIndex += 4;
        askAmount = ByteArrayTool.byteArrayToInt64(data, startIndex);      // 委卖金额     
        startIndex += 4;
        totalAmount2 = ByteArrayTool.byteArrayToInt64(data, startIndex);
        startIndex += 4;
        tradingPhase = ByteArrayTool.byteArrayToChar(data, startIndex);	
    }

    /**
     * These overrides only delegate to AbstractRealTimeData; since the constructor sets none of
     * the inherited fields, they return whatever the superclass holds.
     */
    @Override
    public float getAveragePrice()
    {
        return super.getAveragePrice();
    }
    
    @Override
    public long getOpenInterest()
    {
        return super.getOpenInterest();
    }
    
    @Override
    public int getLastPrice()
    {
        return super.getLastPrice();
    }
    
    @Override
    public int getPreClose()
    {
        return super.getPreClose();
    }
    
    @Override
    public long getTotalVolume()
    {
        return super.getTotalVolume();
    }
    
    @Override
    public long getTotalAmount()
    {
        return super.getTotalAmount();
    }
    
    @Override
    public int getTradeStatus()
    {
        return super.getTradeStatus();
    }
    
    @Override
    public int getTime()
    {
        return super.getTime();
    }
    
    @Override
    public int getOpen()
    {
        return super.getOpen();
    }
    
    @Override
    public int getHigh()
    {
        return super.getHigh();
    }
    
    @Override
    public int getLow()
    {
        return super.getLow();
    }
    
    @Override
    public int getFlag()
    {
        return super.getFlag();
    }
    
    public int getSeqNo()
    {
        return seqNo;
    }
   
    public void setSeqNo(int seqNo)
    {
        this.seqNo = seqNo;
    }

    public int getChannelId()
    {
        return channelId;
    }

    public void setChannelId(int channelId)
    {
        this.channelId = channelId;
    }

    public CodeInfo getCodeInfo()
    {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo)
    {
        this.codeInfo = codeInfo;
    }

    public long getTotalTurnover()
    {
        return totalTurnover;
    }

    public void setTotalTurnover(long totalTurnover)
    {
        this.totalTurnover = totalTurnover;
    }

    public int getOpenPrice()
    {
        return openPrice;
    }

    public void setOpenPrice(int openPrice)
    {
        this.openPrice = openPrice;
    }

    /**
     * Widens the long to float, so values above 2^24 may round to the nearest representable float.
     */
    public float getLastPrice3()
    {
        return lastPrice3;
    }

    public void setWeightedPrice(long weightedPrice)
    {
        this.weightedPrice = weightedPrice;
    }

    /**
     * Same long-to-float widening as getLastPrice3, with the same rounding above 2^24.
     */
    public float getLowestPrice()
    {
        return lowestPrice;
    }

    /**
     * An int argument selects this overload; the value widens into the same long field that
     * setHighestPrice(long) writes.
     */
    public void setHighestPrice(int value)
    {
        this.highestPrice = value;
    } 

    public long getHighestPrice()
    {
        return highestPrice;
    }

    public void setTradeCount(int tradeCount)
    {
        this.tradeCount = tradeCount;
    }

    public void setTradeVolume(long tradeVolume)
    {
        this.tradeVolume = tradeVolume;
    }
    
    public void setBidQty(int value)
    {
        this.bidQty = value;
    }

    public void setAskQty(long value)
    {
        this.askQty = value;
    }

    public int getBidCount()
    {
        return bidCount;
    }

    public void setBidCount(int value)
    {
        this.bidCount = value;
    }
  
    /**
     * The int and long overloads of setAskVolume, setBidAmount, setAskAmount and setTotalAmount
     * store into the same long fields, so either gives the same result.
     */
    public void setAskVolume(int value)
    {
        this.askVolume = value;
    }

    public void setBidAmount(int value)
    {
        this.bidAmount = value;
    }
    
    public void setAskAmount(int value)
    {
        this.askAmount = value;
    }
    
    /**
     * Writes totalAmount2, not the inherited total amount that getTotalAmount returns.
     */
    public void setTotalAmount(int value)
    {
        this.totalAmount2 = value;
    }

    public char getTradingPhase()
    {
        return tradingPhase;
    }

    public void setTradingPhase(char value)
    {
        this.tradingPhase = value;
    }
 
    /**
     * Writes lastPrice3; getLastPrice still returns the inherited value.
     */
    public void setLastPrice(long value)
    {
        this.lastPrice3 = value;
    }

    public void setHighestPrice(long highestPrice)
    {
        this.highestPrice = highestPrice;
    }

    public void setLowestPrice(long lowestPrice)
    {
        this.lowestPrice = lowestPrice;
    }

    public long getAskVolume()
    {
        return askVolume;
    }

    public void setAskVolume(long value)
    {
        this.askVolume = value;
    }

    public long getBidAmount()
    {
        return bidAmount;
    }

    public void setBidAmount(long value)
    {
        this.bidAmount = value;
    }

    public long getAskAmount()
    {
        return askAmount;
    }

    public void setAskAmount(long value)
    {
        this.askAmount = value;
    }

    public long getTotalAmount2()
    {
        return totalAmount2;
    }

    public void setTotalAmount(long value)
    {
        this.totalAmount2 = value; 
    }
    
    /**
     * Returns SIZE6, the length the constructor checks for.
     */
    public static int recordSize()
    {
        return HSStockATPRealtimeInt64ExtData.SIZE6;
    }

    @Override
    public int getDataSize()
    { 
        return 0;
    }
}
