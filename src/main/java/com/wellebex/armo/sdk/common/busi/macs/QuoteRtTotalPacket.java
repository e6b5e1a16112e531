/*
 * A quote packet that requests one contract's cumulative volume series and unpacks the reply into
 * a list of longs. requestByCode prepares the request. parseAnswer decodes the reply, and the
 * byte-array constructor calls it straight away. Results are read by cursor, with setIndex then
 * getValue, or directly with getValueAt, and getCount gives the list size. The codeInfo field is
 * filled only by setCodeInfo.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.quote.AnsTotalData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时的当日累计成交量查询
 */
public class QuoteRtTotalPacket extends QuotePacket {

	public final static int functionId = 1547;
	
	/** 查询合约 */
	protected CodeInfo codeInfo = null;
	/** 查询的当日累计成交量。 */
	protected List<Long> values = new ArrayList<Long>();
	/** 结果索引位置 */
	private int index = 0;
	
	/**
	 * 构造函数。
	 */
	public QuoteRtTotalPacket() {
		// functionId is passed as both the request packet type and the answer packet type.
		super(109, functionId, functionId);
	}
	
	public QuoteRtTotalPacket(int functionId, int requestPacketType, int answerPacketType) {
		super(functionId, requestPacketType, answerPacketType);
	}
	/**
	 * 构造函数。
	 * @param pBuf 待解包的报文数据。
	 */
	public QuoteRtTotalPacket(byte[] pBuf) {
		super(pBuf);
		setFunctionId(functionId);
		// The decode runs during construction and its boolean result is dropped. A failed decode
		// shows only through the error info and a values list that stays empty, so getCount
		// returns 0.
		parseAnswer(pBuf);
	}

	/**
	 * 解析应答包。
	 * @param pBuf 待解包的报文数据。
	 */
	@Override
	public boolean parseAnswer(byte[] pBuf) {
		try {
			// If the AnsTotalData constructor throws, neither answer nor values changes, and the
			// method returns false.
			answer = new AnsTotalData(pBuf);
			// The new list replaces any earlier results, and index is not reset.
			values = ((AnsTotalData)answer).getTotals();
		} catch(Exception e) {
			setErrorInfo("普通股票分时报文解包失败！");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 初始化请求包的输入合约。
	 * @param codeInfo 查询合约
	 */
	public void requestByCode(CodeInfo codeInfo) {
		if (codeInfo == null) return;
		// The cast needs the instance to also implement IQuoteRequest. Otherwise a
		// ClassCastException is thrown before setRequestCodeInfo runs.
		setRequest((IQuoteRequest) codeInfo);
		setRequestCodeInfo(codeInfo);
	}
	
	/**
	 * @return 结果集数量
	 */
	@Override
	public int getCount() {
		// A null list can only come from getTotals, and this case reports 0.
		return (values == null) ? 0 : values.size();
	}
	
	/**
	 * 设置结果集索引。
	 * @param index 结果集索引
	 */
	@Override
	public void setIndex(int index) {
		// A negative argument is ignored and the previous index is kept. An index past the end is
		// accepted and makes getValue return 0.
		if (index >= 0) this.index = index;
	}
	
	/**
	 * @return 当前索引对应的数值
	 */
	public long getValue() {
		if (values == null) return 0;
		// Example: with 3 values and index 3, the test 3 < 3 fails and 0 is returned.
		return (index < values.size()) ? values.get(index).longValue() : 0;
	}
	
	/**
	 * 获得指定索引对应的数值
	 * @param index 结果集索引
	 * @return 对应的数值，超出范围时为 0
	 */
	public long getValueAt(int index) {
		if (values == null) return 0;
		// Uses its argument instead of the cursor, so the stored index does not move.
		return (index < values.size()) ? values.get(index).longValue() : 0;
	}
	
	/**
	 * 设置查询合约。
	 * @param codeInfo 查询合约。
	 * @return 数据设置是否成功
	 */
	public boolean setCodeInfo(CodeInfo codeInfo) {
		// Stores the contract only in the field. Building the request is done by requestByCode.
		if (codeInfo != null) {
			this.codeInfo = codeInfo;
			return true;
		}
		return false;
	}
	
}
