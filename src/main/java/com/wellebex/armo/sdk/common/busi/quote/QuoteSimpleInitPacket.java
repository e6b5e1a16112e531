/*
 * Sends the simple-init request and parses its answer into market and security-type tables that
 * the rest of the quote code reads for price precision, units and trading sessions. The
 * no-argument constructor builds an outgoing packet whose ReqSimpleInit can be tuned with
 * setRequestFlag and setRequestMode. The byte constructors parse an AnsSimpleSecuInit, index its
 * markets per instance in marketDataMap, and fill the static secuTypeMap and instance. Static
 * helpers such as getPricePrecision and getPriceFormat, and other packets through getInstance,
 * therefore see whichever packet was parsed most recently; before any parse they fall back to
 * built-in defaults.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.AnsSimpleSecuInit;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.ReqSimpleInit;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SecuCRC;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuMarketData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 初始化数据
 */
public class QuoteSimpleInitPacket extends QuotePacket 
{
    
    
    /**
     * Function number that the request constructor passes both as the function and as the base
     * packet id.
     */
    public static final int SIMPLE_INIT_FUNCTION = 0x138e;
    
    
    private AnsSimpleSecuInit ans      = null;
    private ReqSimpleInit req      = null;
    
    /**
     * Per-instance map from marketType, boxed as Integer, to that market's SimpleSecuMarketData;
     * only the parsing constructor sets it, so it stays null on request-built packets, and every
     * reader here treats null as no data.
     */
    private Map marketDataMap = null;
    
    public QuoteSimpleInitPacket()
    {
        // req is kept in a field as well as added to request, so the setters below can change it
        // afterwards.
        super(109, SIMPLE_INIT_FUNCTION, SIMPLE_INIT_FUNCTION);
        req  = new ReqSimpleInit();
        request.add(req);
    }
    
    public QuoteSimpleInitPacket(byte [] packet,short functionID)
    {
        super(packet);
        
        try
        {
            // A parse failure is only printed; the constructor returns with answer, both maps and
            // the static instance untouched, so a previously parsed packet stays current.
            ans = new AnsSimpleSecuInit(packet, 0 , functionID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        
        if(ans==null)
            return;
        
        answer = ans;
        
        // When two entries share a marketType, the later one replaces the earlier.
        marketDataMap = new HashMap();
        for(int i=0;i<ans.marketDatas.length;i++)
        {
            marketDataMap.put(new Integer(ans.marketDatas[i].secuCrc.marketType), ans.marketDatas[i]);
        }
        
        // The static map is replaced by every successful parse and merges the security types of
        // all markets keyed by codeType; a codeType repeated across markets keeps the last
        // market's entry.
        secuTypeMap = new HashMap();
        
        SimpleSecuMarketData[] securTypes = ans.marketDatas;
        
        for(int i=0;i<securTypes.length;i++)
        {
            
            SimpleSecuType[] types = securTypes[i].secuTypes;
            for(int j=0;j<types.length;j++)
            {
                secuTypeMap.put(new Integer(types[j].codeType), types[j]);
            }
        }
        // Set only after both maps are filled by this constructor.
        instance = this;
    }
    
    public QuoteSimpleInitPacket(byte [] packet)
    {
        this(packet,(short)0);
    }
    
    /**
     * Static so the static precision helpers can read it without an instance; it is shared by all
     * packets.
     */
    private static Map secuTypeMap;
    
    private static QuoteSimpleInitPacket instance;
    
    /**
     * Returns null until a byte constructor has parsed an answer successfully.
     */
    public static QuoteSimpleInitPacket getInstance()
    {
        return instance;
    }
    
    /** 请求标志 */
    public void setRequestFlag(short requestFlag)
    {
       // req exists only on packets built by the no-argument constructor; on parsed packets these
       // setters do nothing.
       if(req!=null)
       {
           req.setRequestFlag(requestFlag);
       }
    }
    
    public void setRequestMode(short requestMode)
    {
       if(req!=null)
        {
           req.setRequestMode(requestMode);
       }
    }
    
    
   /**
   * 格式化价格，根据入参的股票类型格式化价格
   * @param data
   * @param codeInfo
   * @return
   */
    public String formatPrice(int data, CodeInfo codeInfo)
    {
        // Divides the raw integer by the security type's priceUnit, or by 1000 when the type is
        // unknown, then formats with the precision from getPriceFormat; e.g. data 12345, priceUnit
        // 1000 and precision 3 give "12.345".
        SimpleSecuType secuType = getSecuType(codeInfo.getCodeType());
        if(secuType!=null)
        {
            return getPriceFormat(codeInfo).format((float)data/(float)secuType.priceUnit);
        }
        else
        {
            return getPriceFormat(codeInfo).format((float)data /1000);
        }
    }
    
    
   /**
    * INT_FORMAT is also what getPriceFormat returns for a precision of 0 or less; DECIMAL2_FORMAT
    * is the starting format of QuoteStockTickPacket.
    */
   public static final DecimalFormat INT_FORMAT = new DecimalFormat("#0");
   
   public static final DecimalFormat DECIMAL1_FORMAT = new DecimalFormat("#0.0");
   
   public static final DecimalFormat DECIMAL2_FORMAT = new DecimalFormat("#0.00");
   
   public static final DecimalFormat DECIMAL3_FORMAT = new DecimalFormat("#0.000");
   
   
   /**
    * 根据CodeInfo获取股票价格的显示格式
    * @param codeInfo
    * @return
    */
   public static DecimalFormat getPriceFormat(CodeInfo codeInfo)
   {
       // Builds a pattern with one '0' per decimal place, so precision 3 gives "#0.000" and 7.5
       // prints as "7.500"; a precision of 0 or less reuses INT_FORMAT instead of creating a new
       // format.
       int priceScale = getPricePrecision(codeInfo);
       
       StringBuffer sb = new StringBuffer();
       if(priceScale> 0)
       {
           sb.append("#0.");
           for(int i=0;i < priceScale;i++)
           {
               sb.append("0");
           }
           return new DecimalFormat(sb.toString());
       }
       else
       {
           	return INT_FORMAT;
       }
   }
   
   
   /**
    * 获取股票精度
    * @param codeInfo
    * @return
    */
   public static int getPricePrecision(CodeInfo codeInfo)
   {
	   // A null code gets the default precision of 2 before any map lookup.
	   if(codeInfo == null)
		   return 2;
       // The security type's own trading-session table takes priority over the fixed code-type
       // rules further down.
       SimpleSecuType secuType = null;
       if(secuTypeMap!=null)
       {
           secuType = (SimpleSecuType)secuTypeMap.get(new Integer(codeInfo.getCodeType()));
       }
       SecuTypeTime[] secuTypeTimes = null;
       if(null != secuType) 
       {
	       secuTypeTimes = secuType.tradeTimes;
       }
       SecuTypeTime refTypeTime = null;
       //最后一个交易时间段的收盘时间字段若在0到9之间，即为精度
       if(null != secuTypeTimes && secuTypeTimes.length > 1) {
    	   // Needs at least two entries; e.g. three sessions whose last close time is 3 return
    	   // precision 3, while a last close time of 900 falls through to the code-type rules.
    	   refTypeTime = secuTypeTimes[secuTypeTimes.length - 1];
    	   if(null != refTypeTime && 
    			   refTypeTime.getCloseTime() >= 0 && refTypeTime.getCloseTime() < 10) {
    		   return refTypeTime.getCloseTime();
    	   }
       }

       // Default when no rule below matches, including market types not listed.
       int priceScale = 2;
       
       int type = codeInfo.getCodeType();
       
       // Within this market type, specific code types and kinds return 3 or 2 at once; code type
       // 0x1103 returns 3 only for codes of 4 or more characters starting with "20" or "42", and
       // otherwise goes on to the prefix test below.
       if(MarketTypeUtils.getMarketType(type) == 0x1000) {
		   if(type == 0x1102)
			   return 3;
		   else if(type == 0x1203)
			   return 3;
		   else if(type == 0x1103) {
			   String code = codeInfo.getCode();
			   if(code != null) {
				   if(code.length() >= 4) {
					   if((code.charAt(0) == '2' && code.charAt(1) == '0') || (code.charAt(0) == '4' && code.charAt(1) == '2')) {
						   return 3;
					   }
				   }
			   }
		   } else if (MarketTypeUtils.getKind(type) == 0x04) {
			   return 3;
		   } else if (MarketTypeUtils.getKind(type) == 0x08) {
			   return 3;
		   } else if (type == 0x1202) {
			   return 2;
		   } else if (MarketTypeUtils.getKind(type) == 0x09) {
			   return 3;
		   }
		   
		   // Remaining codes of 4 or more characters starting with "18", "500", "58", "03", "15"
		   // or "42" get 3; a null code, a shorter code or any other prefix keeps 2.
		   String code = codeInfo.getCode();
		   if(code != null) {
			   if(code.length() >= 4) {
				   if((code.charAt(0) == '1' && code.charAt(1) == '8')
						   || (code.charAt(0) == '5' && code.charAt(1) == '0' && code.charAt(2) == '0')
						   || (code.charAt(0) == '5' && code.charAt(1) == '8')
						   || (code.charAt(0) == '0' && code.charAt(1) == '3')
						   || (code.charAt(0) == '1' && code.charAt(1) == '5')
						   || (code.charAt(0) == '4' && code.charAt(1) == '2')) {
					   return 3;
				   }
			   }
		   }
       } else if(MarketTypeUtils.getMarketType(type) == 0x4000) {
    	   // Code type 0x4205 keeps 2; otherwise the high byte decides: 0x45xx gives 1 (0x4504
    	   // gives 3), 0x46xx gives 1 and any other gives 0, e.g. 0x4512 masks to 0x4500 and gives
    	   // 1.
    	   if(type != 0x4205) {
    		   if((type & 0xFF00) == 0x4500) {
    			   priceScale = 1;
    			   if(type == 0x4504) {
    				   priceScale = 3;
    			   }
    		   } else if((type & 0xFF00) == 0x4600){
    			   priceScale = 1;
    		   } else {
    			   priceScale = 0;
    		   }
    	   }
       } else if(MarketTypeUtils.getMarketType(type) == 0x8000) {
    	   // Market types 0x8000 and 0x2000 use fixed precisions of 4 and 3.
    	   priceScale = 4;
       } else if(MarketTypeUtils.getMarketType(type) == 0x2000) {
    	   priceScale = 3;
       } else if(MarketTypeUtils.getMarketType(type) == 0x7000) {
    	   if(MarketTypeUtils.getMarketType(type) == 0x7300 || MarketTypeUtils.getMarketType(type) == 0x7500
    		   || MarketTypeUtils.getMarketType(type) == 0x7600 || MarketTypeUtils.getMarketType(type) == 0x7400) {
    		   priceScale = 1;
    	   } else 
    		   priceScale = 4;
       }
       
       return priceScale;
       
   }
   
   
   /**
    * 获取指定市场的单位
    * @param marketCode
    * @return
    */
   public int getMarketUnit(short marketCode)
   {
       // Scans all values comparing marketType with marketCode; returns 0 when nothing was parsed
       // or no market matches.
       if(marketDataMap==null) return 0;
       
       Collection collection = marketDataMap.values();
       if(collection==null) return 0;
       
       Iterator iterator = collection.iterator();
       if(iterator==null) return 0;
       
       while(iterator.hasNext())
       {
           SimpleSecuMarketData secuMarketData = (SimpleSecuMarketData)iterator.next();
           if(secuMarketData.secuCrc.marketType == marketCode)
           {
               return secuMarketData.secuCrc.unit;
           }
       }
       return 0;
   }
   
   /**
    * 获取证券品种和CRC列表
    * @return
    */
   
   public List<SecuCRC> getSecuCrcList()
   {
       // Returns an empty list rather than null when nothing was parsed; the order follows HashMap
       // iteration, not the order of the answer.
       List<SecuCRC> crcList = new ArrayList<>();
       if(marketDataMap==null) return crcList;
       
       Collection collection = marketDataMap.values();
       if(collection==null) return crcList;
       
       Iterator iterator = collection.iterator();
       if(iterator==null) return crcList;
       
       while(iterator.hasNext())
       {
           SimpleSecuMarketData secuMarketData = (SimpleSecuMarketData)iterator.next();
           crcList.add(secuMarketData.secuCrc);
       }
       return crcList;
   }
   
   
   
   
   
    /**
     * 获取倒数第二个交易时间段的开盘时间
     * @param codeInfo
     * @return
     */
    public int getOpenTime2(CodeInfo codeInfo)
    {
	    // A null code, an unknown code type, a missing session table or a table of 5 or fewer
	    // entries all yield 800.
	    if(codeInfo == null)
	        return 800;
	    
	    // Returns the default if no packet has been parsed yet, because secuTypeMap is
	    // still null.
	    SimpleSecuType secuType = getSecuType(codeInfo.getCodeType());
	    if(secuType == null)
	        return 800;
	    
	    int openTime2 = 800;
	    if(secuType.tradeTimes == null)
	        return openTime2;
	    
	    // Only tables of more than 5 entries are read; with 7 entries this reads the open time at
	    // index 5.
	    if(secuType.tradeTimes.length>5)
	    {
	        int len = secuType.tradeTimes.length - 2;
	        openTime2 = secuType.tradeTimes[len].getOpenTime();
	    }
	    
	    return openTime2;
    }
    
    public int getCloseTime2(CodeInfo codeInfo)
    {
	    // Same lookup as getOpenTime2 but with 0 as the default and reading the close time of
	    // entry length-2.
	    if(codeInfo == null)
	        return 0;
	    
	    SimpleSecuType secuType = getSecuType(codeInfo.getCodeType());
	    if(secuType == null)
	        return 0;
	    
	    
	    int closeTime2 = 0;
	    if(secuType.tradeTimes == null)
	        return closeTime2;
	    
	    if(secuType.tradeTimes.length > 5)
	    {
	        int len = secuType.tradeTimes.length - 2;
	        closeTime2 = secuType.tradeTimes[len].getCloseTime();
	    }
	    return closeTime2;
    }
    
    /**
     * 获取股票交易时间列表
     * @param codeType
     * @return
     */
    public List<SecuTypeTime> getTradeTimes(int codeType)
    {
	    // Before any parse this returns two sessions in minutes since midnight: 570 to 690 and 780
	    // to 900, that is 09:30-11:30 and 13:00-15:00.
	    List<SecuTypeTime> tradeTimes = new ArrayList<>();
	    if(secuTypeMap==null)
	    {
	        tradeTimes.add(new SecuTypeTime((short)(9*60+30),(short)(11*60+30)));
	        tradeTimes.add(new SecuTypeTime((short)(13*60),(short)(15*60)));
	        return tradeTimes;
	    }
	    
	    SimpleSecuType secuType = (SimpleSecuType)secuTypeMap.get(new Integer(codeType));
	    // An unknown code type gives an empty list, not the default sessions.
	    if(secuType==null)
	        return tradeTimes;
	    
	    SecuTypeTime[] secuTypeTimes = secuType.tradeTimes;
	    
	    // The last entry is left out, matching getPricePrecision, which reads that entry's close
	    // time as a precision; a table of one entry yields nothing.
	    for(int i=0;secuTypeTimes!=null && i<secuTypeTimes.length-1;i++)
	    {
	        SecuTypeTime secuTypeTime = secuTypeTimes[i];
	        
	        // The first session with -1 as open or close time ends the list; the sessions before
	        // it are still returned.
	        if(secuTypeTime.getOpenTime()==-1 || secuTypeTime.getCloseTime()==-1)
	         return tradeTimes;

	        tradeTimes.add(secuTypeTime);
	    }
	    return tradeTimes;
    }
   
    /**
     * 获取所有市场代码
     * @return
     */
    public List<SimpleSecuMarketData> getMarketDataList()
    {
	    // Unlike getSecuCrcList, this returns null rather than an empty list when nothing was
	    // parsed, and getSecuTypesByGroup passes that null on.
	    if(marketDataMap==null) return null;
	    
	    List<SimpleSecuMarketData> marketList = new ArrayList<>();
	    
	    Collection collection = marketDataMap.values();
	    if(collection==null) return null;
	    
	    Iterator iterator = collection.iterator();
	    if(iterator==null) return null;
	    
	    while(iterator.hasNext())
	    {
	        marketList.add((SimpleSecuMarketData)iterator.next());
	    }
	    
	    return marketList;
    }
    
    /**
     * 获取股票品种列表
     * @param marketCode
     * @return
     */
    public SimpleSecuType[] getSecuTypes(int marketCode)
    {
	    // Masks with 0xFF00 so any code type selects its market: 0x1102 looks up 0x1100.
	    return getSecuTypesByKey(marketCode,0xFF00);
    }
    
    public SimpleSecuType[] getSecuTypesByKey(int key,int keyType)
    {
    	if(marketDataMap==null)
    		return null;
    	// The masked key is narrowed to short before boxing, so values of 0x8000 or more become
    	// negative (0x8100 becomes -32512), and the resulting Integer must equal a stored
    	// marketType key.
    	SimpleSecuMarketData simpleSecuMarketData = (SimpleSecuMarketData)marketDataMap.get(new Integer((short)(key&keyType)));
    	if(simpleSecuMarketData!=null)
    	{
    		return simpleSecuMarketData.secuTypes;
    	}
    	return null;
    }
    
    
    /**
     * 按组（分为金融和商品组）返回品种列表
     * @param marketGroup
     * @return
     */
    public ArrayList<SimpleSecuType> getSecuTypesByGroup(short marketGroup)
    {
	    List<SimpleSecuMarketData> markets = getMarketDataList();
	    if(markets == null)
	        return null;
	    
	    ArrayList<SimpleSecuType> goodsList = new ArrayList<>();
	    
	    for(int i=0;i<markets.size();i++)
	    {
	        SimpleSecuMarketData marketData = markets.get(i);
	        if(marketData==null)
	            continue;
	        
	        // Groups match on the top four bits, e.g. group 0x1000 accepts markets 0x1100 and
	        // 0x1200; each matching market's types are then looked up again through getMarketKey
	        // and getSecuTypes.
	        if( (marketData.secuCrc.marketType  & 0xF000)  ==  (marketGroup & 0xF000) )
	        {
	            int key  = MarketTypeUtils.getMarketKey(marketData.secuCrc.marketType);
	            SimpleSecuType[] subSecuTypes = getSecuTypes(key);
	            if(subSecuTypes==null)
	                continue;
	            
	            for(int k=0;k<subSecuTypes.length;k++)
	            {
	                goodsList.add(subSecuTypes[k]);
	            }
	        }
	    }
	    return goodsList;
    }
   
   
    /**
    * 根据股票类型取得股票的详细介绍
    */
    public SimpleSecuType getSecuType(int keyID)
    {
        // Returns null before any parse and for code types absent from the shared map; keyID must
        // equal a stored codeType exactly.
        if(secuTypeMap == null)
            return null;
    	
        return (SimpleSecuType)secuTypeMap.get(new Integer(keyID));
    }
}
