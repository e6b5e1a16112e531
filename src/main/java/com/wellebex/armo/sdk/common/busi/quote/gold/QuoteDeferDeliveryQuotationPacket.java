/*
 * Builds requests for, and decodes answers to, deferred-delivery quotations under function ID
 * 0x0222. A request is made with the no-argument constructor and filled through addCode or
 * addCodes. An answer is parsed by the byte-array constructor, which puts the records from
 * AnsDeferDelivery into dataList. setIndex selects a record and calls refresh, which loads that
 * record's quotation, other data, code, trading sessions, scale and price format. Every getter
 * reads this current state, and the numeric ones give 0 while no quotation is selected.
 */
package com.wellebex.armo.sdk.common.busi.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.gold.AnsDeferDelivery;
import com.wellebex.armo.quote.gold.DeferDeliveryQuotation;
import com.wellebex.armo.quote.gold.HSDeferDeliveryData;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 递延交收行情报文。
 */
public class QuoteDeferDeliveryQuotationPacket extends QuotePacket {
	public static final int PROTOCOL_ID5	   = 0x0222;
	/**
	 * 当前的具体行情信息
	 */
	private HSDeferDeliveryData currentData;
	
	/**
	 * 行情记录列表
	 */
	private List<HSDeferDeliveryData> dataList = new ArrayList<HSDeferDeliveryData>();
	
	/**
	 * 当前的数据类
	 */
	private DeferDeliveryQuotation currentQuotation;
	
	/**
	 * 当前的数据
	 */
	protected StockOtherData currentOtherData;
	
	/**
	 * 当前的代码信息
	 */
	protected CodeInfo currentCode;

    /**
	 * 格式化
	 */
	protected DecimalFormat priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
	
	/**
	 * 交易日交易时段时间
	 */
	protected short[] sessionTimes = new short[] {570, 690, 780, 900};
    
	/**
	 * 构造函数
	 */
	public QuoteDeferDeliveryQuotationPacket() {
		// Pack type 109, with one function ID serving as both the transaction and the answer ID.
		super(109, PROTOCOL_ID5, PROTOCOL_ID5);
	}
	
	/**
	 * 构造函数。
	 * 
	 * @param packType
	 *            功能类型
	 * @param transactionID
	 *            功能号
	 * @param answerID
	 *            发送包的功能号
	 */
	protected QuoteDeferDeliveryQuotationPacket(int packType, int transactionID, int answerID) {
		super(packType, transactionID, answerID);
	}

	/**
	 * 构造函数，用于反馈包解析。
	 * 
	 * @param buffer
	 *            byte[] 反馈的数据包。
	 */
	public QuoteDeferDeliveryQuotationPacket(byte[] buffer) {
		//调用父类构造函数
		super(buffer);
		
		//设置功能号
		setFunctionId(PROTOCOL_ID5);
		
		//解析反馈的数据包。
		parseAnswer(buffer);
	}	
	
	/**
	 * 解析反馈数据。
	 */
	@Override
	public boolean parseAnswer(byte[] data) {
		try {
			answer = new AnsDeferDelivery(data);
            // dataList is taken from the new answer, so the count and index methods see exactly
            // the parsed records.
            this.dataList = ((AnsDeferDelivery)answer).getDataList();
            applyAnswerCodeInfo();
            return true;
        } 
        catch(Exception e)
        {
            setErrorInfo("递延交收行情报文解包失败！");
            e.printStackTrace();
        }
		return false;
	}
	
    /*
     * 获取当前反馈的数量
     */
    @Override
    public int getCount() {
    	return dataList.size();
    }
    
    /*
     * 设置当前的索引
     */
    @Override
    public void setIndex(int nIndex) {
    	// Indexes at or beyond the record count are ignored, which keeps the current selection.
    	if(nIndex < getCount()) {
    		currentIndex = nIndex;
    		refresh();
    	}
    }
    
    public void addCodes(List<CodeInfo> codes)
    {
    	if(codes == null) {
    		return;
    	}
    	
    	for(CodeInfo iterm : codes) {
    		// Codes added here only go through setRequest, while addCode also calls
    		// setRequestCodeInfo.
    		setRequest(iterm);
    	}
    }
    
    /**
     * 添加代码
     */
	public void addCode(CodeInfo codeInfo)
	{
		if(codeInfo == null) {
			return;
		}
		
		setRequest(codeInfo);
		setRequestCodeInfo(codeInfo);
	}
	
    /*
     * 刷新当前多代码对象
     */
    @Override
    public void refresh()
    {
        if(dataList != null && currentIndex < dataList.size()) {
            currentData = dataList.get(currentIndex);
            currentQuotation = currentData.getQuotation();
            currentOtherData = currentData.getOtherData();
            currentCode = currentData.getCodeInfo();
            
            // The selected record's code type drives the session times, and its code drives the
            // scale and price format.
            loadSessionTimes(currentCode.getCodeType());
            
            updateScale(currentCode);
            
            priceFormat = QuoteSimpleInitPacket.getPriceFormat(currentCode);
        }
    }
    
    protected void loadSessionTimes(int codeType)
    {
		// If QuoteSimpleInitPacket has no instance or the code type is 0, the earlier session
		// times are kept, starting from the four defaults.
		if (QuoteSimpleInitPacket.getInstance() == null || codeType == 0)
			return;

		List<SecuTypeTime> tradeTimes = QuoteSimpleInitPacket.getInstance().getTradeTimes(codeType);
		if (tradeTimes.size() > 0)
		{
			// Each session takes two slots, open followed by close. An open time of -1 stops the
			// copy, so with two sessions where the second is -1 the array has four slots and the
			// last two stay zero.
			sessionTimes = new short[tradeTimes.size() * 2];
			for (int i = 0; i < tradeTimes.size(); ++ i)
			{
				if (tradeTimes.get(i).getOpenTime() == -1)
					break;

				sessionTimes[i * 2] = tradeTimes.get(i).getOpenTime();
				sessionTimes[i * 2 + 1] = tradeTimes.get(i).getCloseTime();
			}
		}
    }
    
    //获取代码
    public CodeInfo getCode()
    {
        // Returns the selected record's code, or currentCode when nothing has been selected yet.
        if(currentData != null)
            return currentData.getCodeInfo();
        return currentCode;
    }
   
     
    //获取最新
    public long getPrice() {
        if(currentQuotation==null) return 0;
        return currentQuotation.getPrice();
    }
    
    //获取最新的文本
    public String getPriceText() {
        // The raw long is turned into text as it is, unscaled and unformatted.
        return ""+getPrice();
    }
    
    //获取总量
    public long getVolume() {
        if(currentQuotation==null) return 0;
        return currentQuotation.getVolume();
    }
    
    //获取总量
    public String getVolumeText() {
        return ""+getVolume();
    }
    
    // 获取总额
    public long getAmount() {
		if (currentQuotation == null)
			return 0;
		return currentQuotation.getAmount();
	}
    
    // 获取总额
    public String getAmountText() {
		return "" + getAmount();
	}
    
    // 获取持仓量
    public long getOpenInterest() {
    	if(currentQuotation == null)
    		return 0;
    	
    	return currentQuotation.getOpenInterest();
    }
    
    // 获取持仓量
    public String getOpenInterestText() {
    	return "" + getOpenInterest();
    }
    
    // 获取跌涨
	public float getChangeRate() {
		if (currentQuotation == null) {
            return 0;
        }
        // The change is divided by priceScale, which refresh sets for the current code through
        // updateScale.
        return currentQuotation.getChange() / priceScale;
	}
    
    // 获取跌涨
	public String getChangeRateText() {
		return "" + getChangeRate();
	}

	// 获取市场类型
    public byte getMarketType()
    {
    	// Uses the other data that refresh loaded, so setIndex must have selected a record.
    	return currentOtherData.getMarketType();
    }
    
    // 获取其他信息
    public StockOtherData getOtherData()
    {
    	return currentOtherData;
    }
}
