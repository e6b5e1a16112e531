/*
 * Builds the current-day tick-detail query and reads its answer as a list of tick records that
 * callers walk one at a time by index. The no-argument constructor prepares an outgoing
 * ReqCurrDayTick, which setCode and the option setters fill in. The byte-array constructor parses
 * a received answer instead, so on such a packet those setters do nothing. To read the answer, a
 * caller checks getCount, picks a record with setIndex and calls selectCode to set priceScale for
 * the code. The tick getters then read that current record.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsStockTickEx;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqCurrDayTick;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 当日成交明细查询。
 */
public class QuoteCurrDayTickQueryPacket extends QuotePacket implements QuoteTickInterface {
	public static final int functionId = 1554;

	/** 当前的成交明细结构对象 **/
	protected StockTick currentTick;

	/** 当前包中所有的成交明细集合 **/
	protected List<StockTick> tickList = new ArrayList<StockTick>();
	/**
	 * Set only by parseAnswer, and also stored in the inherited answer field.
	 */
	private AnsStockTickEx	tickAnswer;
	/**
	 * Created only by the no-argument constructor, so it stays null on a packet built from
	 * received bytes, and the setters below return early.
	 */
	private ReqCurrDayTick	tickRequest;

	/**
	 * 成交明细功能号构造函数
	 */
	public QuoteCurrDayTickQueryPacket() {
		super(109, functionId, functionId);
		tickRequest = new ReqCurrDayTick();
		setRequest(tickRequest);
	}

	/**
	 * 成交明细功能号构造函数
	 */
	public QuoteCurrDayTickQueryPacket(byte[] pubData) {
		super(pubData);
		setFunctionId(functionId);
		parseAnswer(pubData);
	}

	/**
	 * 成交明细功能号解包的具体实现。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		// tickAnswer and answer are assigned before tickList, so if reading the list throws, the
		// packet holds the new answer with the old list and returns false.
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
		if (tickRequest == null) return;
		tickRequest.setCodeInfo(code);

		// The function switch below applies only when a request exists and the configured server
		// type is 64.
		if (request == null || DtkConfig.getInstance().getServerType() != 64) {
			return;
		}

		// Only the high byte of the code type is compared; for example 0x1201 masks to 0x1200 and
		// switches both the header and the request field to 5650.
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
		if (tickRequest == null) return;
		tickRequest.setOption1(option1);
	}

	/**
	 * 设置成交明细的可选项2。
	 */
	public void setOption2(short option2) {
		if (tickRequest == null) return;
		tickRequest.setOption2(option2);
	}

	/**
	 * 设置成交明细的可选项3。
	 */
	public void setOption3(short option3) {
		if (tickRequest == null) return;
		tickRequest.setOption3(option3);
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
		// currentTick is null until this runs, so it must be called before any tick getter; an
		// index outside 0..getCount()-1 throws from List.get.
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
			// priceScale set here is the divisor used by the price-like getters below.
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
		// Divides the record's time field by priceScale.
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
		// The amount is divided by the same priceScale; with a scale of 1000, a raw 52300 gives
		// 52.3.
		return currentTick.getAmount() / priceScale;
	}

	/**
	 * 获得当前成交明细记录的持仓量。
	 * 
	 * @return 当前成交明细记录的持仓量
	 */
	@Override
	public float getTickPrice3() {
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
