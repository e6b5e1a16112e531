/*
 * Builds a batch snapshot request and also reads the answer to one. A packet made with no
 * arguments owns a ReqFields request body. addCode, addCodes, setFlag and the payload setters
 * change that body, then copy its code count or data size into the inherited request header. A
 * packet made from bytes parses them into QuoteFieldAnsData, which yields a list of
 * QuoteFieldBean. Reading goes through a cursor: setIndex or selectCode picks the current bean and
 * its number format, and the getters then read that bean, mostly falling back to 0 or an empty
 * string when none is selected.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldAnsData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.text.NumberFormat;
import java.util.List;

/**
 * <p>
 * Title: 快照响应包
 * </p>
 * <p>
 * Description: 批量实时快照服务
 * </p>
 */
public class QuoteFieldsPacket extends QuotePacket implements FuturesFieldsPacket, HKStockFieldsPacket,
		StockFieldsPacket, StockIndexFieldsPacket, StockOptionFieldsPacket {

	/**
	 * Default id in both directions. The no-arg constructor replaces it with 5135 in 64-bit mode,
	 * and the byte constructor always sets it back to 1039.
	 */
	public final static int FUNCTION_ID = 1039;
	public final static byte[] EMPTY_BYTES = new byte[0];
	
	protected CodeInfo codeInfo;

	/**
	 * Parsed answer. It stays null on a packet built for a request until parseAnswer succeeds, and
	 * selectCode dereferences it.
	 */
	private QuoteFieldAnsData answerData = null;

	/**
	 * Request body. Only the no-arg constructor creates it, so on a parsed packet every request
	 * setter below returns without doing anything.
	 */
	private ReqFields request23 = null;

	private List<QuoteFieldBean> fieldBeans = null;

	/**
	 * Bean that the per-instrument getters read. Only setIndex and selectCode change it.
	 */
	private QuoteFieldBean current = null;
	
	/**
	 * Format for the current bean's prices. It is null until setIndex or a successful selectCode,
	 * so the ...Text getters must only be called after one of those.
	 */
	private NumberFormat numberFormat = null;

	// ///////////////////////////////////////////////////////
	// 构造函数
	//
	public QuoteFieldsPacket() {
		super(109, FUNCTION_ID, FUNCTION_ID);
		// 5135 is 1039 + 4096. The function id and the request field switch together.
		if(DtkConfig.getInstance().getBitMode() == 64){
			setFunctionId(5135);
			setRequestField(5135);
		}
		// request23 must be set before the setFlag calls below, because setFlag returns early
		// while it is null.
		request23 = new ReqFields();
		setRequest(request23);
		// 设置标志字
		setFlag((byte) 0x01);
		// Each setFlag call also refreshes the header data size from ReqFields.
		setFlag((byte) 0x48);
	}

	/**
	 * Packets built this way never create request23, so the request setters do nothing on them.
	 * The function id is forced to 1039 even when the bytes arrived as 5135.
	 */
	public QuoteFieldsPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
		// The result is ignored. If parsing fails, fieldBeans stays null and getCount returns 0.
		parseAnswer(data);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////
	// 以下为需要设置到请求包的方法
	//

	public void addCode(CodeInfo code) {
		if(code == null || request23 == null)
			return;
		
		request23.addCode(code);
		// The header count is narrowed to short, so it matches only while there are at most 32767
		// codes.
		request.setCodeCount((short) request23.getCodeCount());
		
		// Only this single-code path records the code on the header; addCodes does not.
		setRequestCodeInfo(code);
	}

	public void addCodes(List<CodeInfo> codes) {
		if(codes == null || request23 == null)
			return;
		
		request23.addCodes(codes);
		request.setCodeCount((short) request23.getCodeCount());
	}

	public void setFlag(byte flag) {
		if(request23 == null)
			return;
		
		request23.setFlag(flag);
		// Keeps the header data size in step with ReqFields after each change. The two payload
		// setters below do the same.
		request.setDataSize((short) request23.getDataSize());
	}

	public void setPayload(byte[] payload) {
		if(payload == null || request23 == null)
			return;
		
		request23.setPayload(payload);
		request.setDataSize((short) request23.getDataSize());
	}

	public void setExtraPayload(byte[] extraPayload) {
		if(extraPayload == null || request23 == null)
			return;
		
		request23.setExtraPayload(extraPayload);
		request.setDataSize((short) request23.getDataSize());
	}

	// //////////////////////////////////////////////////////////////////////////////////
	// 以下为需要对应答包读取的
	//

	@Override
	public int getCount() {
		// Returns 0 until a parse has succeeded.
		return null == fieldBeans ? 0 : fieldBeans.size();
	}

	@Override
	public void setIndex(int index) {
		// An index before parsing, or out of range, is ignored and leaves the previously selected
		// bean in place.
		if(fieldBeans == null || index < 0 || index >= fieldBeans.size())
			return;
		
		current = fieldBeans.get(index);
		// 设置当前报文对应的格式化信息
		if(current != null)
			numberFormat = QuoteSimpleInitPacket.getPriceFormat(current.getCodeInfo());
	}

	@Override
	public boolean parseAnswer(byte[] data) {
		if(data == null)
			return false;
		
		boolean res = false;
		try {
			// A failure at any step leaves the assignments made before it in place. After an
			// exception, answerData and fieldBeans can therefore belong to different answers; the
			// method then returns false.
			answerData = new QuoteFieldAnsData(data);
			answer = answerData;
			applyAnswerCodeInfo();
			fieldBeans = answerData.getBeans();
			res = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return res;
	}

	// //////////////////////////////////////////////////////
	// 以下为需要对应答包读取的 数据
	//

	/**
	 * 选择当前Code，成功(true)，失败(false)
	 * @param code
	 */
	public boolean selectCode(CodeInfo code) {
		// The code is stored, and updateScale runs, even when the code is missing from the answer.
		// getPreClosePrice then chooses its rule by this code.
		codeInfo = code;					// 记住
		// 准备好scale
		updateScale(code);
		boolean ret = false;
		// Needs a parsed answer, because answerData is null until parseAnswer succeeds.
		QuoteFieldBean bean = this.answerData.findBean(code);
		// When no bean matches, current keeps the previously selected bean, so the getters keep
		// returning that bean's values while this returns false.
		if (bean != null) {
			current = bean;
			numberFormat = QuoteSimpleInitPacket.getPriceFormat(current.getCodeInfo());
			ret = true;
		}
		return ret;
	}

	// 最新价
	@Override
	public float getLastPrice() {
		if (current == null)
			return 0.0f;
		// Divides the raw bean value by the inherited priceScale. getRawLastPrice reads a
		// different bean value and applies no scale.
		return current.getAuctionQty() / priceScale;
	}

	@Override
	public String getLastPriceText() {
		return numberFormat.format(getLastPrice());
	}

	// 开盘价
	@Override
	public float getOpenPrice() {
		if (current == null)
			return 0.0f;
		return current.getMarketCode1() / priceScale;
	}

	@Override
	public String getOpenPriceText() {
		return numberFormat.format(getOpenPrice());
	}

	// 最高价
	@Override
	public float getHighPrice() {
		if (current == null)
			return 0.0f;
		return current.getMarketCode2() / priceScale;
	}

	@Override
	public String getHighPriceText() {
		return numberFormat.format(getHighPrice());
	}
	
	/**
	 * Returns the bean's decimal digits, not a scale. getVolumeScale likewise returns its price
	 * digits.
	 */
	public int getPriceScale2(){
		if(current == null)
			return 0;
		
		return current.getDecimalDigits();
	}
	
	public int getVolumeScale(){
		if(current == null)
			return 0;
		
		return current.getPriceDigits();
	}

	// 最低价
	@Override
	public float getLowPrice() {
		if (current == null)
			return 0.0f;
		return current.getExtraCodeA() / priceScale;
	}

	@Override
	public String getLowPriceText() {
		return numberFormat.format(getLowPrice());
	}

	// 前收盘
	@Override
	public float getPreClosePrice() {
		// 指定市场优先取getStateCode()的非0值
		CodeInfo ci = codeInfo != null ? codeInfo : getCodeInfo();
		// For market type 16384, or subtype 21248 or 21504, a non-zero state code replaces the
		// previous close; getStateCode has already scaled it. The market comes from the last
		// selectCode code, falling back to the current bean's code. With neither set, ci is null
		// and this line throws.
		if(MarketTypeUtils.getMarketType(ci.getCodeType()) == 16384
				||MarketTypeUtils.getMarketSubType(ci.getCodeType()) == 21248
				|| MarketTypeUtils.getMarketSubType(ci.getCodeType()) == 21504){
			if(getStateCode() != 0f)
				return getStateCode();
		}
		
		// For other markets, or a zero state code, the scaled sequence number is used instead.
		if (current == null)
			return 0.0f;
		return current.getSequenceNo() / priceScale;
	}

	@Override
	public String getPreClosePriceText() {
		return numberFormat.format(getPreClosePrice());
	}

	// 代码
	@Override
	public CodeInfo getCodeInfo() {
		// Falls back to the code last passed to selectCode, so this can be non-null before any
		// bean matched.
		if (current != null)
			return current.getCodeInfo();
		else
			return codeInfo;
	}

	// 名称
	@Override
	public String getName() {
		if (current == null)
			return "";
		return current.getCodeName();
	}

	// 总量
	@Override
	public float getVolume() {
		if (current == null)
			return 0.0f;
		return current.getDividend();
	}

	// 总额
	@Override
	public long getAmount() {
		if (current == null)
			return 0L;

		return current.getTotalAmount();
	}

	// 换手率
	@Override
	public float getTurnover() {
		if (current == null)
			return 0.0f;
		return current.getNetAssetValue();
	}

	// 结算价
	@Override
	public float getSettlementPrice() {
		if (current == null)
			return 0.0f;
		return current.getAmplitude();
	}

	// 持仓量
	@Override
	public long getPositionCount() {
		if (current == null)
			return 0;

		return current.getExpiry();
	}

	// 单位
	@Override
	public int getUnit() {
		// Never returns 0. It returns 1 when no bean is selected, and a zero tick becomes 100 for
		// market 4096 or 1 otherwise. The volume getters below divide by it.
		if (current == null)
			return 1;
		int price_tick = current.getPriceTick();

		// 未设置单位时按市场取默认值
		if (price_tick == 0) {
			if (current.getCodeInfo().getMarket() == 4096)
				price_tick = 100;
			else
				price_tick = 1;
		}
		return price_tick;
	}

	// 均价
	public float getAvgPrice() {
		if (current == null)
			return 0.0f;
		return current.getStatusNo() / priceScale;
	}

	public String getAvgPriceText() {
		return numberFormat.format(getAvgPrice());
	}

	// 买入价
	public float getBuyPrice() {
		if (current == null)
			return 0.0f;
		return current.getTradePhase() / priceScale;
	}

	public String getBuyPriceText() {
		return numberFormat.format(getBuyPrice());
	}

	// 卖出价
	public float getSellPrice() {
		if (current == null)
			return 0.0f;
		return current.getShareCount() / priceScale;
	}

	public String getSellPriceText() {
		return numberFormat.format(getSellPrice());
	}

	// 涨停板
	public float getUpLimit() {
		if (current == null)
			return 0.0f;
		return current.getSharesOut() / priceScale;
	}

	public String getUpLimitText() {
		return numberFormat.format(getUpLimit());
	}

	// 跌停板
	public float getDownLimit() {
		if (current == null)
			return 0.0f;
		return current.getBondCount() / priceScale;
	}

	public String getDownLimitText() {
		return numberFormat.format(getDownLimit());
	}

	// 加权平均
	public float getWeightedAvg() {
		if (current == null)
			return 0.0f;
		return current.getTradeCount() / priceScale;
	}

	public String getWeightedAvgText() {
		return numberFormat.format(getWeightedAvg());
	}

	// 平均每笔成交量
	public float getAvgVolume() {
		if (current == null)
			return 0.0f;
		return current.getOrderCount() / priceScale;
	}

	public String getAvgVolumeText() {
		return numberFormat.format(getAvgVolume());
	}

	// 换手率（％）
	public float getTurnoverRate() {
		if (current == null)
			return 0.0f;
		return current.getSellOrderCount() / priceScale;
	}

	public String getTurnoverRateText() {
		return numberFormat.format(getTurnoverRate());
	}

	// 市盈率（动）
	public float getPeRatio() {
		if (current == null)
			return 0.0f;
		return current.getBuyOrderCount() / priceScale;
	}

	public String getPeRatioText() {
		return numberFormat.format(getPeRatio());
	}

	// 市净率
	public float getPbRatio() {
		if (current == null)
			return 0.0f;
		return current.getOpenCount() / priceScale;
	}

	public String getPbRatioText() {
		return numberFormat.format(getPbRatio());
	}

	// 外盘 单位化为手
	public long getOuterVolume() {
		if (current == null)
			return 0;
		// With market 4096 and a zero tick the unit is 100, so a bid quantity of 5050 gives 50.
		// The integer division drops the remainder.
		return current.getBidQty() / this.getUnit();
	}

	// 内盘, 单位化为手
	public long getInnerVolume() {
		if (current == null)
			return 0;
		return current.getAskQty() / this.getUnit();
	}

	// 总卖量
	public long getTotalBidVolume() {
		if (current == null)
			return 0;
		return current.getSellQty() / this.getUnit();
	}

	// 总买量
	public long getTotalAskVolume() {
		if (current == null)
			return 0;
		return current.getBuyQty() / this.getUnit();
	}

	// 买卖净流入
	public long getNetInflow() {
		if (current == null)
			return 0;
		return current.getQuantityCount() / this.getUnit();
	}

	// 大单买量
	public long getLargeBuyVolume() {
		if (current == null)
			return 0;
		return current.getVolume() / this.getUnit();
	}

	// 大单卖量
	public long getLargeSellVolume() {
		if (current == null)
			return 0;
		return current.getPosition() / this.getUnit();
	}

	// 中单买量
	public long getMediumBuyVolume() {
		if (current == null)
			return 0;
		return current.getOpenInterest() / this.getUnit();
	}

	// 中单卖量
	public long getMediumSellVolume() {
		if (current == null)
			return 0;
		return current.getHoldingQty() / this.getUnit();
	}

	// 小单买量
	public long getSmallBuyVolume() {
		if (current == null)
			return 0;
		return current.getSettleQty() / this.getUnit();
	}

	// 分笔笔数
	public short getTickCount() {
		if (current == null)
			return 0;
		return current.getLotMultiplier();
	}

	// 分笔类型
	public short getTickType() {
		if (current == null)
			return 0;
		return current.getUnitMultiplier();
	}

	// 分笔数量
	public int getTickSize() {
		if (current == null)
			return 0;
		return current.getFlagBits();
	}

	// 分笔标志
	public short getTickFlag() {
		if (current == null)
			return 0;

		return current.getPriceUnit();
	}

	@Override
	public float getBaseValue() {
		if (current == null)
			return 0.0f;
		return current.getReferencePrice() / priceScale;
	}

	public String getStatusText() {
		if (null == current)
			return "";
		return current.getOuterCode();
	}

	@Override
	public String getBaseValueText() {
		// The base value is already divided by priceScale in getBaseValue.
		return numberFormat.format(getBaseValue());
	}

	@Override
	public float getLevelCount() {
		if (current == null)
			return 0.0f;
		return current.getLevelCount() / priceScale;
	}

	@Override
	public float getCloseCount() {
		if (current == null)
			return 0.0f;
		return current.getCloseCount() / priceScale;
	}

	/**
	 * From here through getPremium, the getters return bean values as stored, without dividing by
	 * priceScale.
	 */
	@Override
	public float getLowerLimit() {
		if (current == null)
			return 0.0f;
		return current.getLowerLimit();
	}

	@Override
	public float getRawOpenPrice() {
		if (current == null)
			return 0.0f;
		return current.getOpenPrice();
	}

	@Override
	public float getRawHighPrice() {
		if (current == null)
			return 0.0f;
		return current.getHighPrice();
	}

	@Override
	public float getRawLowPrice() {
		if (current == null)
			return 0.0f;
		return current.getLowPrice();
	}

	@Override
	public float getSettlePrice() {
		if (current == null)
			return 0.0f;
		return current.getSettlePrice();
	}

	@Override
	public float getRawLastPrice() {
		if (current == null)
			return 0.0f;
		return current.getLastPrice();
	}

	@Override
	public float getRawPreClosePrice() {
		if (current == null)
			return 0.0f;
		return current.getPreClosePrice();
	}

	@Override
	public float getClosePrice() {
		if (current == null)
			return 0.0f;
		return current.getClosePrice();
	}

	@Override
	public float getUpperLimit() {
		if (current == null)
			return 0.0f;
		return current.getUpperLimit();
	}

	@Override
	public float getWeightedPrice() {
		if (current == null)
			return 0.0f;
		return current.getWeightedPrice();
	}

	@Override
	public float getAskPrice5() {
		if (current == null)
			return 0.0f;
		return current.getAskPrice5();
	}

	@Override
	public float getAskPrice4() {
		if (current == null)
			return 0.0f;
		return current.getAskPrice4();
	}

	@Override
	public float getBidPrice4() {
		if (current == null)
			return 0.0f;
		return current.getBidPrice4();
	}

	@Override
	public float getBidPrice5() {
		if (current == null)
			return 0.0f;
		return current.getBidPrice5();
	}

	@Override
	public float getBidPrice3() {
		if (current == null)
			return 0.0f;
		return current.getBidPrice3();
	}

	@Override
	public float getAskPrice3() {
		if (current == null)
			return 0.0f;
		return current.getAskPrice3();
	}

	@Override
	public float getBidPrice2() {
		if (current == null)
			return 0.0f;
		return current.getBidPrice2();
	}

	@Override
	public float getAskPrice2() {
		if (current == null)
			return 0.0f;
		return current.getAskPrice2();
	}

	@Override
	public float getBidPrice1() {
		if (current == null)
			return 0.0f;
		return current.getBidPrice1();
	}

	@Override
	public float getAskPrice1() {
		if (current == null)
			return 0.0f;
		return current.getAskPrice1();
	}

	@Override
	public float getRawAvgPrice() {
		if (current == null)
			return 0.0f;
		return current.getAvgPrice();
	}

	@Override
	public float getBidVolume1() {
		if (current == null)
			return 0.0f;
		return current.getBidVolume1();
	}

	@Override
	public float getAskVolume1() {
		if (current == null)
			return 0.0f;
		return current.getAskVolume1();
	}

	@Override
	public float getBidVolume2() {
		if (current == null)
			return 0.0f;
		return current.getBidVolume2();
	}

	@Override
	public float getAskVolume2() {
		if (current == null)
			return 0.0f;
		return current.getAskVolume2();
	}

	@Override
	public float getVolumeExtra() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getLastPrice, but without the scale.
		return current.getAuctionQty();
	}

	@Override
	public float getBidVolume3() {
		if (current == null)
			return 0.0f;
		return current.getBidVolume3();
	}

	@Override
	public float getAskVolume3() {
		if (current == null)
			return 0.0f;
		return current.getAskVolume3();
	}

	@Override
	public float getBidVolume4() {
		if (current == null)
			return 0.0f;
		return current.getBidVolume4();
	}

	@Override
	public float getAskVolume4() {
		if (current == null)
			return 0.0f;
		return current.getAskVolume4();
	}

	@Override
	public float getBidVolume5() {
		if (current == null)
			return 0.0f;
		return current.getBidVolume5();
	}

	@Override
	public float getAskVolume5() {
		if (current == null)
			return 0.0f;
		return current.getAskVolume5();
	}

	@Override
	public float getRawTotalBidVolume() {
		if (current == null)
			return 0.0f;
		return current.getTotalBidVolume();
	}

	@Override
	public float getRawTotalAskVolume() {
		if (current == null)
			return 0.0f;
		return current.getTotalAskVolume();
	}

	@Override
	public float getRawTurnover() {
		if (current == null)
			return 0.0f;
		return current.getTurnover();
	}

	@Override
	public float getRatio() {
		if (current == null)
			return 0.0f;
		return current.getRatio();
	}

	@Override
	public float getStrikePrice() {
		if (current == null)
			return 0.0f;
		return current.getStrikePrice();
	}

	@Override
	public float getPremium() {
		if (current == null)
			return 0.0f;
		return current.getPremium();
	}

	@Override
	public float getStateCode() {
		if (current == null)
			return 0.0f;
		// Already scaled, which is why getPreClosePrice can return it directly.
		return current.getStateCode() / priceScale ;
	}
	
	public float getRatioFactor(){
		if(current == null)
			return 0.0f;
		return current.getRatioFactor() / priceScale;
	}

	@Override
	public int getBidQueue() {
		if (current == null)
			return 0;
		return current.getBidQueue();
	}

	@Override
	public int getAskQueue() {
		if (current == null)
			return 0;
		return current.getAskQueue();
	}

	@Override
	public int getUnitCount() {
		if (current == null)
			return 0;
		return current.getUnitCount();
	}

	@Override
	public int getBidOrderQty() {
		if (current == null)
			return 0;
		return current.getBidOrderQty();
	}

	@Override
	public float getSessionFlag() {
		if (current == null)
			return 0.0f;
		return current.getSessionFlag() / priceScale;
	}
	
	@Override
	public String getSessionFlagText(){
		if(current == null)
			return "0";
		// Returns the text "0" without touching numberFormat when no bean is selected.
		return numberFormat.format(current.getSessionFlag()/priceScale);
	}

	@Override
	public int getMaturityDays() {
		if (current == null)
			return 0;
		return current.getMaturityDays();
	}

	@Override
	public int getTradedDays() {
		if (current == null)
			return 0;
		return current.getTradedDays();
	}

	@Override
	public int getExtraCodeC() {
		if (current == null)
			return 0;
		return current.getExtraCodeC();
	}

	@Override
	public int getExtraCodeB() {
		if (current == null)
			return 0;
		return current.getExtraCodeB();
	}

	@Override
	public int getExtraCodeD() {
		if (current == null)
			return 0;
		return current.getExtraCodeD();
	}

	public int getLotSize() {
		if (current == null)
			return 0;
		return current.getLotSize();
	}

	@Override
	public long getBidQty() {
		if (current == null)
			return 0;
		return current.getBidQty(); 
	}

	@Override
	public long getRawVolume() {
		if (current == null)
			return 0;
		return current.getVolume();
	}

	@Override
	public Object getAnswer() {
		// Returns the bean list rather than answerData. It is null before a successful parse.
		return fieldBeans;
	}

	@Override
	public OptionInfo getOptionInfo() {
		if (current == null)
			return null;
		return current.getOptionInfo();
	}

	public float getPriceScale() {
		if (current == null)
			return 0;
		// The bean's own scale value, separate from the inherited priceScale that the scaled
		// getters divide by.
		return current.getPriceScale();
	}

	public int getRatioCode() {
		if (current == null)
			return 0;
		return current.getRatioCode();
	}

	public float getImpliedVol() {
		if (current == null)
			return 0;
		return current.getImpliedVol();
	}

	public long getTimestamp() {
		if (current == null)
			return 0;
		return current.getTimestamp();
	}

	public long getExtTimestamp() {
		if (current == null)
			return 0;
		return current.getExtTimestamp();
	}

	public int getSession() {
		if (current == null)
			return 0;
		return current.getSession();
	}

	public int getCacheCode() {
		if (current == null)
			return 0;
		return current.getCacheCode();
	}

	public int getBatchNo() {
		if (current == null)
			return 0;
		return current.getBatchNo();
	}

	public long getTotalValue() {
		if (current == null)
			return 0;
		return current.getTotalValue();
	}

	// 每股收益 (field 4)
	public float getEarningsPerShare() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getSettlementPrice.
		return current.getAmplitude();
	}

	// 动态每股收益 (field 5)
	public float getDynamicEarningsPerShare() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getVolume.
		return current.getDividend();
	}

	// 总股本（万股） (field 8)
	public float getTotalShares() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getUpperLimit.
		return current.getUpperLimit();
	}

	// 基金份额（万份） (field 12)
	public float getFundShares() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getRawOpenPrice.
		return current.getOpenPrice();
	}

	// 流通股本（万股） (field 14)
	public float getCirculationShares() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getClosePrice.
		return current.getClosePrice();
	}

	// field 41
	public float getWeightedAvgCount() {
		if (current == null)
			return 0.0f;
		// Reads the same bean value as getAskVolume2.
		return current.getAskVolume2();
	}

	public long getHoldingValue() {
		if (current == null)
			return 0;
		return current.getHoldingValue();
	}

	public long getPreSettleQty() {
		if (current == null)
			return 0;
		return current.getPreSettleQty();
	}

	public long getPreHoldingQty() {
		if (current == null)
			return 0;
		return current.getPreHoldingQty();
	}

	public String getSymbol() {
		if (current == null)
			return "";
		return current.getSymbol();
	}

	public float getDayValue() {
		if (current == null)
			return 0.0f;
		// Scaled by priceScale, while getNightValue below returns its value unscaled.
		return current.getDayValue() / priceScale;
	}

	public long getNightValue() {
		if (current == null)
			return 0L;
		return current.getNightValue();
	}

	public long getPreOpenInterest() {
		if (current == null)
			return 0L;
		return current.getPreOpenInterest();
	}

	public long getPreTotalValue() {
		if (current == null)
			return 0L;
		return current.getPreTotalValue();
	}

	public int getFlag() {
		if (current == null)
			return 0;
		return current.getFlag();
	}

	public byte getFlagByte() {
		if (current == null)
			return 0;
		return current.getFlagByte();
	}

	public float getEstimatedPrice() {
		if (current == null)
			return 0.0f;
		return current.getEstimatedPrice();
	}

	public float getAuctionPrice() {
		if (current == null)
			return 0.0f;
		return current.getAuctionPrice();
	}

	public String getRemark() {
		if (current == null)
			return null;
		// Returns null here, not the empty string that getName and getSymbol return.
		return current.getRemark();
	}

	public float getReferencePrice() {
		if (current == null)
			return 0.0f;
		// Unscaled; getBaseValue divides this same bean value by priceScale.
		return current.getReferencePrice();
	}

	public long getLongValue() {
		if (current == null)
			return 0l;
		return current.getLongValue();
	}

	public FinanceFieldsPacket getFinanceFields() {
		// Every view accessor returns this object, so all the views share one cursor, and moving
		// it through one view moves it for all. For this to compile, FinanceFieldsPacket must be a
		// supertype of one of the implemented interfaces.
		return this;
	}

	public StockIndexFieldsPacket getStockIndexFields() {
		return this;
	}

	public StockFieldsPacket getStockFields() {
		return this;
	}

	public HKStockFieldsPacket getHKStockFields() {
		return this;
	}

	public FuturesFieldsPacket getFuturesFields() {
		return this;
	}


}
