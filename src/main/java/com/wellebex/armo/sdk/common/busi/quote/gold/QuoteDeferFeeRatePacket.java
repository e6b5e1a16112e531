/*
 * Requests and decodes deferred-delivery compensation fee rates under function ID 0x0221. Codes
 * for a request go in through addCode, and the byte-array constructor parses the answer with
 * AnsDeferFeeRate and keeps its rate list. setIndex picks the current rate straight from that
 * list, and every getter reads that rate, so setIndex must be called before any of them.
 */
package com.wellebex.armo.sdk.common.busi.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.gold.AnsDeferFeeRate;
import com.wellebex.armo.quote.gold.DeferFeeRate;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 现货延期交收补偿费率报文。
 */
public class QuoteDeferFeeRatePacket extends QuotePacket {
	public static final int PROTOCOL_ID6	   = 0x0221;
	/**
	 * 当前的补偿费率信息
	 */
	private DeferFeeRate currentRate;
	
	/**
	 * 补偿费率记录列表
	 */
	private List<DeferFeeRate> rateList = new ArrayList<DeferFeeRate>();

    /**
	 * 格式化
	 */
	protected DecimalFormat priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
	
	/**
	 * 构造函数
	 */
	public QuoteDeferFeeRatePacket() {
		// Pack type 109, with the same function ID for both the request and the answer.
		super(109, PROTOCOL_ID6, PROTOCOL_ID6);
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
	protected QuoteDeferFeeRatePacket(int packType, int transactionID, int answerID) {
		super(packType, transactionID, answerID);
	}

	/**
	 * 构造函数，用于反馈包解析。
	 * 
	 * @param buffer
	 *            byte[] 反馈的数据包。
	 */
	public QuoteDeferFeeRatePacket(byte[] buffer) {
		//调用父类构造函数
		super(buffer);
		
		//设置功能号
		setFunctionId(PROTOCOL_ID6);
		
		//解析反馈的数据包。
		parseAnswer(buffer);
	}	
	
	/**
	 * 解析反馈数据。
	 */
	@Override
	public boolean parseAnswer(byte[] data) {
		try {
			answer = new AnsDeferFeeRate(data);
            // rateList is the list held by the new answer, so getCount reflects the parsed
            // records.
            this.rateList = ((AnsDeferFeeRate)answer).getRateList();
            return true;
        } 
        catch(Exception e)
        {
            setErrorInfo("现货延期交收补偿费率报文解包失败！");
            e.printStackTrace();
        }
		return false;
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
	
	@Override
	public int getCount()
	{
		return rateList.size();
	}

	@Override
	public void setIndex(int index)
	{
		// An index outside 0 to getCount()-1 makes List.get throw IndexOutOfBoundsException, and
		// there is no refresh step: only currentRate changes.
		currentRate = rateList.get(index);
	}

    // 获取费率
    public long getFeeRate() {
        // Reads getFeeRate of the current rate, whereas getFeeRateValue reads its separate
        // getFeeValue.
        return currentRate.getFeeRate();
    }
    
    //获取代码
    public CodeInfo getCode() {
        return currentRate.getCodeInfo();
    }
   
    //获取费率类型
    public byte getFeeType() {
        return currentRate.getFeeType();
    }

    //获取费率值
    public long getFeeRateValue() {
        return currentRate.getFeeValue();
    }
}
