/*
 * Decodes a pushed deferred-delivery message into a list of per-code records and lets callers pick
 * one of them by code. The constructor hands the bytes to the parent, sets function ID 0x0a33 and
 * then parses. parseAnswer fills items and also registers each record's code in a fresh
 * AnswerData. setCodeInfo then loads the current item, its other data, price format and scale,
 * while hasCode and findItem look records up by code string and change none of that state.
 */
package com.wellebex.armo.sdk.common.busi.quote.gold;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.gold.HSGoldDeferDeliveryDataInt64;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 递延交收主推数据。
 */
public class QuoteDeferDeliveryAutoPacket extends QuoteRealTimePacket{

	public static final int PROTOCOL_ID3 = 0x0a33;	//协议号

	/**
	 * 当前的数据
	 */
	protected HSGoldDeferDeliveryDataInt64 currentItem;		
	
	/**
	 * 当前的数据
	 */
	protected StockOtherData currentOtherData;
	
	/**
	 * 当前的代码信息
	 */
	protected CodeInfo currentCode;
	
	/**
	 * 数据条数
	 */
	protected List<HSGoldDeferDeliveryDataInt64> items = new ArrayList<HSGoldDeferDeliveryDataInt64>();
	
	/**
	 * 格式化
	 */
	protected DecimalFormat priceFormat2 = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
	
	/**
	 * 构造函数
	 */
	public QuoteDeferDeliveryAutoPacket(byte[] data)
	{
		super(data);
		
		// 设置功能ID。
		setFunctionId(PROTOCOL_ID3);
		
		parseAnswer(data);
	}

	/**
	 * 解析反馈数据。
	 */
	@Override
	public boolean parseAnswer(byte[] data)
	{
		if(data == null)
			return false;
		
		// 设置反馈数据。
		answer = new AnswerData(0);
		
		// 偏移4处为数据条数，数据从偏移6开始
		int maxCount = ByteArrayUtil.byteArrayToShort(data, 4);
		// A negative or zero count leaves count at 0, so no records are read and items ends up
		// empty.
		int count = 0;
		if (maxCount > 0)
			count = maxCount;

		int size = 6;

		// 解析数据
		items = new ArrayList<HSGoldDeferDeliveryDataInt64>(count);
		for(int i = 0; i < count; ++i)
		{
			try {
				HSGoldDeferDeliveryDataInt64 item = new HSGoldDeferDeliveryDataInt64(data, size);
				//增加代码列表
				answer.getCodeInfoList().addCodeInfo(item.getCodeInfo());
				// Records lie back to back, so advancing by each record's own length puts size at
				// the start of the next one.
				size += item.getLength();
				items.add(item);
			} catch (Exception e) {
				// Any failure stops parsing with false; records and codes added before it stay in
				// items and in the answer.
				setErrorInfo("主推数据解析失败！");
				return false;
			}
		}

		return true;
	}
	
	/**
	 * 设置当前的代码索引
	 * @param code 代码
	 */
	@Override
	public boolean setCodeInfo(CodeInfo code)
	{
		//记录当前的代码
		currentCode = code;
		
		// currentCode is stored even for a null or unmatched code, but the current item, other
		// data and format only change on a match.
		if(code == null || items == null) 
			return false;

		boolean isSet = false;
		for(HSGoldDeferDeliveryDataInt64 item : items)
		{
			// Matching here uses CodeInfo.equals, whereas hasCode and findItem compare only the
			// code strings.
			if(item.getCodeInfo().equals(code))
			{
				currentItem = item;
				currentOtherData = item.getOtherData();
				
				priceFormat2 = QuoteSimpleInitPacket.getPriceFormat(currentCode);
				
				isSet = true;
				updateScale(code);
				break;
			}
		}

		// On false the previously selected item is still current.
		return isSet;
	}
	
	 /*
     * 是否包含某个代码
     */
    public boolean hasCode(CodeInfo code)
    { 
    	if(code == null || items == null) 
			return false;
    	
    	boolean hasCode = false;
		for(HSGoldDeferDeliveryDataInt64 item : items)
		{
			if(item.getCodeInfo().getCode().equals(code.getCode()))
			{
				hasCode = true;
				break;
			}
		}
    	
    	return hasCode;
    }
    
    /**
     * 查询数据
     */
    public HSGoldDeferDeliveryDataInt64 findItem(CodeInfo code)
    {
    	if(code == null || items == null) 
			return null;

		for(HSGoldDeferDeliveryDataInt64 item : items)
		{
			if(item.getCodeInfo().getCode().equals(code.getCode()))
			{
				return item;
			}
		}
		
		return null;
    }
    
	//是返回的代码数量
	@Override
	public int getCount() {
		if(items==null) return 0;
		return items.size();
	}

	//获取反馈数据
	@Override
	public Object getAnswer(){
		// Returns the items list itself, not a copy.
		return items;
	}

}
