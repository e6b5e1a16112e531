/*
 * Holds one day's historical intraday trend from an answer with a head (previous close, a volume
 * and date info) and a list of per-minute points. parseAnswer also cleans the points in place: it
 * fills zero prices and unwinds 32-bit wraps in the cumulative volume. It then builds a running
 * average price per point into avgPriceList. setCodeInfo sets priceScale, the price format and the
 * trading sessions. The averages use whatever priceScale and getLastPrice hold when parseAnswer
 * runs. The per-point getters read the point at the inherited currentIndex, and several text
 * getters print "--" when CommUtil.isInvalidTrendPoint rejects the point.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.quote.trend.AnsHisTrend;
import com.wellebex.armo.quote.trend.ReqHisTrend;
import com.wellebex.armo.quote.trend.StockCompHistoryData;
import com.wellebex.armo.quote.trend.StockHistoryTrendHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史分时数据。
 */

public class QuoteHisTrendPacket extends QuoteTrendAbstractPacket {
	public static final int functionId = 772;

	private StockHistoryTrendHead trendHead;
	private List<StockCompHistoryData> trendData = new ArrayList<StockCompHistoryData>();
	/**
	 * One average per point, in trendData order, rebuilt on each parse.
	 */
	protected List<Float> avgPriceList = new ArrayList<Float>();
	private ReqHisTrend trendRequest;
	/** Price format of the code. */
	private DecimalFormat formatter = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
	/** Info of the trend head: the date of the trend. */
	private int headInfo;
	/** Trading sessions of the code as begin and end minutes. */
	private short[] timeRanges;

	/**
	 * 历史分时功能号构造函数
	 */
	public QuoteHisTrendPacket() {
		super(109, functionId, functionId);
		// With server type 64, the header and request field use 4868 instead of 772; the
		// byte-array constructor always sets 772.
		if (DtkConfig.getInstance().getServerType() == 64) {
			setFunctionId(4868);
			setRequestField(4868);
		}
		trendRequest = new ReqHisTrend();
		setRequest(trendRequest);
	}

	/**
	 * 历史分时功能号构造函数
	 */
	public QuoteHisTrendPacket(byte[] pubData) {
		super(pubData);// 历史分时
		setFunctionId(functionId);
		parseAnswer(pubData);
	}

	/**
	 * 历史分时数据包解包方法。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		try {
			answer = new AnsHisTrend(pubData);
			trendHead = ((AnsHisTrend) answer).getHistoryData().getHead();
			// Cached so getTrendDate can read it without the answer.
			this.headInfo = trendHead.getInfo();
			trendData = ((AnsHisTrend) answer).getHistoryData().getDataList();
			applyAnswerCodeInfo();
			this.avgPriceList = new ArrayList<Float>();

			// 参与均价计算的成交量，累计量为0时沿用上一次的值
			long dealVol = 0;
			long totalVol = 0;
			float totalAmount = 0;

			// getCount reads trendData.size(), so the list must be assigned above before this
			// loop.
			for (int i = 0; i < getCount(); i++) {
				StockCompHistoryData nowTrend = trendData.get(i);
				StockCompHistoryData preTrend = null;

				if (i != 0)
					preTrend = trendData.get(i - 1);

				// cjs keeps the volume as received, before the zero and wrap handling below, and
				// later decides whether this point's increment becomes dealVol.
				long cjs = nowTrend.getVolume();
				long curVol;
				if (preTrend == null)
					curVol = nowTrend.getVolume();
				else {
					long preVol = preTrend.getVolume();

					// A negative stored volume is read as unsigned 32-bit; this runs only from the
					// second point on, so a negative first volume is kept.
					if (nowTrend.getVolume() < 0) {
						nowTrend.setVolume(nowTrend.getVolume() + 0x100000000L);
					}
					// A zero cumulative volume takes the previous one, so the next point's increment
					// is not its full total. A non-zero one that drops below the previous one is
					// treated as a 32-bit wrap, and 2^32 is added.
					if (nowTrend.getVolume() == 0) {
						nowTrend.setVolume(preTrend.getVolume());
					} else if (nowTrend.getVolume() - preTrend.getVolume() < 0) {
						nowTrend.setVolume(nowTrend.getVolume() + 0x100000000L);
					}
					// Example: a previous cumulative 4294967000 and a current 200 store 200 + 2^32
					// and give an increment of 496.
					curVol = nowTrend.getVolume() - preTrend.getVolume();
				}

				// The date field holds the raw price here. A zero price takes the previous point's
				// price, or for the first point getLastPrice() times priceScale, and the result is
				// written back into the point as an int.
				float price = nowTrend.getDate();
				if (price == 0) {
					if (i == 0) {
						price = getLastPrice() * priceScale;
					} else {
						price = trendData.get(i - 1).getDate();
					}

					StockCompHistoryData nowTrend2 = trendData.get(i);

					nowTrend2.setDate((int) price);
					trendData.set(i, nowTrend2);
				}

				// A point whose received volume was zero reuses the last dealVol rather than its
				// zero increment, so the running amount still grows at that point's price.
				if (cjs != 0 || preTrend == null) {
					dealVol = curVol;
				}
				totalVol += dealVol;
				// Example with priceScale 1000: point 0 with volume 100 at 10000 gives an average
				// of 10. Point 1 with cumulative 300 at 11000 adds 200 × 11, giving 3200 over 300,
				// about 10.67.
				totalAmount += dealVol * price / priceScale;

				float avgPrice;
				// With no volume yet, or an average of exactly zero, the point's own scaled price
				// is used instead.
				if (totalVol == 0) {
					avgPrice = price / priceScale;
				} else {
					avgPrice = totalAmount / totalVol;
					if (avgPrice == 0)
						avgPrice = price / priceScale;
				}
				avgPriceList.add(avgPrice);
			}
			return true;
		} catch (Exception e) {
			setErrorInfo("\u666e\u901a\u80a1\u7968\u5386\u53f2\u5206\u65f6\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置请求的股票代码到请求对象中。
	 * 
	 * @param code
	 *            证券代码信息对象
	 */
	@Override
	public void addRequest(CodeInfo code) {
		// A null code, or a packet built from bytes that has no trendRequest, leaves the request
		// unchanged.
		if (trendRequest == null || code == null) return;

		trendRequest.setCodeInfo(code);
		setRequestCodeInfo(code);
	}

	/**
	 * 设置请求的开始时间到请求对象中。
	 * 
	 * @param starttime
	 *            请求的开始时间
	 */
	public void setStartTime(long starttime) {
		if (trendRequest == null) return;

		trendRequest.setStartTime(starttime);
	}

	/**
	 * 获得集合的长度。
	 * 
	 * @return 集合的长度
	 */
	@Override
	public int getCount() {
		return trendData.size();
	}

	/**
	 * 设置证券代码到本对象。
	 * 
	 * @param code
	 *            证券代码
	 * @return 设置是否成功
	 */
	@Override
	public boolean setCodeInfo(CodeInfo code) {
		if (code != null) {
			this.codeInfo = code;
			// codeInfo must be assigned first, because applyCodeType passes the field, not its
			// argument, to updateScale.
			applyCodeType(code.getCodeType());
			formatter = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
			return true;
		} else
			return false;
	}

	/**
	 * 获得昨日总量。
	 * 
	 * @return 昨日总量
	 */
	public long getTotalVolume3() {
		return trendHead.getVolume();
	}

	/**
	 * 获得昨日收盘价。
	 * 
	 * @return 昨日收盘价
	 */
	public float getPreClosePrice() {
		return (trendHead.getPreClose()) / priceScale;
	}

	/**
	 * 获得昨日收盘价字符串。
	 * 
	 * @return 昨日收盘价字符串
	 */
	public String getBuyVolumeRaw() {
		return formatter.format(getPreClosePrice());
	}

	/**
	 * 获得当前分时价格，索引越界时返回0。
	 */
	@Override
	public float getBid1VolumeRaw() {
		// Guards only against an index past the end.
		if (trendData.size() < currentIndex + 1) {
			return 0;
		}
		return trendData.get(currentIndex).getDate() / priceScale;
	}

	/**
	 * 获得当前分时价格的字符串，不需显示时返回"--"。
	 * 
	 * @return "--" 或价格字符串
	 */
	@Override
	public String isOptionData() {
		// CommUtil.isInvalidTrendPoint decides from the last price, this point's price, the code
		// and the trend date whether the point shows.
		if (CommUtil.isInvalidTrendPoint(this.getLastPrice(), this.getBid1VolumeRaw(), this.getCodeInfo(), getTrendDate()))
			return "--";
		else
			return formatter.format(this.getBid1VolumeRaw());
	}

	/**
	 * 获得当前成交量。
	 * 
	 * @return 当前成交量
	 */
	@Override
	public long getTotalVolume() {
		// The first point gives its full cumulative volume; later points give the difference from
		// the previous point, using volumes already adjusted by parseAnswer.
		if (currentIndex == 0)
			return (trendData.get(currentIndex).getVolume());
		return (trendData.get(currentIndex).getVolume() - trendData
				.get(currentIndex - 1).getVolume());
	}

	/**
	 * 获得当前成交量的字符串。
	 * 
	 * @return 当前成交量的字符串
	 */
	@Override
	public String getTimeText() {
		if (CommUtil.isInvalidTrendPoint(this.getLastPrice(), this.getBid1VolumeRaw(), this.getCodeInfo(), getTrendDate()))
			return "--";
		else
			return "" + this.getTotalVolume();
	}

	/**
	 * 获得当前的比率。
	 * 
	 * @return 当前的比率
	 */
	public float getCurrentAmount() {
		return trendData.get(currentIndex).getRatio();
	}

	/**
	 * 获得占比的最大值。
	 * 
	 * @return 占比的最大值
	 */
	public float getMaxPrice() {
		// These max and min methods scan the ratio field of each point.
		return getMaxPriceInRange(0, getCount() - 1);
	}

	/**
	 * 获得范围内占比的最大值。
	 * 
	 * @param begin
	 *            开始索引
	 * @param end
	 *            结束索引
	 * @return 范围内占比的最大值
	 */
	public float getMaxPriceInRange(int begin, int end) {
		// Starts at 0, so a range of all-negative ratios yields 0.
		float highPrice = 0;

		if (this.trendData == null || trendData.size() <= 0) {
			return 0;
		}

		// Out-of-range bounds are clamped rather than rejected; with 5 points, (-2, 9) scans 0..4.
		if (begin < 0 || begin >= this.trendData.size()) {
			begin = 0;
		}

		if (end < 0 || end >= trendData.size()) {
			end = trendData.size() - 1;
		}

		for (int i = begin; i <= end; i++) {
			StockCompHistoryData temp = trendData.get(i);
			float curPrice = temp.getRatio();

			if (curPrice > highPrice) {
				highPrice = curPrice;
			}
		}
		return highPrice;
	}

	/**
	 * 获得占比的最小值。
	 * 
	 * @return 占比的最小值
	 */
	public float getMinPrice() {
		return getMinPriceInRange(0, getCount() - 1);
	}

	/**
	 * 获得范围内占比的最小值。
	 * 
	 * @param begin
	 *            开始索引
	 * @param end
	 *            结束索引
	 * @return 范围内占比的最小值
	 */
	public float getMinPriceInRange(int begin, int end) {
		float lowPrice = 0;
		if (this.trendData == null || trendData.size() <= 0) {
			return 0;
		}
		if (begin < 0 || begin >= this.trendData.size()) {
			begin = 0;
		}
		if (end < 0 || end >= trendData.size()) {
			end = trendData.size() - 1;
		}

		for (int i = begin; i <= end; i++) {
			StockCompHistoryData temp = trendData.get(i);
			float curPrice = temp.getRatio();
			// Seeded from the first value in range, so ratios [3, -1, 5] give -1.
			if (i == begin || curPrice < lowPrice) {
				lowPrice = curPrice;
			}
		}
		return lowPrice;
	}

	/**
	 * 获得当前比率的字符串。
	 * 
	 * @return 当前比率的字符串
	 */
	public String getCurrentAmountText() {
		if (CommUtil.isInvalidTrendPoint(this.getLastPrice(), this.getBid1VolumeRaw(), this.getCodeInfo(), getTrendDate()))
			return "--";
		else
			return formatter.format(getCurrentAmount());
	}

	/**
	 * 获得当前量。
	 * 
	 * @return 当前量
	 */
	public long getCurrentCount() {
		return trendData.get(currentIndex).getAmount();
	}

	/**
	 * 获得当前量的字符串。
	 * 
	 * @return 当前量的字符串
	 */
	public String getCurrentCountText() {
		return formatter.format(getCurrentCount());
	}

	/**
	 * 获得额外量。
	 * 
	 * @return 额外量
	 */
	public long getCurrentExtra() {
		return trendData.get(currentIndex).getCount();
	}

	/**
	 * 获得额外量的字符串。
	 * 
	 * @return 额外量的字符串
	 */
	public String getCurrentExtraText() {
		return formatter.format(getCurrentExtra());
	}

	/**
	 * 获得全部数据中单笔成交量的最大值。
	 * 
	 * @return 单笔成交量的最大值
	 */
	@Override
	public float getOpenPrice3() {
		// Largest per-point volume increment over all points, divided by getVolumeUnit.
		return getPriceAt(0, getCount() - 1);
	}

	/**
	 * 获得累计成交量的最小值。
	 * 
	 * @return 累计成交量的最小值
	 */
	@Override
	public float getHighPrice3() {
		int end = getCount() - 1;
		float lowValue = 0;
		// Smallest cumulative volume over all points, divided by getVolumeUnit.
		for (int i = 0; i <= end; i++) {
			StockCompHistoryData curComp = trendData.get(i);
			float curValue;
			// instanceof is false only for a null entry, which then counts as zero volume.
			if (curComp instanceof StockCompHistoryData) {
				curValue = curComp.getVolume();
			} else {
				curValue = 0;
			}
			if (i == 0) {
				lowValue = curValue;
			}
			if (lowValue > curValue) {
				lowValue = curValue;
			}
		}
		return lowValue / getVolumeUnit();
	}

	/**
	 * 获得范围内单笔成交量的最大值。
	 * 
	 * @param begin
	 *            开始索引
	 * @param end
	 *            结束索引
	 * @return 范围内单笔成交量的最大值
	 */
	@Override
	public float getPriceAt(int begin, int end) {
		float curValue = 0;
		float highValue = 0;

		// No bounds check here, so begin and end must lie within 0..getCount()-1; with an empty
		// list getOpenPrice3 passes end -1, the loop does not run and 0 is returned.
		for (int i = begin; i <= end; i++) {
			StockCompHistoryData curComp = this.trendData.get(i);
			StockCompHistoryData preComp = null;
			if (i != 0) {
				preComp = this.trendData.get(i - 1);
			}
			if (curComp instanceof StockCompHistoryData) {
				if (preComp == null) {
					curValue = curComp.getVolume();
				} else {
					curValue = curComp.getVolume() - preComp.getVolume();
				}
			} else {
				curValue = 0;
			}
			// The maximum starts at 0, so negative increments never raise it.
			if (highValue < curValue) {
				highValue = curValue;
			}
		}
		return (highValue / getVolumeUnit());
	}

	/**
	 * 获得最高价。
	 * 
	 * @return 最高价
	 */
	@Override
	public float getLowPrice3() {

		float lowPrice = 0;
		if (this.trendData == null || trendData.size() <= 0) {
			return 0;
		}

		for (int i = 0; i < getCount(); i++) {
			StockCompHistoryData temp = trendData.get(i);
			float curPrice = temp.getDate();
			// Keeps the largest raw price of all points, raises it to the previous close if that
			// is higher, then scales. Example with priceScale 100: points 1020 and 1050 with a
			// previous close of 10.80 give 10.80.
			if (i == 0 || curPrice > lowPrice) {
				lowPrice = curPrice;
			}
		}

		float lastClose = getPreClosePrice() * this.priceScale;
		if (lastClose > lowPrice) {
			lowPrice = lastClose;
		}
		lowPrice /= this.priceScale;

		return lowPrice;
	}

	/**
	 * 获得最高价字符串。
	 * 
	 * @return 最高价字符串
	 */
	@Override
	public String getOpenPriceText2() {
		return formatter.format(getLowPrice3());
	}

	/**
	 * 获得最低价。
	 * 
	 * @return 最低价
	 */
	@Override
	public float getClosePrice() {
		float closePrice = 0;

		for (int i = 0; i < getCount(); i++) {
			StockCompHistoryData temp = trendData.get(i);
			float curPrice = temp.getDate();
			// Keeps the smallest raw price and lowers it to the previous close if that is lower.
			// Example with priceScale 100: points 990 and 1010 with a previous close of 10.00 give
			// 9.90.
			if (i == 0 || curPrice < closePrice) {
				closePrice = curPrice;
			}
		}

		float lastClose = getPreClosePrice() * this.priceScale;
		if (lastClose < closePrice) {
			closePrice = lastClose;
		}
		closePrice /= this.priceScale;

		return closePrice;
	}

	/**
	 * 获得最低价字符串。
	 * 
	 * @return 最低价字符串
	 */
	@Override
	public String getClosePriceText() {
		return formatter.format(getClosePrice());
	}

	/**
	 * 获得涨跌。
	 * 
	 * @param yesPrice
	 *            昨收
	 * @return 涨跌
	 */
	@Override
	public String getChangeAmountText(float yesPrice) {

		// The difference between the current point's scaled price and yesPrice, formatted with
		// DECIMAL2_FORMAT rather than the code's own price format.
		if (!CommUtil.isInvalidTrendPoint(this.getLastPrice(), this.getBid1VolumeRaw(), this.getCodeInfo(), getTrendDate())) {
			return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(this.getBid1VolumeRaw()
					- yesPrice);
		} else
			return "--";
	}

	/**
	 * 获得涨跌幅。
	 * 
	 * @param yesPrice
	 *            昨收
	 * @return 涨跌幅
	 */
	@Override
	public String getChangeRateText(float yesPrice) {
		// Example: a price of 10.5 and a yesPrice of 10 give 0.5 × 100 / 10 = 5.
		if (!CommUtil.isInvalidTrendPoint(this.getLastPrice(), this.getBid1VolumeRaw(), this.getCodeInfo(), getTrendDate())) {
			return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format((this.getBid1VolumeRaw()
					- yesPrice) * 100 / yesPrice);
		} else
			return "--";
	}

	/**
	 * 获得均价。
	 * 
	 * @return 均价
	 */
	@Override
	public float getAvgPrice() {
		try {
			// Any failure here, such as an unparsed packet or an index past the averages, returns
			// 0.
			return this.avgPriceList.get(currentIndex);
		} catch (Exception e) {
		}
		return 0.0F;
	}

	/**
	 * 获得均价的字符串。
	 * 
	 * @return 均价的字符串
	 */
	@Override
	public String getAvgPriceText() {
		return formatter.format(getAvgPrice());
	}

	/**
	 * 获得当前索引对应的时间。
	 * 
	 * @return 当前索引对应的时间
	 */
	@Override
	public String getCloseTimeText() {
		// timeRanges stays null until setCodeInfo finds init data.
		if (this.timeRanges == null) {
			return "00:00";
		}
		int totalstep = 0;
		int count = timeRanges.length / 2;
		for (int i = 0; i < count; i++) {
			short begin = timeRanges[i * 2];
			short end = timeRanges[i * 2 + 1];

			// Indexes run from totalstep to totalstep + end - begin inclusive, and totalstep then
			// grows by end - begin. For example, with sessions 570–690 and 780–900, index 120
			// gives 690 from the first session and index 121 gives 781.
			if (totalstep <= currentIndex
					&& currentIndex <= end - begin + totalstep) {
				return CommUtil.formatTime(begin + (currentIndex - totalstep));
			}
			totalstep += end - begin;

		}
		return "00:00";
	}

	/**
	 * 获得总量。
	 * 
	 * @return 总量
	 */
	@Override
	public long getVolume3() {
		// The per-point volume divided by getVolumeUnit.
		return getTotalVolume() / getVolumeUnit();
	}

	/**
	 * 获得总量的字符串。
	 * 
	 * @return 总量的字符串
	 */
	@Override
	public String getVolumeText3() {
		if (CommUtil.isInvalidTrendPoint(this.getLastPrice(), this.getBid1VolumeRaw(), this.getCodeInfo(), getTrendDate()))
			return "--";
		else
			return "" + this.getVolume3();
	}

	/**
	 * 获得数量。
	 * 
	 * @return 数量
	 */
	@Override
	public long getAmount() {
		// The cumulative volume at the current point, not its increment.
		return trendData.get(currentIndex).getVolume();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void applyRtdPacket(QuoteRtdAutoPacket packet) {
	}

	/** Date of the trend, from the trend head. */
	public int getTrendDate() {
		return headInfo;
	}

	/** Takes the price scale and the trading sessions of the code type. */
	private void applyCodeType(int codeType) {
		// priceScale is updated even when init data is missing; only the sessions depend on it.
		updateScale(codeInfo);
		QuoteSimpleInitPacket init = QuoteSimpleInitPacket.getInstance();
		if (init == null) {
			return;
		}
		List<SecuTypeTime> times = init.getTradeTimes(codeType);
		// Sessions are stored flat as open and close pairs, so two sessions give four entries; a
		// new array replaces any left from an earlier code.
		timeRanges = new short[times.size() * 2];
		for (int i = 0; i < times.size(); i++) {
			timeRanges[2 * i] = times.get(i).getOpenTime();
			timeRanges[2 * i + 1] = times.get(i).getCloseTime();
		}
	}
}
