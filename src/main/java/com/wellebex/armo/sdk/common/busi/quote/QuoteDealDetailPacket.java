/*
 * Builds the historical tick-detail query, function 1555, and reads the answer as tick records
 * taken one at a time by index. The no-argument constructor creates a ReqDealDetail that setCode
 * and the option setters write into. A packet made from received bytes has no request, so those
 * setters return at once. The reading order is: getCount, then setIndex to choose the record, then
 * selectCode to set priceScale, then the getters on that record.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsStockTickEx;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqDealDetail;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史成交明细查询。
 */
public class QuoteDealDetailPacket extends QuotePacket implements QuoteTickInterface {
	public static final int functionId = 1555;

	/** 当前的成交明细结构对象 **/
	protected StockTick currentTick;

	/** 当前包中所有的成交明细集合 **/
	protected List<StockTick> tickList = new ArrayList<StockTick>();
	/**
	 * The parsed answer, assigned only in parseAnswer along with the inherited answer field.
	 */
	private AnsStockTickEx	tickAnswer;
	/**
	 * Null on packets built from bytes, since only the no-argument constructor creates it.
	 */
	private ReqDealDetail	dealRequest;

	/**
	 * 历史成交明细功能号构造函数
	 */
	public QuoteDealDetailPacket() {
		super(109, functionId, functionId);
		dealRequest = new ReqDealDetail();
		setRequest(dealRequest);
	}

	/**
	 * 历史成交明细功能号构造函数
	 */
	public QuoteDealDetailPacket(byte[] pubData) {
		super(pubData);
		setFunctionId(functionId);
		parseAnswer(pubData);
	}

	/**
	 * 历史成交明细功能号解包的具体实现。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		// The answer fields are replaced before tickList, so a failure while reading the list
		// leaves the new answer beside the previous list and returns false.
		try {
			tickAnswer = new AnsStockTickEx(pubData);
			answer = tickAnswer;
			tickList = tickAnswer.getTickList();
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
		if (dealRequest == null) return;
		dealRequest.setCodeInfo(code);

		// Nothing more happens unless a request exists and the server type from DtkConfig is 64.
		if (request == null || DtkConfig.getInstance().getServerType() != 64) {
			return;
		}

		// Masking keeps the high byte: a code type of 0x1305 becomes 0x1300, which switches the
		// header and request field to function 5650.
		int codeType = code.getCodeType() & 0xFF00;
		if (codeType == 0x1100 || codeType == 0x1200 || codeType == 0x1300) {
			setFunctionId(5650);
			setRequestField(5650);
		}
	}

	/**
	 * 设置成交明细的可选项1。
	 */
	public void setOption1(short option1) {
		if (dealRequest == null) return;
		dealRequest.setOption1(option1);
	}

	/**
	 * 设置成交明细的可选项2。
	 */
	public void setOption2(short option2) {
		if (dealRequest == null) return;
		dealRequest.setOption2(option2);
	}

	/**
	 * 设置成交明细的可选项3。
	 */
	public void setOption3(short option3) {
		if (dealRequest == null) return;
		dealRequest.setOption3(option3);
	}

	/**
	 * 获得成交明细集合的数据条数。
	 * 
	 * @return 成交明细集合长度
	 */
	@Override
	public int getCount() {
		return tickList.size();
	}

	/**
	 * 设置当前明细的索引。
	 * 
	 * @param index
	 *            明细索引
	 */
	@Override
	public void setIndex(int index) {
		// Must run before any getter, as currentTick starts null; indexes outside 0..getCount()-1
		// throw from List.get.
		currentTick = tickList.get(index);
	}

	/**
	 * 根据证券代码更新相关信息。
	 * 
	 * @param code
	 *            证券代码信息
	 * @return 更新是否成功。
	 */
	@Override
	public boolean selectCode(CodeInfo code) {
		if (code != null) {
			// Sets the priceScale that the scaled getters divide by.
			updateScale(code);
			return true;
		} else
			return false;
	}

	/**
	 * 获得当前成交明细记录的数据来源。
	 * 
	 * @return 当前成交明细记录的数据来源
	 */
	@Override
	public short getTickFlag() {
		return currentTick.getCode();
	}

	/**
	 * 获得当前成交明细记录的方向。
	 * 
	 * @return 当前成交明细记录的方向
	 */
	public byte getTickTrend() {
		return currentTick.getKind();
	}

	/**
	 * 获得当前成交明细记录的买卖方向。
	 * 
	 * @return 当前成交明细记录的买卖方向
	 */
	public byte getTickSide() {
		return currentTick.getDirection();
	}

	/**
	 * 获得当前成交明细记录的价格。
	 * 
	 * @return 当前成交明细记录的价格
	 */
	@Override
	public float getTickPrice() {
		// Returns the record's time field divided by priceScale.
		return currentTick.getTime() / priceScale;
	}

	/**
	 * 获得当前成交明细记录的成交量。
	 * 
	 * @return 当前成交明细记录的成交量
	 */
	@Override
	public long getTickVolume() {
		return currentTick.getVolume();
	}

	/**
	 * 获得当前成交明细记录的成交额。
	 * 
	 * @return 当前成交明细记录的成交额
	 */
	@Override
	public float getTickPrice2() {
		// With priceScale 100, a raw amount of 2500 gives 25.
		return currentTick.getAmount() / priceScale;
	}

	/**
	 * 获得当前成交明细记录的持仓量。
	 * 
	 * @return 当前成交明细记录的持仓量
	 */
	@Override
	public float getTickPrice3() {
		// Open interest is scaled by the same priceScale as the amount.
		return currentTick.getOpenInterest() / priceScale;
	}

	/**
	 * 获得当前成交明细记录的额外值。
	 * 
	 * @return 当前成交明细记录的额外值
	 */
	@Override
	public long getTickTotal() {
		return currentTick.getExtra();
	}
}
