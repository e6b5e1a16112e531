/*
 * Holds one real-time quote exchange: code requests go out through addRequest or addRequests, and
 * the answer bytes are parsed into an AnsRealTime list of RealTimeData records. refresh (by the
 * inherited currentIndex) or setCodeInfo (by code) then selects one record and caches its detail
 * data, other data, ATP extension, trading times, scale and price format in fields. The getters
 * read only those cached fields. They choose a branch by the runtime type of the detail data,
 * divide raw integers by priceScale, getPriceUnit or the trade unit, and fall back to 0, -1, 1 or
 * "--" when data is missing. A record must be selected after parsing; until then currentData is
 * null and the getters return their defaults.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.HKStockRealTimeExt;
import com.wellebex.armo.quote.realtime.HSFTSOPTRealTimeData;
import com.wellebex.armo.quote.realtime.HSHKStockRealTimeData;
import com.wellebex.armo.quote.realtime.HSIndexRealTimeData;
import com.wellebex.armo.quote.realtime.HSOPTRealTimeData;
import com.wellebex.armo.quote.realtime.HSOPTRealTimeDataExt;
import com.wellebex.armo.quote.realtime.HSQHRealTimeData;
import com.wellebex.armo.quote.realtime.HSSpotRealTime;
import com.wellebex.armo.quote.realtime.HSStockATPRealtimeExtData;
import com.wellebex.armo.quote.realtime.HSStockRealTimeData;
import com.wellebex.armo.quote.realtime.IndexRealTimeExt;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.quote.realtime.SpotRealTime;
import com.wellebex.armo.quote.realtime.StockRealTimeExt;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时数据相关业务报文
 * <p>
 * 请求: CodeInfo 代码信息<br>
 * 应答: RealTimeData 实时数据
 * </p>
 */
public class QuoteRealTimePacket extends QuotePacket {
	// ----------业务字段-----------
	public static final int REAL_TIME_TYPE = 0x201;

	/**
	 * Code of the selected record. getCodeInfo falls back to it when no record is selected, and
	 * setCodeInfo sets it before the lookup, so it can differ from the record's own code.
	 */
	protected CodeInfo codeInfo;
	/**
	 * Record picked by refresh or setCodeInfo. parseAnswer only reads the ATP extension when this
	 * is already set, and getAtpDayVolume reads through it rather than through atpExtData.
	 */
	protected RealTimeData realTimeData;
	/**
	 * Detail part of the selected record. Nearly every numeric getter tests its concrete type to
	 * choose which accessor to call; when it is null they return their default.
	 */
	protected AbstractRealTimeData currentData;
	/**
	 * Second part of the selected record. It feeds the clock text, the minute offset, the market
	 * flag and the other fields; when it is null those return 0 or "00:00".
	 */
	protected StockOtherData otherData;
	/**
	 * ATP extension of the selected record, refreshed in three places: parseAnswer, refresh and
	 * setCodeInfo. When it is null the ATP getters return -1 or 0.
	 */
	protected HSStockATPRealtimeExtData atpExtData;

	/**
	 * Replaced by the answer's list on each parse. It starts empty rather than null, so getCount
	 * is 0 and refresh selects nothing before the first answer.
	 */
	protected List<RealTimeData> realTimeDataList = new ArrayList<RealTimeData>();
	/**
	 * Used by most text getters. It stays at DECIMAL2_FORMAT until a record is selected, and then
	 * comes from the selected code's security type.
	 */
	protected DecimalFormat priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;

	// 默认交易时段(分钟): 开盘、午休开始、午休结束、收盘
	protected short[] tradingTimes = new short[] { 9 * 60 + 30, 11 * 60 + 30, 13 * 60, 15 * 60 };

	/**
	 * Default request, passing function id 0x6D and REAL_TIME_TYPE as both answer types to the
	 * superclass.
	 */
	public QuoteRealTimePacket() {
		super(0x6D, REAL_TIME_TYPE, REAL_TIME_TYPE);
	}

	/**
	 * Lets subclasses reuse the parsing and getters under their own function id and answer types.
	 */
	protected QuoteRealTimePacket(int functionId, int ansType1, int ansType2) {
		super(functionId, ansType1, ansType2);
	}

	/**
	 * Builds a packet straight from answer bytes. After the superclass has taken the buffer, the
	 * function id is forced to REAL_TIME_TYPE, and only then is the body parsed, so the field
	 * initialisers have already run and cannot overwrite the parsed list.
	 */
	public QuoteRealTimePacket(byte[] buf) {
		super(buf);
		setFunctionId(REAL_TIME_TYPE);
		parseAnswer(buf);
	}

	/**
	 * Returns true once the records are read, or false after setting an error text when
	 * AnsRealTime cannot be built from the bytes. Parsing does not select a record; call refresh
	 * or setCodeInfo afterwards.
	 */
	@Override
	public boolean parseAnswer(byte[] buf) {
		try {
			answer = new AnsRealTime(buf);
			realTimeDataList = ((AnsRealTime) answer).getRealTimeList();
			// The inner catch swallows a missing first record (an empty list) or a record without
			// an extension, so a sparse answer still counts as parsed and atpExtData keeps its old
			// value.
			try {
				// Only when a record was selected before this answer arrived is the ATP extension
				// taken from the first new record, not from the one matching the selected code.
				if (realTimeData != null) {
					atpExtData = realTimeDataList.get(0).getAtpExtData();
				}
			} catch (Exception e) {
			}

			// Runs after realTimeDataList is replaced, so the inherited step sees the new answer.
			applyAnswerCodeInfo();

			return true;
		} catch (Exception e) {
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * A null list is ignored. Each code goes only through setRequest, unlike addRequest, which
	 * also records it through setRequestCodeInfo.
	 */
	public void addRequests(List<CodeInfo> codeList) {
		if (codeList == null)
			return;

		for (CodeInfo codeInfo : codeList) {
			setRequest(codeInfo);
		}
	}

	/**
	 * A null code is ignored. The code is both added to the request and recorded by
	 * setRequestCodeInfo.
	 */
	public void addRequest(CodeInfo codeInfo) {
		if (codeInfo == null)
			return;

		setRequest(codeInfo);
		setRequestCodeInfo(codeInfo);
	}

	/**
	 * Calls the superclass refresh first, then selects the record at currentIndex. When the index
	 * is past the end of the list, every cached field keeps the previous record.
	 */
	@Override
	public void refresh() {
		super.refresh();

		if (realTimeDataList != null && currentIndex < realTimeDataList.size()) {
			realTimeData = realTimeDataList.get(currentIndex);
			currentData = realTimeData.getDetailData();
			otherData = realTimeData.getStockOtherData();
			codeInfo = realTimeData.getCodeInfo();
			atpExtData = realTimeData.getAtpExtData();

			// Trading times and scale follow the record's own code, so getClockText and all scaled
			// getters switch along with the record.
			loadTradingTimes(codeInfo.getCodeType());
			updateScale(codeInfo);
			priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
		}
	}

	/**
	 * Record count of the last parsed answer: 0 before any answer and 0 for an empty one.
	 */
	@Override
	public int getCount() {
		if (realTimeDataList == null)
			return 0;

		return realTimeDataList.size();
	}

	/**
	 * Prefers the selected record's code, so after a successful selection it reflects the answer
	 * rather than whatever setCodeInfo was given.
	 */
	public CodeInfo getCodeInfo() {
		if (realTimeData != null) {
			return realTimeData.getCodeInfo();
		} else {
			return codeInfo;
		}
	}

	/**
	 * Returns false for a null code, or when the lookup throws, for example when no record matches
	 * and the null result is dereferenced. In that case codeInfo and realTimeData are already
	 * replaced, while currentData, otherData and priceFormat still hold the earlier record.
	 */
	public boolean setCodeInfo(CodeInfo codeInfo) {
		if (codeInfo != null) {
			this.codeInfo = codeInfo;

			try {
				// Looks the record up by code in the parsed answer instead of by the inherited
				// index.
				realTimeData = ((AnsRealTime) answer).findRealTime(codeInfo);
				if (realTimeData != null) {
					atpExtData = realTimeData.getAtpExtData();
				}
				currentData = realTimeData.getDetailData();
				otherData = realTimeData.getStockOtherData();
				priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);

				loadTradingTimes(codeInfo.getCodeType());
				updateScale(codeInfo);

				return true;
			} catch (Exception e) {
				return false;
			}
		}

		return false;
	}

	/**
	 * The two spot types are tested before the generic detail data. When nothing is selected, or
	 * the record has no detail data, the method returns 1.
	 */
	public int getTradeStatus() {
		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getTradeStatus();
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getTradeStatus();
		} else if (realTimeData != null) {
			if (realTimeData.getDetailData() != null) {
				return realTimeData.getDetailData().getTradeStatus();
			}
		}

		return 1;
	}

	/**
	 * Price unit of the current code's security type (the stored prices are the price times it),
	 * the price scale when the type is not known.
	 */
	public float getPriceUnit() {
		CodeInfo code = getCodeInfo();
		SimpleSecuType secuType = code == null || QuoteSimpleInitPacket.getInstance() == null ? null
				: QuoteSimpleInitPacket.getInstance().getSecuType(code.getCodeType());
		// A missing type, a missing init packet or a priceUnit of 0 or less all fall back to
		// priceScale. For example, a priceUnit of 1000 beats any scale, while a priceUnit of 0
		// uses the scale.
		return secuType != null && secuType.priceUnit > 0 ? secuType.priceUnit : priceScale;
	}

	/**
	 * The record's getTime value scaled by priceScale: a raw 1234 with a scale of 100 gives 12.34.
	 */
	public float getLastPrice() {
		if (currentData == null)
			return 0;

		return currentData.getTime() / this.priceScale;
	}

	/**
	 * Like most text getters, returns "--" when CommUtil.isInvalidQuote rejects the last, low,
	 * pre-close and settlement values, so one bad field blanks every figure of the record.
	 */
	public String getLastPriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getLastPrice());
	}

	/**
	 * The record's getOpen value scaled by priceScale, with 0 when nothing is selected.
	 */
	public float getHighPrice() {
		if (currentData == null)
			return 0;

		return currentData.getOpen() / priceScale;
	}

	public String getHighPriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getHighPrice());
	}

	/**
	 * The record's getLow value, scaled. getPriceChangeText and getPriceChangePercentText measure
	 * from this value.
	 */
	public float getLowPrice() {
		if (currentData == null)
			return 0;

		return currentData.getLow() / priceScale;
	}

	public String getLowPriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getLowPrice());
	}

	/**
	 * The record's getHigh value, scaled. getAmplitudeText subtracts it from getHighPrice.
	 */
	public float getOpenPrice() {
		if (currentData == null)
			return 0;

		return currentData.getHigh() / priceScale;
	}

	public String getOpenPriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getOpenPrice());
	}

	/**
	 * 成交额，指数类按 100 倍换算
	 * 
	 * @deprecated 使用 getVolume()
	 */
	@Deprecated
	public float getVolumeLegacy() {
		if (currentData == null)
			return 0;

		// Read from getAveragePrice and not scaled. Index records, either direct or wrapped, are
		// multiplied by 100, so 12.5 becomes 1250; every other type passes through unchanged.
		float volume = currentData.getAveragePrice();

		if (currentData instanceof HSIndexRealTimeData || currentData instanceof IndexRealTimeExt) {
			return volume * 100;
		} else {
			return volume;
		}

	}

	/**
	 * 成交额，指数类按 100 倍换算
	 */
	public float getVolume() {
		if (currentData == null)
			return 0;

		// Same calculation as getVolumeLegacy: raw getAveragePrice, times 100 only for the two
		// index types.
		float volume = currentData.getAveragePrice();

		if (currentData instanceof HSIndexRealTimeData || currentData instanceof IndexRealTimeExt) {
			return volume * 100;
		} else {
			return volume;
		}
	}

	/**
	 * 成交额
	 * @deprecated 使用 getVolumeText()
	 */
	@Deprecated
	public String getVolumeLegacyText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		// Formats the unscaled amount with the price format, so it gets the price's decimal
		// places.
		return priceFormat.format(this.getVolumeLegacy());
	}

	/**
	 * 成交额
	 */
	public String getVolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getVolume());
	}

	/**
	 * Raw getOpenInterest value with no scale or trade unit. getTurnoverRateText and getYieldRate
	 * divide by it.
	 */
	public long getTurnover() {
		if (currentData == null)
			return 0;

		return currentData.getOpenInterest();
	}

	public String getTurnoverText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		// Printed as a plain integer, without the price format.
		return getTurnover() + "";
	}

	/**
	 * 成交单位
	 */
	public int getTradeUnit() {
		if (currentData == null)
			return 1;

		// The unit is read from the record's getTradeStatus field. When that is 0, the code's
		// default from QuoteTool is used instead, or 1 when no code is cached.
		int tradeUnit = currentData.getTradeStatus();
		if (tradeUnit == 0) {
			if (codeInfo != null) {
				tradeUnit = QuoteTool.getDefaultTradeUnit(codeInfo);
			} else {
				tradeUnit = 1;
			}
		}

		// Market 8192 forces a unit of 1 whatever the record or default says, so its volumes are
		// shown raw.
		if (codeInfo != null && codeInfo.getMarket() == 8192) {
			tradeUnit = 1;
		}

		return tradeUnit;
	}

	/**
	 * Raw getFlag value of the record, with 0 when nothing is selected.
	 */
	public int getTradeCount() {
		if (currentData == null)
			return 0;

		return currentData.getFlag();
	}

	public String getTradeCountText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getTradeCount() + "";
	}

	/**
	 * The record's getLastPrice value scaled by priceScale. It is one of the four values the text
	 * getters check before formatting.
	 */
	public float getPreClose() {
		if (currentData == null)
			return 0;

		return currentData.getLastPrice() / priceScale;
	}

	public String getPreCloseText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getPreClose());
	}

	/**
	 * The record's getPreClose value, scaled. It is also one of the four values in the text
	 * getters' validity check.
	 */
	public float getSettlementPrice() {
		if (currentData == null)
			return 0;

		return currentData.getPreClose() / priceScale;
	}

	public String getSettlementPriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getSettlementPrice());
	}

	/** 涨停价: the limit-up price the answer carries (option records), 0 when it carries none. */
	public float getUpPrice() {
		// Unlike most prices here, the limit value is returned as read, without dividing by
		// priceScale.
		if (currentData instanceof HSOPTRealTimeData)
			return ((HSOPTRealTimeData) currentData).getLimitUp();
		return 0;
	}

	/** 跌停价: the limit-down price the answer carries (option records), 0 when it carries none. */
	public float getDownPrice() {
		if (currentData instanceof HSOPTRealTimeData)
			return ((HSOPTRealTimeData) currentData).getLimitDown();
		return 0;
	}

	public String getDownPriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getDownPrice());
	}

	/**
	 * Integer division by the trade unit drops any remainder: a raw 1250 with a unit of 100 gives
	 * 12.
	 */
	public long getBuyVolume() {
		if (currentData == null)
			return 0;
		return currentData.getTotalVolume() / getTradeUnit();
	}

	/**
	 * Undivided form, summed with the level volumes in the buy totals so the unit is applied only
	 * once.
	 */
	private long getBuyVolumeRaw() {
		if (currentData == null)
			return 0;
		return currentData.getTotalVolume();
	}

	public String getBuyVolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getBuyVolume() + "";
	}

	/**
	 * Raw getTotalAmount value, summed into the sell side of the totals and the balance ratio.
	 */
	public long getSellVolumeRaw() {
		if (currentData == null)
			return 0;

		return currentData.getTotalAmount();
	}

	/**
	 * Raw getTotalAmount divided by the trade unit, with the remainder dropped.
	 */
	public long getSellVolume() {
		if (currentData == null)
			return 0;

		return currentData.getTotalAmount() / getTradeUnit();
	}

	public String getSellVolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSellVolume() + "";
	}

	/**
	 * 指数上涨家数
	 */
	public int getIndexUpCount() {
		// Index counts come either from HSIndexRealTimeData directly or from the index data
		// wrapped in IndexRealTimeExt. Every other type gives 0.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getUpCount();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getUpCount();
		} else {
			return 0;
		}
	}

	/**
	 * 指数下跌家数
	 */
	public int getIndexDownCount() {
		// Same two index layouts as getIndexUpCount; other types give 0.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getDownCount();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getDownCount();
		} else {
			return 0;
		}
	}

	/**
	 * 指数持平家数
	 */
	public int getIndexFlatCount() {
		// Same two index layouts, with 0 for any other type.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getFlatCount();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getFlatCount();
		} else {
			return 0;
		}
	}

	/**
	 * Raw value from either index layout, not scaled.
	 */
	public int getIndexField4() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getIndexField4();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getIndexField4();
		} else {
			return 0;
		}
	}

	/**
	 * Unlike its siblings, the default here is -1 both when nothing is selected and for non-index
	 * records.
	 */
	public short getIndexField5() {
		if (currentData == null)
			return -1;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getIndexField5();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getIndexField5();
		} else {
			return -1;
		}
	}

	/**
	 * Raw short from either index layout, 0 otherwise.
	 */
	public short getIndexField6() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getIndexField6();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getIndexField6();
		} else {
			return 0;
		}
	}

	/**
	 * Raw short from either index layout, 0 otherwise.
	 */
	public short getIndexField7() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getIndexField7();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getIndexField7();
		} else {
			return 0;
		}
	}

	/**
	 * Raw short from either index layout, 0 otherwise.
	 */
	public short getIndexField8() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getIndexField8();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getIndexField8();
		} else {
			return 0;
		}
	}

	/**
	 * Raw int from either index layout, 0 otherwise.
	 */
	public int getIndexField9() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSIndexRealTimeData) {
			return ((HSIndexRealTimeData) currentData).getIndexField9();
		} else if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getIndexData().getIndexField9();
		} else {
			return 0;
		}
	}

	/**
	 * 买1(买入价)
	 */
	public float getBid1Price() {
		// The branch order fixes which accessor wins when a record matches more than one type.
		// HSOPTRealTimeData is tested before the option extension, and both are tested before the
		// spot and wrapped stock types.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid1Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid1Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			// A Hong Kong wrapper without inner stock data yields 0 instead of failing.
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid1Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid1Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBid1Price() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			// For SpotRealTime, bid levels are read from getBuyLevels starting at index 1, so
			// index 1 is the first bid.
			return ((SpotRealTime) currentData).getBuyLevels()[1].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid1Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid1Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getBid1PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getBid1Price());
	}

	/**
	 * Each branch divides by getTradeUnit, so the result is in trade units with the remainder
	 * dropped.
	 */
	public long getBid1Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid1Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid1Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid1Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid1Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBid1Volume() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			// The spot level volume is cast to int before the division, so it is truncated to int
			// first.
			return (int) ((SpotRealTime) currentData).getBuyLevels()[1].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid1Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid1Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Same dispatch as getBid1Volume without the trade-unit division. It feeds getBalanceRatioText
	 * and the buy totals.
	 */
	private long getBid1VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid1Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid1Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid1Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid1Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBid1Volume();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[1].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid1Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid1Volume();
		} else {
			return 0;
		}
	}

	public String getBid1VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getBid1Volume() + "";
	}

	/**
	 * 买2(买入价)
	 */
	public float getBid2Price() {
		// Same dispatch as getBid1Price. For the option extension the accessor is getBidPrice2,
		// and for spot records it is getBuyLevels index 2.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid2Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid2Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid2Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid2Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidPrice2() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getBuyLevels()[2].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid2Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid2Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getBid2PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getBid2Price());
	}

	/**
	 * Second bid volume in trade units. The option extension uses getBidVolume2, and spot records
	 * use buy level 2.
	 */
	public long getBid2Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid2Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid2Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid2Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid2Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume2() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[2].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid2Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid2Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided second bid volume, counted on the buy side of the totals.
	 */
	public long getBid2VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid2Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid2Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid2Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid2Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume2();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[2].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid2Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid2Volume();
		} else {
			return 0;
		}
	}

	public String getBid2VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getBid2Volume() + "";
	}

	/**
	 * 买3(买入价)
	 */
	public float getBid3Price() {
		// Third bid price, scaled. Spot records read buy level 3.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid3Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid3Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid3Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid3Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidPrice3() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getBuyLevels()[3].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid3Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid3Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getBid3PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getBid3Price());
	}

	/**
	 * Third bid volume in trade units, with the remainder dropped.
	 */
	public long getBid3Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid3Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid3Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid3Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid3Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume3() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[3].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid3Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid3Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided third bid volume for the buy totals.
	 */
	public long getBid3VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid3Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid3Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid3Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid3Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume3();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[3].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid3Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid3Volume();
		} else {
			return 0;
		}
	}

	public String getBid3VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getBid3Volume() + "";
	}

	/**
	 * 买4(买入价)
	 */
	public float getBid4Price() {
		// Fourth bid price. Spot records read buy level 4, the last buy level used here.
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid4Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid4Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid4Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid4Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidPrice4() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getBuyLevels()[4].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid4Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid4Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getBid4PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getBid4Price());
	}

	/**
	 * Fourth bid volume in trade units.
	 */
	public long getBid4Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid4Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid4Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid4Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid4Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume4() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[4].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid4Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid4Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided fourth bid volume, the last entry on the buy side of the totals.
	 */
	public long getBid4VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid4Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid4Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid4Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid4Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume4();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getBuyLevels()[4].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid4Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid4Volume();
		} else {
			return 0;
		}
	}

	public String getBid4VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getBid4Volume() + "";
	}

	/**
	 * For SpotRealTime this reads getSellLevels index 1, not a buy level. The other types use
	 * their own fifth-bid accessor.
	 */
	public float getBid5Price() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid5Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid5Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid5Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid5Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidPrice5() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getSellLevels()[1].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid5Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid5Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getBid5PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getBid5Price());
	}

	/**
	 * Spot records take this volume from sell level 1, matching getBid5Price.
	 */
	public long getBid5Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid5Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid5Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid5Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid5Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume5() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[1].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid5Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid5Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided fifth bid volume. The totals count it on the sell side, next to the ask volumes.
	 */
	public long getBid5VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getBid5Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getBid5Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getBid5Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getBid5Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume5();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[1].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getBid5Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getBid5Volume();
		} else {
			return 0;
		}
	}

	public String getBid5VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getBid5Volume() + "";
	}

	/**
	 * Spot records read sell level 2 here, one step after the level used by getBid5Price.
	 */
	public float getAsk1Price() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk1Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk1Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk1Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk1Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAsk1Price() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getSellLevels()[2].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk1Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk1Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getAsk1PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getAsk1Price());
	}

	/**
	 * First ask volume in trade units. Spot records use sell level 2.
	 */
	public long getAsk1Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk1Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk1Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk1Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk1Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAsk1Volume() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[2].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk1Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk1Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided first ask volume for the sell totals.
	 */
	public long getAsk1VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk1Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk1Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk1Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk1Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAsk1Volume();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[2].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk1Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk1Volume();
		} else {
			return 0;
		}
	}

	public String getAsk1VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getAsk1Volume() + "";
	}

	/**
	 * Second ask price. The option extension uses getAskPrice2, and spot records use sell level 3.
	 */
	public float getAsk2Price() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk2Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk2Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk2Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk2Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskPrice2() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getSellLevels()[3].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk2Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk2Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getAsk2PriceText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getAsk2Price());
	}

	/**
	 * Second ask volume in trade units.
	 */
	public long getAsk2Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk2Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk2Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk2Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk2Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskVolume2() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[3].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk2Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk2Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided second ask volume for the sell totals.
	 */
	public long getAsk2VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk2Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk2Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk2Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk2Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskVolume2();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[3].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk2Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk2Volume();
		} else {
			return 0;
		}
	}

	public String getAsk2VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getAsk2Volume() + "";
	}

	/**
	 * Third ask price. Spot records read sell level 4, the last sell level used here.
	 */
	public float getAsk3Price() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk3Price() / this.priceScale;
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk3Price() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk3Price() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk3Price() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskPrice3() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getSellLevels()[4].getPrice() / this.priceScale;
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk3Price() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk3Price() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getAsk3PriceText() {
		if (CommUtil.isInvalidQuote(this.getLastPrice(), this.getLowPrice(), this.getPreClose(), this.getSettlementPrice()))
			return "--";

		return priceFormat.format(getAsk3Price());
	}

	/**
	 * Third ask volume in trade units.
	 */
	public long getAsk3Volume() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk3Volume() / getTradeUnit();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk3Volume() / getTradeUnit();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk3Volume() / getTradeUnit();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk3Volume() / getTradeUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskVolume3() / getTradeUnit();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[4].getVolume() / getTradeUnit();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk3Volume() / getTradeUnit();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk3Volume() / getTradeUnit();
		} else {
			return 0;
		}
	}

	/**
	 * Undivided third ask volume, the last entry on the sell side of the totals.
	 */
	public long getAsk3VolumeRaw() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSStockRealTimeData) {
			return ((HSStockRealTimeData) currentData).getAsk3Volume();
		} else if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getAsk3Volume();
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getAsk3Volume();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getAsk3Volume();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskVolume3();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getSellLevels()[4].getVolume();
		} else if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getStockData().getAsk3Volume();
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getAsk3Volume();
		} else {
			return 0;
		}
	}

	public String getAsk3VolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getAsk3Volume() + "";
	}

	/**
	 * The futures type is tested first and returns its int status unchanged. The spot and FTS
	 * option types are cast to int, and any other type gives 0.
	 */
	public int getStatusCode() {
		if (currentData == null)
			return 0;

		// For HSOPTRealTimeData the code is taken from getLimitDown, and for the option
		// extension from getAmount. Each is cast to int, so any fraction is dropped.
		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getStatusCode();
		} else if (currentData instanceof HSSpotRealTime) {
			return (int) ((HSSpotRealTime) currentData).getStatusCode();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getStatusCode();
		} else if (currentData instanceof HSFTSOPTRealTimeData) {
			return (int) ((HSFTSOPTRealTimeData) currentData).getStatusCode();
		} else if (currentData instanceof HSOPTRealTimeData) {
			return (int) ((HSOPTRealTimeData) currentData).getLimitDown();
		} else if (this.isOptionData()) {
			return (int) ((HSOPTRealTimeDataExt) currentData).getAmount();
		} else {
			return 0;
		}
	}

	public String getStatusCodeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getStatusCode() + "";
	}

	/**
	 * 相对差额
	 */
	public String getRelativeDifference() {
		return String.valueOf(getStatusCode() - getFuturesField8());
	}

	/**
	 * Futures and both option layouts are scaled by priceScale, but the SpotRealTime value is
	 * returned as read.
	 */
	public float getFuturesField1() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField1() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getPreSettlement() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getPrevSettle() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getFuturesField1();
		} else {
			return 0;
		}
	}

	public String getFuturesField1Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField1());
	}

	/**
	 * Futures, both spot types and the FTS option type each read their own field.
	 * HSOPTRealTimeData uses getSettlement, and the option extension uses getOpenInterest2. All
	 * are scaled.
	 */
	public float getFuturesField2() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField2() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getFuturesField2() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getFuturesField2() / this.priceScale;
		} else if (currentData instanceof HSFTSOPTRealTimeData) {
			return ((HSFTSOPTRealTimeData) currentData).getFuturesField2() / this.priceScale;
		} else if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getSettlement() / this.priceScale;
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getOpenInterest2() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField2Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField2());
	}

	/**
	 * Only futures records carry this value; it is scaled, and every other type gives 0.
	 */
	public float getFuturesField3() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField3() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField3Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField3());
	}

	/**
	 * Scaled futures-only value, 0 for other types.
	 */
	public float getFuturesField4() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField4() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField4Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField4());
	}

	/**
	 * Scaled futures-only value, 0 for other types.
	 */
	public float getFuturesField5() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField5() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField5Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField5());
	}

	/**
	 * Futures and FTS option records, scaled; 0 otherwise.
	 */
	public float getFuturesField6() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField6() / this.priceScale;
		} else if (currentData instanceof HSFTSOPTRealTimeData) {
			return ((HSFTSOPTRealTimeData) currentData).getFuturesField6() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField6Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField6());
	}

	/**
	 * Futures and FTS option records, scaled; 0 otherwise.
	 */
	public float getFuturesField7() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField7() / this.priceScale;
		} else if (currentData instanceof HSFTSOPTRealTimeData) {
			return ((HSFTSOPTRealTimeData) currentData).getFuturesField7() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField7Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(getFuturesField7());
	}

	/**
	 * Integer field that is not scaled. Spot values are cast to int. getRelativeDifference
	 * subtracts this from the status code.
	 */
	public int getFuturesField8() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField8();
		} else if (currentData instanceof HSSpotRealTime) {
			return (int) ((HSSpotRealTime) currentData).getFuturesField8();
		} else if (currentData instanceof SpotRealTime) {
			return (int) ((SpotRealTime) currentData).getFuturesField8();
		} else {
			return 0;
		}
	}

	public String getFuturesField8Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getFuturesField8() + "";
	}

	/**
	 * Raw futures-only integer, 0 for other types.
	 */
	public int getFuturesField9() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField9();
		} else {
			return 0;
		}
	}

	public String getFuturesField9Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		// The integer is passed through the price format, so it gets the same decimal places as a
		// price.
		return priceFormat.format(getFuturesField9());
	}

	/**
	 * Raw futures-only integer. Its text form uses the price format.
	 */
	public int getFuturesField10() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField10();
		} else {
			return 0;
		}
	}

	public String getFuturesField10Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getFuturesField10());
	}

	/**
	 * Raw futures-only integer, 0 for other types.
	 */
	public int getFuturesField11() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField11();
		} else {
			return 0;
		}
	}

	public String getFuturesField11Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getFuturesField11());
	}

	/**
	 * Raw futures-only integer. getYieldRate scales this same field for futures records.
	 */
	public int getFuturesField12() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField12();
		} else {
			return 0;
		}
	}

	public String getFuturesField12Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getFuturesField12());
	}

	/**
	 * Futures and FTS option records, scaled; 0 otherwise.
	 */
	public float getFuturesField13() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField13() / this.priceScale;
		} else if (currentData instanceof HSFTSOPTRealTimeData) {
			return ((HSFTSOPTRealTimeData) currentData).getFuturesField13() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getFuturesField13Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getFuturesField13());
	}

	/**
	 * Hong Kong records, direct or wrapped, scaled by priceScale. A wrapper without inner data, or
	 * any other type, gives 0.
	 */
	public float getHkField1() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getHkField1() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getHkField1() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getHkField1Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getHkField1());
	}

	/**
	 * Same two Hong Kong layouts as getHkField1, scaled.
	 */
	public float getHkField2() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getHkField2() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getHkField2() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getHkField2Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getHkField2());
	}

	/**
	 * Same two Hong Kong layouts, scaled.
	 */
	public float getHkField3() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getHkField3() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getHkField3() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getHkField3Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getHkField3());
	}

	/**
	 * Same two Hong Kong layouts, scaled.
	 */
	public float getHkField4() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSHKStockRealTimeData) {
			return ((HSHKStockRealTimeData) currentData).getHkField4() / this.priceScale;
		} else if (currentData instanceof HKStockRealTimeExt) {
			HSHKStockRealTimeData hkStockRealTimeData = ((HKStockRealTimeExt) currentData).getHkStockData();
			if (hkStockRealTimeData == null)
				return 0;
			return hkStockRealTimeData.getHkField4() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getHkField4Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getHkField4());
	}

	/**
	 * 时钟(由交易分钟数换算为 HH:mm)
	 */
	public String getClockText() {
		if (otherData == null)
			return "00:00";

		StringBuffer clockBuffer = new StringBuffer();
		int minute = otherData.getMinuteOffset();
		int hour;

		// The offset counts trading minutes from the first open, skipping the break. With the
		// default times {570, 690, 780, 900}, an offset of 30 gives 570 + 30 = 600, so 10:00.
		// Offsets up to 120 stay in the morning.
		if (minute <= (tradingTimes[1] - tradingTimes[0])) {
			hour = (tradingTimes[0] + minute) / 60;
			minute = (minute + tradingTimes[0]) % 60;
		} else {
			// Past the first session, the morning length is taken off and the rest is added to the
			// second open. With the defaults, an offset of 150 gives 780 + 150 - 120 = 810, so
			// 13:30. This path needs at least three entries in tradingTimes, and any sessions
			// after the second are ignored.
			hour = (tradingTimes[2] + minute - (tradingTimes[1] - tradingTimes[0])) / 60;
			minute = (minute + tradingTimes[2] - (tradingTimes[1] - tradingTimes[0])) % 60;
		}

		// Zero-pads hour and minute to two digits each, giving HH:mm.
		if (hour < 10)
			clockBuffer.append("0");
		clockBuffer.append(hour + ":");
		if (minute < 10)
			clockBuffer.append("0");
		clockBuffer.append(minute);

		return clockBuffer.toString();
	}

	/**
	 * 交易分钟数
	 */
	public int getMinuteOffset() {
		if (otherData == null)
			return 0;

		return otherData.getMinuteOffset();
	}

	/**
	 * Raw value from the other data, 0 when none is cached.
	 */
	public int getOtherField1() {
		if (otherData == null)
			return 0;

		return otherData.getOtherField1();
	}

	/**
	 * Raw volume from the other data, with no trade-unit division.
	 */
	public long getOtherVolume() {
		if (otherData == null)
			return 0;

		return otherData.getOtherVolume();
	}

	public String getOtherVolumeText() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getOtherVolume() + "";
	}

	/**
	 * Raw value from the other data, 0 when none is cached.
	 */
	public long getOtherField2() {
		if (otherData == null)
			return 0;

		return otherData.getOtherField2();
	}

	public String getOtherField2Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getOtherField2() + "";
	}

	/**
	 * Raw value from the other data, 0 when none is cached.
	 */
	public long getOtherField3() {
		if (otherData == null)
			return 0;

		return otherData.getOtherField3();
	}

	public String getOtherField3Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getOtherField3() + "";
	}

	/**
	 * 市场标志
	 */
	public byte getMarketFlag() {
		// With quote server type 64 and an HSSpotRealTime record, the flag comes from the record
		// itself. Otherwise it comes from the other data, and is 0 when there is none.
		if (DtkConfig.getInstance().getQuoteServerType() == 64 && currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getMarketFlag();
		}

		if (otherData == null)
			return 0;

		return otherData.getMarketFlag();
	}

	/**
	 * Raw integer from the other data. Its text form runs it through the price format.
	 */
	public int getOtherField4() {
		if (otherData == null)
			return 0;

		return otherData.getOtherField4();
	}

	public String getOtherField4Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return "" + priceFormat.format(this.getOtherField4());
	}

	/**
	 * Raw integer from the other data, formatted like a price in its text form.
	 */
	public int getOtherField5() {
		if (otherData == null)
			return 0;

		return otherData.getOtherField5();
	}

	public String getOtherField5Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return "" + priceFormat.format(this.getOtherField5());
	}

	/**
	 * 相对基准价的差额
	 */
	public String getPriceChangeText(float basePrice) {
		// Measures from getLowPrice. With a low of 10.5 and a base of 10, the formatted change is
		// 0.5. A low of exactly 0 returns "0.00" instead of a negative change.
		if (getLowPrice() != 0.0F) {
			return priceFormat.format(getLowPrice() - basePrice);
		}
		return "0.00";
	}

	/**
	 * 相对基准价的涨跌幅
	 */
	public String getPriceChangePercentText(float basePrice) {
		// A base that QuoteTool judges zero is answered first, so the division below never sees
		// it.
		if (QuoteTool.isZero(basePrice)) {
			return "0.00%";
		}
		if (getLowPrice() != 0.0F) {
			// (10.5 - 10) * 100 / 10 gives 5 before DECIMAL2_FORMAT, then "%" is appended.
			return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format((getLowPrice() - basePrice) * 100.0F / basePrice) + "%";
		}
		return "0.00%";
	}

	/**
	 * 振幅
	 */
	public String getAmplitudeText(float basePrice) {
		String result = "--";
		if (basePrice != 0.0F) {
			// The range is getHighPrice minus getOpenPrice. If it is negative, or the base is 0,
			// the result stays "--". A range of 1 against a base of 10 gives 10 before formatting,
			// with no "%" appended.
			float range = getHighPrice() - getOpenPrice();
			if (range >= 0.0F) {
				result = QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(range * 100.0F / basePrice);
			}
		}
		return result;
	}

	/**
	 * (买总 - 卖总) / (买总 + 卖总)
	 */
	public String getBalanceRatioText() {
		// The buy side is the total volume plus bid levels 1 to 4. The sell side is the total
		// amount plus bid level 5 and ask levels 1 to 3, all undivided, so the trade unit cannot
		// change the ratio. Buy 300 and sell 100 give 200 / 400 * 100 = 50, then "%" is appended;
		// a total of 0 gives "--".
		long buyTotal = getBuyVolumeRaw() + getBid1VolumeRaw() + getBid2VolumeRaw() + getBid3VolumeRaw() + getBid4VolumeRaw();
		long sellTotal = getSellVolumeRaw() + getBid5VolumeRaw() + getAsk1VolumeRaw() + getAsk2VolumeRaw() + getAsk3VolumeRaw();
		long total = buyTotal + sellTotal;
		return total != 0L ? QuoteSimpleInitPacket.DECIMAL2_FORMAT.format((float) (buyTotal - sellTotal) / total * 100.0F) + "%" : "--";
	}

	/**
	 * 买总
	 */
	public long getBuyTotalValue() {
		// The raw sides are summed first and divided once. Two volumes of 150 with a unit of 100
		// give 3, where dividing each first would give 2.
		return (getBuyVolumeRaw() + getBid1VolumeRaw() + getBid2VolumeRaw() + getBid3VolumeRaw() + getBid4VolumeRaw()) / getTradeUnit();
	}

	/**
	 * 卖总
	 */
	public long getSellTotalValue() {
		// Sell side summed raw and divided once by the trade unit.
		return (getSellVolumeRaw() + getBid5VolumeRaw() + getAsk1VolumeRaw() + getAsk2VolumeRaw() + getAsk3VolumeRaw())
				/ getTradeUnit();
	}

	/**
	 * 净总 = 买总 - 卖总
	 */
	public long getNetTotalValue() {
		// The difference is taken before the division, so it can be negative. Java integer
		// division then truncates toward zero, so -150 with a unit of 100 gives -1.
		return (getBuyVolumeRaw() + getBid1VolumeRaw() + getBid2VolumeRaw() + getBid3VolumeRaw() + getBid4VolumeRaw()
				- (getSellVolumeRaw() + getBid5VolumeRaw() + getAsk1VolumeRaw() + getAsk2VolumeRaw() + getAsk3VolumeRaw()))
				/ getTradeUnit();
	}

	/**
	 * 量比: 按已交易分钟数折算后与平均量的比值
	 */
	public String getVolumeRatioText(long averageVolume, List<SecuTypeTime> tradeTimes) {
		// Returns "--" unless a record with other data and a code is selected and the init packet
		// exists. When those guards pass, tradeTimes must not be null.
		String result = "--";
		if (this.currentData != null && this.otherData != null && this.codeInfo != null
				&& QuoteSimpleInitPacket.getInstance() != null) {
			long volume = this.currentData.getOpenInterest();
			// Kind 0 outside market 8192 scales the raw open interest by 100 here, and the unit
			// below is scaled by 100 too, so the two cancel.
			if (this.codeInfo.getKind() == 0 && this.codeInfo.getMarket() != 8192) {
				volume *= 100L;
			}
			// Sums close minus open over the given sessions: 570 to 690 and 780 to 900 give 240.
			int totalMinutes = 0;
			for (int index = 0; index < tradeTimes.size(); index++) {
				SecuTypeTime time = tradeTimes.get(index);
				totalMinutes += time.getCloseTime() - time.getOpenTime();
			}
			int passedMinutes = this.otherData.getMinuteOffset();
			int unit = getTradeUnit();
			if (this.codeInfo.getMarket() != 8192) {
				// Outside market 8192 a unit of 0 or less becomes 1 so the division below is
				// defined. Market 8192 skips the unit entirely.
				if (unit <= 0) {
					unit = 1;
				}
				if (this.codeInfo.getKind() == 0) {
					unit *= 100;
				}
			}
			float value;
			if (this.codeInfo.getMarket() != 8192) {
				// Long division, so the remainder is dropped before the value becomes a float.
				value = volume / unit;
			} else {
				value = volume;
			}
			if (value != 0.0F && averageVolume != 0L) {
				// The volume is projected over the whole day before comparing. Open interest 6000
				// with kind 0 and unit 100 gives 600000 / 10000 = 60; with 240 total minutes, 120
				// passed and an average of 50, the ratio is 60 * 240 / 120 / 50 = 2.4. An offset
				// of 0 compares the value with the average directly.
				double ratio = passedMinutes == 0 ? (double) (value / averageVolume)
						: value * totalMinutes / passedMinutes / averageVolume;
				result = QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(ratio);
			}
			return result;
		}
		return "--";
	}

	/**
	 * 换手率
	 */
	public String getTurnoverRateText(float capital) {
		// Turnover over capital as a percentage: 5000 against 100000 gives 5 before formatting,
		// then "%". A capital of 0 gives "--".
		return capital != 0.0F ? QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(getTurnover() / capital * 100.0F) + "%" : "--";
	}

	/** 流通股本 of the stock: the capital a turnover rate is taken against. */
	protected float circulationShares;

	public void setCirculationShares(float shares) {
		this.circulationShares = shares;
	}

	public float getYieldRate() {
		// Tested first, so the fallback division at the end never divides by a turnover of 0 or
		// less.
		if (this.getTurnover() <= 0) {
			return 0;
		}

		if (currentData == null)
			return 0;

		// Futures records use the scaled futures field 12, and both spot types use their own yield
		// field. Any other type divides the legacy amount by the turnover: 1250 / 50 gives 25.
		if (currentData instanceof HSQHRealTimeData) {
			return ((HSQHRealTimeData) currentData).getFuturesField12() / this.priceScale;
		} else if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getYieldRate() / this.priceScale;
		} else if (currentData instanceof SpotRealTime) {
			return ((SpotRealTime) currentData).getYieldRate() / this.priceScale;
		} else {
			return this.getVolumeLegacy() / this.getTurnover();
		}
	}

	public String getYieldRateText() {
		// Formats the yield without the validity check the other text getters apply.
		return priceFormat.format(this.getYieldRate());
	}

	/**
	 * HSOPTRealTimeData gives its contract count and the option extension its volume; other types
	 * give 0.
	 */
	public int getOptionField1() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getContractCount();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getVolume();
		} else {
			return 0;
		}
	}

	/**
	 * Raw spot value, not scaled; 0 for other types.
	 */
	public long getSpotField1() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField1();
		} else {
			return 0;
		}
	}

	/**
	 * Spot-only value scaled by priceScale, 0 for other types.
	 */
	public float getSpotField2() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField2() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField2Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField2());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField3() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField3() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField3Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField3());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField4() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField4() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField4Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField4());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField5() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField5() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField5Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField5());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField6() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField6() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField6Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField6());
	}

	/**
	 * Spot-only volume divided by the trade unit, with the remainder dropped.
	 */
	public long getSpotVolume1() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume1() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume1Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume1() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume2() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume2() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume2Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume2() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume3() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume3() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume3Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume3() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume4() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume4() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume4Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume4() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume5() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume5() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume5Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume5() + "";
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField7() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField7() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField7Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField7());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField8() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField8() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField8Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField8());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField9() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField9() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField9Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField9());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField10() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField10() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField10Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField10());
	}

	/**
	 * Spot-only value, scaled.
	 */
	public float getSpotField11() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotField11() / this.priceScale;
		} else {
			return 0;
		}
	}

	public String getSpotField11Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return priceFormat.format(this.getSpotField11());
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume6() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume6() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume6Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume6() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume7() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume7() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume7Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume7() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume8() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume8() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume8Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume8() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume9() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume9() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume9Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume9() + "";
	}

	/**
	 * Spot-only volume in trade units.
	 */
	public long getSpotVolume10() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSSpotRealTime) {
			return ((HSSpotRealTime) currentData).getSpotVolume10() / getTradeUnit();
		} else {
			return 0;
		}
	}

	public String getSpotVolume10Text() {
		if (CommUtil.isInvalidQuote(getLastPrice(), getLowPrice(), getPreClose(), getSettlementPrice()))
			return "--";

		return getSpotVolume10() + "";
	}

	/**
	 * Upper limit of either option layout, returned as read without scaling.
	 */
	public float getOptionPrice1() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getLimitUp();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getUpperLimit();
		} else {
			return 0;
		}
	}

	/**
	 * Lower limit of either option layout, unscaled, 0 for other types.
	 */
	public float getOptionPrice2() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getLimitDown();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getLowerLimit();
		} else {
			return 0;
		}
	}

	/**
	 * 期权买盘第 level 档价格
	 */
	public float getOptionBuyPrice(int level) {
		// The level indexes the record's array directly, so the caller must keep it inside that
		// array. Prices are divided by getPriceUnit rather than priceScale: a raw 12345 with a
		// unit of 1000 gives 12.345.
		if (this.currentData == null)
			return 0;

		if (this.currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) this.currentData).getBidUnits()[level].getPrice() / getPriceUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) this.currentData).getBidUnits()[level].getPrice() / getPriceUnit();
		} else if (this.currentData instanceof HSFTSOPTRealTimeData) {
			return ((HSFTSOPTRealTimeData) this.currentData).getBuyLevels()[level].getPrice() / getPriceUnit();
		} else {
			return 0;
		}
	}

	/**
	 * 期权买盘第 level 档数量
	 */
	public long getOptionBuyVolume(int level) {
		// Level volume of the option or FTS option ladder, cast to long with no trade-unit
		// division.
		if (this.currentData == null)
			return 0;

		if (this.currentData instanceof HSOPTRealTimeData) {
			return (long) ((HSOPTRealTimeData) this.currentData).getBidUnits()[level].getVolume();
		} else if (this.isOptionData()) {
			return (long) ((HSOPTRealTimeDataExt) this.currentData).getBidUnits()[level].getVolume();
		} else if (this.currentData instanceof HSFTSOPTRealTimeData) {
			return (long) ((HSFTSOPTRealTimeData) this.currentData).getBuyLevels()[level].getVolume();
		} else {
			return 0;
		}
	}

	/**
	 * 期权卖盘第 level 档价格
	 */
	public float getOptionSellPrice(int level) {
		// Sell-side counterpart of getOptionBuyPrice, with the same direct indexing and the same
		// getPriceUnit divisor.
		if (this.currentData == null)
			return 0;

		if (this.currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) this.currentData).getAskUnits()[level].getPrice() / getPriceUnit();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) this.currentData).getAskUnits()[level].getPrice() / getPriceUnit();
		} else if (this.currentData instanceof HSFTSOPTRealTimeData) {
			return ((HSFTSOPTRealTimeData) this.currentData).getSellLevels()[level].getPrice() / getPriceUnit();
		} else {
			return 0;
		}
	}

	/**
	 * 期权卖盘第 level 档数量
	 */
	public long getOptionSellVolume(int level) {
		// Sell-side level volume, cast to long without the trade unit.
		if (this.currentData == null)
			return 0;

		if (this.currentData instanceof HSOPTRealTimeData) {
			return (long) ((HSOPTRealTimeData) this.currentData).getAskUnits()[level].getVolume();
		} else if (this.isOptionData()) {
			return (long) ((HSOPTRealTimeDataExt) this.currentData).getAskUnits()[level].getVolume();
		} else if (this.currentData instanceof HSFTSOPTRealTimeData) {
			return (long) ((HSFTSOPTRealTimeData) this.currentData).getSellLevels()[level].getVolume();
		} else {
			return 0;
		}
	}

	/**
	 * Trade status of either option layout; 1 for any other type, matching getTradeStatus's
	 * default.
	 */
	public int getOptionField2() {
		if (currentData == null)
			return 0;

		if (currentData instanceof HSOPTRealTimeData) {
			return ((HSOPTRealTimeData) currentData).getTradeStatus();
		} else if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getTradeStatus();
		} else {
			return 1;
		}
	}

	/**
	 * Stores the caller's array itself. The next refresh or setCodeInfo replaces it whenever
	 * loadTradingTimes finds sessions for the code type.
	 */
	public void setTradingTimes(short[] tradingTimes) {
		this.tradingTimes = tradingTimes;
	}

	/**
	 * 按代码类型加载交易时间
	 */
	protected void loadTradingTimes(int codeType) {
		// Returns without change when there is no init packet or the code type is 0, so the
		// previous times, or the defaults, stay in use.
		if (QuoteSimpleInitPacket.getInstance() == null)
			return;
		if (codeType == 0)
			return;

		List<SecuTypeTime> secuTypeTimeList = QuoteSimpleInitPacket.getInstance().getTradeTimes(codeType);

		// An empty list also keeps the previous times. Otherwise two slots are allocated per
		// session, so sessions 570 to 690 and 780 to 900 become {570, 690, 780, 900}.
		if (secuTypeTimeList.size() > 0) {
			tradingTimes = new short[secuTypeTimeList.size() * 2];

			for (int i = 0; i < secuTypeTimeList.size(); i++) {
				// An open time of -1 ends the copy, and the slots left over stay 0.
				if (secuTypeTimeList.get(i).getOpenTime() == -1) {
					break;
				}

				tradingTimes[i * 2] = secuTypeTimeList.get(i).getOpenTime();
				tradingTimes[i * 2 + 1] = secuTypeTimeList.get(i).getCloseTime();
			}
		}
	}

	public String getPackedFieldA() {
		if (this.currentData == null)
			return "--";
		// Packs the unsigned getOpen value into the high 32 bits and the unsigned getTime value
		// into the low 32 bits: open 1 and time -1 give 4294967296 | 4294967295 = 8589934591.
		return String.valueOf((toUnsigned(this.currentData.getOpen()) << 32) | toUnsigned(this.currentData.getTime()));
	}

	public String getPackedFieldB() {
		if (this.currentData == null)
			return "--";
		// Same packing with getLow high and getHigh low, returned as a decimal string, or "--"
		// when nothing is selected.
		return String.valueOf((toUnsigned(this.currentData.getLow()) << 32) | toUnsigned(this.currentData.getHigh()));
	}

	/**
	 * True only for the option extension type. The dispatch chains test it after
	 * HSOPTRealTimeData.
	 */
	private boolean isOptionData() {
		return currentData != null && currentData instanceof HSOPTRealTimeDataExt;
	}

	public float getOptionField3() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAmount();
		}
		return 0;
	}

	public float getOptionField4() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getPremium();
		}
		return 0;
	}

	/**
	 * Divided by a fixed 10000 instead of priceScale: 25000 gives 2.5.
	 */
	public float getOptionField5() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidVolume() / 10000f;
		}
		return 0;
	}

	/**
	 * Option-extension value divided by priceScale.
	 */
	public float getOptionField6() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskVolume() / this.priceScale;
		}
		return 0;
	}

	/**
	 * Divided by a fixed 10000 like getOptionField5, not by priceScale.
	 */
	public float getOptionField7() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getBidAvgPrice() / 10000f;
		}
		return 0;
	}

	/**
	 * Option-extension value scaled by priceScale.
	 */
	public float getOptionField8() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getAskAvgPrice() / this.priceScale;
		}
		return 0;
	}

	/**
	 * Option-extension value scaled by priceScale.
	 */
	public float getOptionField9() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getTotalBidQty() / this.priceScale;
		}
		return 0;
	}

	/**
	 * Raw option-extension integer, 0 for other types.
	 */
	public int getOptionField10() {
		if (this.isOptionData()) {
			return ((HSOPTRealTimeDataExt) currentData).getTotalAskQty();
		}
		return 0;
	}

	/**
	 * -1 signals that no ATP extension is cached, as it does for getAtpField2.
	 */
	public int getAtpField1() {
		if (atpExtData != null)
			return atpExtData.getTradeMode();
		else
			return -1;
	}

	public int getAtpField2() {
		if (atpExtData != null)
			return atpExtData.getStatusCode();
		else
			return -1;
	}

	/**
	 * Raw open value from the ATP extension, not scaled.
	 */
	public int getAtpField3() {
		if (atpExtData != null)
			return atpExtData.getOpenPrice();
		else
			return 0;
	}

	/**
	 * Raw turnover from the ATP extension, returned as a float with no scale.
	 */
	public float getAtpField4() {
		if (atpExtData != null)
			return atpExtData.getTotalTurnover();
		else
			return 0;
	}

	/**
	 * ATP weighted price scaled by priceScale.
	 */
	public float getAtpField5() {
		if (atpExtData != null)
			return atpExtData.getWeightedPrice() / this.priceScale;
		else
			return 0;
	}

	/**
	 * ATP volume divided by the trade unit.
	 */
	public long getAtpVolume() {
		if (atpExtData != null)
			return atpExtData.getTotalVolume2() / getTradeUnit();
		else
			return 0;
	}

	/**
	 * ATP price scaled by priceScale, 0 without an extension.
	 */
	public float getAtpField6() {
		if (atpExtData != null)
			return atpExtData.getLastPrice2() / this.priceScale;
		else
			return 0;
	}

	/**
	 * Reads the extension through the selected record instead of the cached atpExtData, and
	 * divides its trade count by the trade unit.
	 */
	public float getAtpDayVolume() {
		if (realTimeData == null) {
			return 0;
		}
		if (realTimeData.getAtpExtData() != null)
			return realTimeData.getAtpExtData().getTradeCount() / getTradeUnit();
		else
			return 0;
	}

	/**
	 * Adds 2^32 to negative values so the int's bits read as unsigned: -1 becomes 4294967295.
	 */
	private static long toUnsigned(int x) {
		return x < 0 ? x + 4294967296L : x;
	}

	/**
	 * Constant 0 regardless of the selected record.
	 */
	public long getReserved1() {
		return 0;
	}

	public float getReserved2() {
		return 0;
	}

	public long getReserved3() {
		return 0;
	}
}
