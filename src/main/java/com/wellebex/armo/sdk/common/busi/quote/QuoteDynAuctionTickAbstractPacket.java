/*
 * Handles the auction tick query, function 538, by parsing the answer into a list of
 * DynAuctionTick records read one at a time by index. setCode makes the code itself the request.
 * requestByCode picks the price format and priceScale for a code, and getTickPrice divides by that
 * scale. A caller reads getCount, selects a record with setIndex and then calls the getters on
 * that current record.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.tick.AnsDynAuctionTick;
import com.wellebex.armo.quote.tick.DynAuctionTick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 集合竞价功能类。
 */
public class QuoteDynAuctionTickAbstractPacket extends QuotePacket implements QuoteDynAuctionTickInterface {
	public static final int functionId = 538;

	/** DynAuctionTick */
	protected DynAuctionTick currentTick;
	/**
	 * Starts as DECIMAL2_FORMAT and is replaced by the code's own price format in requestByCode.
	 */
	protected DecimalFormat	formatter	= QuoteSimpleInitPacket.DECIMAL2_FORMAT;
	protected List<DynAuctionTick> auctionTicks = new ArrayList<DynAuctionTick>();

	/**
	 * 集合竞价成交明细功能号构造函数
	 */
	public QuoteDynAuctionTickAbstractPacket() {
		super(109, functionId, functionId);
	}

	/**
	 * Lets a subclass pass its own header numbers.
	 */
	protected QuoteDynAuctionTickAbstractPacket(int branchNo, int systemNo, int functionNo){
		super(branchNo, systemNo, functionNo);
	}

	/**
	 * 集合竞价成交明细功能号构造函数
	 */
	public QuoteDynAuctionTickAbstractPacket(byte[] pubData) {
		super(pubData);
		setFunctionId(functionId);
		parseAnswer(pubData);
	}

	/**
	 * 成交明细功能号解包的具体实现。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		try {
			answer = new AnsDynAuctionTick(pubData);
			// If the answer constructor throws, auctionTicks keeps its previous list and false is
			// returned.
			auctionTicks = ((AnsDynAuctionTick) answer).getTickList();
			applyAnswerCodeInfo();
			return true;
		} catch (Exception e) {
			setErrorInfo("\u6210\u4ea4\u660e\u7ec6\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 请求的股票代码赋值。
	 * 
	 * @param code
	 *            请求的股票代码信息
	 */
	public void setCode(CodeInfo code) {
		if (code == null) return;
		// A null code is ignored; otherwise the code object is both the request body and the
		// request code info.
		setRequest(code);
		setRequestCodeInfo(code);
	}

	/**
	 * 获得集合竞价成交明细集合的长度。
	 * 
	 * @return 成交明细集合长度
	 */
	@Override
	public int getCount() {
		return auctionTicks.size();
	}

	/**
	 * 设置当前明细的索引。
	 * 
	 * @param index
	 *            明细索引
	 */
	@Override
	public void setIndex(int index) {
		// Must be called before the getters because currentTick starts null; an out-of-range index
		// throws from List.get.
		currentTick = auctionTicks.get(index);
	}

	/**
	 * 根据证券代码更新格式和价格单位。
	 * 
	 * @param code
	 *            证券代码信息
	 * @return 更新是否成功。
	 */
	@Override
	public boolean requestByCode(CodeInfo code) {
		if (code != null) {
			formatter = QuoteSimpleInitPacket.getPriceFormat(code);
			updateScale(code);
			return true;
		} else
			return false;
	}

	/**
	 * 获得当前竞价时间。
	 * 
	 * @return 当前竞价时间。
	 */
	@Override
	public long getTickTime() {
		return currentTick.getTime();
	}

	/**
	 * 获得当前竞价成交量。
	 * 
	 * @return 当前竞价成交量。
	 */
	@Override
	public long getTickVolume() {
		return currentTick.getVolume();
	}

	/**
	 * 获得当前竞价价格。
	 * 
	 * @return 当前竞价价格。
	 */
	@Override
	public float getTickPrice() {
		// With priceScale 100, a raw price of 1234 gives 12.34.
		return currentTick.getPrice() / priceScale;
	}
}
