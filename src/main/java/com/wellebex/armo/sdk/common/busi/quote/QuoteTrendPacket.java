/*
 * Holds one day's intraday trend for a security as a list of points, each with a price and a
 * running volume, plus an average price and an average volume derived for every point. parseAnswer
 * decodes the reply and calls computeTrend, which normalises the volumes, fills zero prices and
 * rebuilds both average lists. applyRtdPacket, applyRealTimePacket and setPrevClose change the
 * points or the previous close and then call computeTrend again. The getters read the point at the
 * inherited currentIndex, or scan all points, and divide raw prices by priceScale and volumes by
 * the trade unit. The text getters return "--" when CommUtil.isInvalidQuote rejects the current
 * quote.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.trend.AnsTrendData;
import com.wellebex.armo.quote.trend.PriceVolExtItem;
import com.wellebex.armo.quote.trend.PriceVolItem;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时图当日数据封包
 */
public class QuoteTrendPacket extends QuoteTrendAbstractPacket {

    /**
     * Serves as the function id and as the request type and field of the default request;
     * addRequest can switch these to 4865.
     */
    public static final int TREND_TYPE = 0x301;

    /**
     * Trend points in time order. Prices are integers in priceScale units and volumes are running
     * totals, so a minute's volume is the difference between neighbouring points.
     */
    private List<PriceVolItem> priceVolItems = new ArrayList<PriceVolItem>();

    /**
     * Average price for each point, parallel to priceVolItems and in the same scaled units;
     * computeTrend rebuilds it.
     */
    protected List<Float> avgPrices = new ArrayList<Float>();

    /**
     * Average volume for each point, parallel to priceVolItems, kept without trade-unit or scale
     * division.
     */
    protected List<Float> avgVolumes = new ArrayList<Float>();

    /**
     * computeTrend uses this to fill a zero price at the first point.
     */
    protected float prevClose = 0.0F;

    public QuoteTrendPacket() {
        super(109, TREND_TYPE, TREND_TYPE);
    }

    public QuoteTrendPacket(int fieldSetId, int requestType, int requestField) {
        super(fieldSetId, requestType, requestField);
    }

    /**
     * Decodes the reply at once; the boolean from parseAnswer is dropped, so a failure shows only
     * through setErrorInfo.
     */
    public QuoteTrendPacket(byte[] data) {
        super(data);
        setFunctionId(TREND_TYPE);
        parseAnswer(data);
    }

    /**
     * 从解码后的answer里面取得各种数据
     */
    @Override
    public boolean parseAnswer(byte[] data) {
        try {
            // The point list is taken from the decoded answer, and computeTrend then edits the
            // items held in priceVolItems.
            this.answer = new AnsTrendData(data);

            this.applyAnswerCodeInfo();

            this.currentData = ((AnsTrendData) this.answer).getCurrentData();

            this.otherData = ((AnsTrendData) this.answer).getOtherData();

            this.priceVolItems = ((AnsTrendData) this.answer).getPriceVolItems();

            // Must come after the assignments above, because it reads priceVolItems and prevClose.
            this.computeTrend();

            return true;
        } catch (Exception e) {
            // Any exception while decoding or computing keeps the fields assigned so far and
            // returns false.
            this.setErrorInfo("普通股票分时报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }


    public void setPriceVolItems(List<PriceVolItem> priceVolItems) {
        this.priceVolItems = priceVolItems;
    }

    /**
     * 逐点计算均价和均量
     */
    protected void computeTrend() {

        // Fresh lists, so a rerun does not append to the previous results.
        avgPrices = new ArrayList<Float>();
        avgVolumes = new ArrayList<Float>();
        long vol0; // 成交量
        float avgPrice = 0F;
        long preVol;
        // Sum of the volume deltas of every point from the first up to the current one.
        long sum_last30min_Hands = 0;
        // Running sum of delta times price, in scaled price units.
        float sumTurnovers = 0;

        PriceVolItem priceVolItemCurr, priceVolItemPre = null;

        for (int iIndex = 0; iIndex < this.getCount(); iIndex++) {
            priceVolItemCurr = this.priceVolItems.get(iIndex);
            if (iIndex != 0) {
                priceVolItemPre = this.priceVolItems.get(iIndex - 1);
            }
            float prePrice = priceVolItemCurr.getPrice();

            // A zero price is replaced by prevClose at the first point and by the previous point's
            // already filled price elsewhere. The value is written back truncated to int.
            if (prePrice == 0) {
                if (iIndex == 0) {
                    prePrice = this.prevClose;
                } else {
                    prePrice = priceVolItemPre.getPrice();
                }
                PriceVolItem priceVolItem = this.priceVolItems.get(iIndex);
                priceVolItem.setPrice((int) prePrice);
                this.priceVolItems.set(iIndex, priceVolItem);
            }
            //成交量
            if (priceVolItemCurr.getVolume() < 0) {
                // A negative reading is treated as an unsigned 32-bit value: -1 becomes
                // 4294967295.
                vol0 = priceVolItemCurr.getVolume() + 4294967296L;
            } else {
                vol0 = priceVolItemCurr.getVolume();
            }

            // The first point's whole running volume counts as its delta.
            if (priceVolItemPre == null) {
                preVol = vol0;
            } else {
                // The previous item's volume was already normalised by setVolume in the earlier
                // pass of this loop.
                long oldvol = priceVolItemPre.getVolume();
                // A zero reading means no new data: the previous total is carried forward and the
                // delta is 0.
                if (vol0 == 0) {
                    vol0 = oldvol;
                    preVol = 0;
                } else {
                    // A drop means the 32-bit counter wrapped. For example, an old total of
                    // 4294967000 and a reading of 200 give 4294967496, a delta of 496.
                    if (vol0 < oldvol) {
                        vol0 = vol0 + 4294967296L;
                    }
                    preVol = vol0 - oldvol; //当前点与上个点的成交量之差
                }
            }
            sum_last30min_Hands += preVol;//累加量
            priceVolItemCurr.setVolume(vol0);//成交量
            sumTurnovers += preVol * prePrice;//累加额
            // With no volume yet, the average falls back to the first price or to the previous
            // average, so there is no division by zero.
            if (sum_last30min_Hands == 0) {
                if (iIndex == 0) {
                    avgPrice = prePrice;
                } else {
                    avgPrice = this.avgPrices.get(this.avgPrices.size() - 1);
                }
            } else {
                // Example: totals 100 and then 250 at prices 10 and 12 give turnover 1000 + 1800 =
                // 2800, so the averages are 10 and then 11.2.
                avgPrice = sumTurnovers / sum_last30min_Hands;
                if (avgPrice == 0) {
                    if (iIndex == 0) {
                        avgPrice = prePrice;
                    } else {
                        avgPrice = this.avgPrices.get(this.avgPrices.size() - 1);
                    }
                }
            }
            // The long is divided by an int before the float conversion, so a total of 250 over 3
            // points gives 83, not 83.33.
            float avgvol = sum_last30min_Hands / (iIndex + 1);
            this.avgVolumes.add(avgvol);
            this.avgPrices.add(avgPrice);

        }
    }

    @Override
    public void addRequest(CodeInfo codeInfo) {

        // Runs first so that this.request exists before the check below.
        super.addRequest(codeInfo);

        // 子类型为 64 时，以下市场改用 4865 请求
        if (this.request != null) {
            int subType = DtkConfig.getInstance().getSubType();
            if (subType == 64) {
                // Only the high byte of the code type is compared. For example, 0x1105 masks to
                // 0x1100, which is 4352.
                int codeType = (codeInfo.getCodeType() & 0xff00);
                if (codeType == 4352 ||
                        codeType == 4608 ||
                        codeType == 4864) {

                    this.setFunctionId(4865);
                    this.setRequestField(4865);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so computeTrend and the scans run zero times.
        if (this.priceVolItems == null) {
            return 0;
        }
        return this.priceVolItems.size();
    }

    /**
     * 设置CodeInfo
     */
    @Override
    public boolean setCodeInfo(CodeInfo codeInfo) {
        // A null code leaves the packet unchanged and returns false.
        if (codeInfo != null) {
            this.codeInfo = codeInfo;
            this.setRequestCodeInfo(codeInfo);

            // Format and scale come from the code, so later prices are divided and printed for
            // that security.
            this.priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
            this.updateScale(codeInfo);
            return true;
        }
        return false;
    }


    /**
     * 当前分钟位置的价格
     */
    @Override
    public float getBid1VolumeRaw() {
        // The raw scaled integer is divided by priceScale. An empty list, or a currentIndex
        // outside the list, gives 0.
        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        if (this.currentIndex < 0 || this.currentIndex >= this.priceVolItems.size()) {
            return 0.0F;
        }

        PriceVolItem priceVolItem = (PriceVolItem) this.priceVolItems.get(currentIndex);
        if (priceVolItem instanceof PriceVolItem) {
            return (priceVolItem.getPrice() / priceScale);
        } else {
            return 0.0F;
        }
    }

    @Override
    public String isOptionData() {
        // Returns the current point's price formatted with priceFormat, or "--" when the quote is
        // rejected.
        boolean isEmpty = CommUtil.isInvalidQuote(this.getLastPrice(), this.getBid1VolumeRaw(), this.getPreClose(),
                this.getSettlementPrice());
        if (isEmpty) {
            return "--";
        }
        return priceFormat.format(getBid1VolumeRaw());
    }

    /**
     * 当前分钟位置的成交量
     */
    @Override
    public long getTotalVolume() {
        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        if (this.currentIndex < 0 || this.currentIndex >= this.priceVolItems.size()) {
            return 0;
        }

        PriceVolItem priceVolItem = (PriceVolItem) this.priceVolItems.get(currentIndex);

        if (priceVolItem instanceof PriceVolItem) {
            // The first point's running total is its own volume; later points subtract their
            // predecessor, so totals of 1000 and 1600 give 600.
            if (currentIndex == 0) {
                return priceVolItem.getVolume();
            } else {
                PriceVolItem priceVolItem1 = (PriceVolItem) this.priceVolItems.get(currentIndex - 1);
                return (priceVolItem.getVolume() - priceVolItem1.getVolume());

            }
        } else {
            return (0);
        }
    }

    @Override
    public String getTimeText() {
        boolean isEmpty = CommUtil.isInvalidQuote(this.getLastPrice(), this.getBid1VolumeRaw(), this.getPreClose(),
                this.getSettlementPrice());
        if (isEmpty) {
            return "--";
        }
        // Shows the current minute's volume from getTotalVolume as a plain integer.
        return getTotalVolume() + "";
    }

    /**
     * 量3 = 成交量 / 交易单位
     */
    @Override
    public long getVolume3() {
        // A zero trade unit yields 0 instead of dividing; otherwise the long division truncates,
        // so 1550 / 100 gives 15.
        if (this.getTradeUnit() == 0) {
            return 0;
        }
        return (this.getTotalVolume() / this.getTradeUnit());
    }

    /**
     * 量3 = 成交量 / 交易单位
     */
    @Override
    public String getVolumeText3() {
        boolean isEmpty = CommUtil.isInvalidQuote(this.getLastPrice(), this.getBid1VolumeRaw(), this.getPreClose(),
                this.getSettlementPrice());
        if (isEmpty) {
            return "--";
        }
        return getVolume3() + "";
    }

    /**
     * 当前分钟位置的累计成交量
     */
    @Override
    public long getAmount() {
        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        if (this.currentIndex < 0 || this.currentIndex >= this.priceVolItems.size()) {
            return 0;
        }

        // Returns the running total at the current point, not a minute difference.
        PriceVolItem priceVol = (PriceVolItem) this.priceVolItems.get(currentIndex);
        if (priceVol == null) {
            return 0;
        } else {
            return (priceVol.getVolume());
        }
    }

    /**
     * 全部分时点中最大的分钟成交量 / 交易单位
     */
    @Override
    public float getOpenPrice3() {
        // Scans every point; for an empty list getPriceAt returns 0 before the -1 end index is
        // used.
        return getPriceAt(0, this.getCount() - 1);
    }

    /**
     * 累计成交量的最小值 / 交易单位
     */
    @Override
    public float getHighPrice3() {
        boolean isFirstIndext = true;

        int iEndIndex = this.getCount() - 1;
        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        if (iEndIndex < 0 || iEndIndex >= this.priceVolItems.size()) {
            iEndIndex = this.priceVolItems.size() - 1;
        }

        float dValue, dHigh = 0;

        // Keeps the smallest running volume over all points, seeded from the first point, and
        // divides it by the trade unit at the end.
        for (int iIdx = 0; iIdx <= iEndIndex; iIdx++) {
            PriceVolItem priceVolItem = (PriceVolItem) this.priceVolItems.get(iIdx);
            if (priceVolItem instanceof PriceVolItem) {
                dValue = (priceVolItem.getVolume());
            } else {
                dValue = 0;
            }

            if (isFirstIndext) {
                dHigh = dValue;
            }

            isFirstIndext = false;

            if (dHigh > dValue) {
                dHigh = dValue;
            }
        }
        return (dHigh / this.getTradeUnit());
    }

    /**
     * 区间内最大的分钟成交量 / 交易单位
     */
    @Override
    public float getPriceAt(int iStartIndex, int iEndIndex) {
        int iIdx = 0;
        float dValue, dVolume3 = 0;

        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        // Out-of-range bounds are clamped to the start and end of the list. If start still exceeds
        // end, the loop is skipped and 0 is returned.
        if (iStartIndex < 0 || iStartIndex >= this.priceVolItems.size()) {
            iStartIndex = 0;
        }

        if (iEndIndex < 0 || iEndIndex >= this.priceVolItems.size()) {
            iEndIndex = this.priceVolItems.size() - 1;
        }

        PriceVolItem priceVolItem1;
        PriceVolItem priceVolItem2;

        for (iIdx = iStartIndex; iIdx <= iEndIndex; iIdx++) {
            priceVolItem1 = (PriceVolItem) this.priceVolItems.get(iIdx);
            priceVolItem2 = null;
            // Index 0 has no predecessor, so its running total counts as its minute volume.
            if (iIdx != 0) {
                priceVolItem2 = (PriceVolItem) this.priceVolItems.get(iIdx - 1);
            }
            // 当前成交量
            if (priceVolItem1 instanceof PriceVolItem) {
                if (priceVolItem2 == null) {
                    dValue = (priceVolItem1.getVolume());
                } else {
                    dValue = (priceVolItem1.getVolume() - priceVolItem2.getVolume());
                }
            } else {
                dValue = 0;
            }

            // The maximum starts at 0, so negative differences never raise it.
            if (dVolume3 < dValue) {
                dVolume3 = dValue;
            }
        }
        return (dVolume3 / this.getTradeUnit());
    }

    /**
     * 分时最高价与最高价取较小者
     */
    @Override
    public float getLowPrice3() {
        float m_low = 0;
        float lowPrice = 0F;

        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        // The loop keeps the largest raw price over all points.
        for (int i = 0; i < this.getCount(); i++) {
            m_low = ((PriceVolItem) this.priceVolItems.get(i)).getPrice();
            if (i == 0) {
                lowPrice = m_low;
            } else if (m_low > lowPrice) {
                lowPrice = m_low;
            }
        }
        // 最高价 * 价格倍数 与分时最高价比较，取较小者
        float l = ((float) (this.getHighPrice() * priceScale) > lowPrice ? lowPrice
                : (float) (this.getHighPrice() * priceScale));
        // getHighPrice is scaled up so it can be compared in raw units, and the smaller value is
        // scaled back. For example, a raw maximum of 1250 with scale 100 and a high of 12.3 gives
        // 1230, returned as 12.3.
        return l / priceScale;
    }

    @Override
    public String getOpenPriceText2() {
        // Formats the value from getLowPrice3 with the security's priceFormat.
        return priceFormat.format(getLowPrice3());
    }

    /**
     * 分时最低价（跳过无效数据）
     *
     * @return
     */
    @Override
    public float getClosePrice() {
        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        boolean firstTime = true;
        float lowPrice = 0;
        float price;

        for (int i = 0; i < this.getCount(); i++) {
            price = ((PriceVolItem) this.priceVolItems.get(i)).getPrice();
            // A point is skipped only when its price is invalid and its volume is 0; a valid price
            // or any volume lets it count. The first accepted point seeds the minimum.
            if (firstTime) {
                // 跳过价格无效且成交量为 0 的数据
                if (!QuoteTool.isInvalidPrice(price) || this.priceVolItems.get(i).getVolume() != 0) {
                    lowPrice = price;
                    firstTime = false;
                }
            } else {
                if (price < lowPrice) {
                    // 跳过价格无效且成交量为 0 的数据
                    if (!QuoteTool.isInvalidPrice(price) || this.priceVolItems.get(i).getVolume() != 0) {
                        lowPrice = price;
                    }
                }
            }
        }
        // If every point is skipped, the result is 0.
        return lowPrice / priceScale;
    }

    /**
     * 分时最低价（格式化输出）
     *
     * @return
     */
    @Override
    public String getClosePriceText() {
        return priceFormat.format(getClosePrice());
    }

    /***
     * 涨跌
     *
     * @return
     */
    @Override
    public String getChangeAmountText(float prevClose) {
        boolean isEmpty = CommUtil.isInvalidQuote(this.getLastPrice(), this.getBid1VolumeRaw(), this.getPreClose(),
                this.getSettlementPrice());
        if (isEmpty) {
            return "--";
        }
        // Uses the prevClose argument, which hides the field here. A price of 10.5 against 10
        // gives a change of 0.5.
        return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(getBid1VolumeRaw() - prevClose);
    }

    /**
     * 涨跌幅
     */
    @Override
    public String getChangeRateText(float prevClose) {
        // The rate is (price - prevClose) * 100 / prevClose, so a price of 10.5 against 10 gives
        // 5.
        boolean isEmpty = CommUtil.isInvalidQuote(this.getLastPrice(), this.getBid1VolumeRaw(), this.getPreClose(),
                this.getSettlementPrice());
        if (isEmpty) {
            return "--";
        }
        // 涨跌幅
        return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format((getBid1VolumeRaw() - prevClose) * 100 / prevClose);
    }

    /**
     * 均价（当前分钟位置）
     */
    @Override
    public float getAvgPrice() {
        if (this.avgPrices == null || this.avgPrices.size() <= 0) {
            return 0;
        }

        if (this.currentIndex < 0 || this.currentIndex >= this.avgPrices.size()) {
            return 0.0F;
        } else {
            // avgPrices holds scaled values, so they are divided by priceScale here.
            return ((float) this.avgPrices.get(this.currentIndex) / priceScale);
        }
    }

    /**
     * 均量（当前分钟位置）
     */
    public float getAvgVolume() {
        if (this.avgVolumes == null || this.avgVolumes.size() <= 0) {
            return 0;
        }

        if (this.currentIndex < 0 || this.currentIndex >= this.avgVolumes.size()) {
            return 0.0F;
        } else {
            // Returned as stored, without trade-unit or scale division.
            return ((float) this.avgVolumes.get(this.currentIndex));
        }
    }

    /**
     * 均价(格式化输出)（当前分钟位置）
     */
    @Override
    public String getAvgPriceText() {
        return priceFormat.format(getAvgPrice());
    }

    @Override
    public void applyRtdPacket(QuoteRtdAutoPacket quoteRtdAutoPacket) {

        if (this.priceVolItems == null) {
            return;
        }

        System.out.println("size====" + getCount() + "====" + quoteRtdAutoPacket.getMinuteOffset());

        // An update for a minute before the last point is ignored, and the same minute replaces
        // the last point. A later minute is appended with no gap points, so 5 points and offset 7
        // add a sixth point.
        if ((getCount() - 1) > quoteRtdAutoPacket.getMinuteOffset()) {
            return;
        }

        if ((getCount() - 1) == quoteRtdAutoPacket.getMinuteOffset()) {
            this.priceVolItems.remove(getCount() - 1);
        }
        if (this.priceVolItems != null) {
            PriceVolItem newPriceVolItem = new PriceVolItem();
            // The price is the packet's getLowPrice value, scaled to raw units and truncated to
            // int.
            newPriceVolItem.setPrice((int) (quoteRtdAutoPacket.getLowPrice() * priceScale));
            // When atpField1 is 1, atpField3 is added to the turnover used as the running volume.
            if (quoteRtdAutoPacket.getAtpField1() == 1) {
                newPriceVolItem.setVolume(quoteRtdAutoPacket.getTurnover() + quoteRtdAutoPacket.getAtpField3());
            } else {
                newPriceVolItem.setVolume(quoteRtdAutoPacket.getTurnover());
            }
            this.priceVolItems.add(newPriceVolItem);

            // Recomputes every average from the start, because each one depends on all earlier
            // points.
            computeTrend();
        }

    }

    public long getExtVolume() {
        if (this.priceVolItems == null || this.priceVolItems.size() <= 0) {
            return 0;
        }

        if (this.currentIndex < 0 || this.currentIndex >= this.priceVolItems.size()) {
            return 0;
        }

        PriceVolItem priceVolItem = (PriceVolItem) this.priceVolItems.get(currentIndex);

        // Only PriceVolExtItem entries carry an extra volume; plain items give 0.
        if (priceVolItem instanceof PriceVolExtItem) {
            return (((PriceVolExtItem) priceVolItem).getExtVolume());
        } else {
            return 0;
        }
    }


    /**
     * 接收一个实时报文，把新的一条分时数据添加到分时数组中去
     */
    public void applyRealTimePacket(QuoteRealTimePacket realTimePacket) {
        if (this.priceVolItems == null) {
            return;
        }

        // Follows the same minute-offset rule as applyRtdPacket: an older minute is ignored, the
        // same minute is replaced and a later minute is appended.
        if ((this.getCount() - 1) > realTimePacket.getMinuteOffset()) {
            return;
        }
        // 如果相等则说是替换一条
        if ((this.getCount() - 1) == realTimePacket.getMinuteOffset()) {
            this.priceVolItems.remove(this.getCount() - 1);
        }

        if (this.priceVolItems != null) {
            PriceVolItem newPriceVolItem = new PriceVolItem();
            newPriceVolItem.setPrice((int) (realTimePacket.getLowPrice() * priceScale));
            // The packet's turnover becomes the new point's running volume, with no extra field
            // added.
            newPriceVolItem.setVolume(realTimePacket.getTurnover());

            this.priceVolItems.add(newPriceVolItem);
            computeTrend();
        }

    }

    public void setPrevClose(float prevClose) {
        this.prevClose = prevClose;
        // The trend is rebuilt because the first point may take its price from prevClose. A point
        // already filled from an earlier nonzero value is no longer zero and keeps that value.
        computeTrend();
    }
}
