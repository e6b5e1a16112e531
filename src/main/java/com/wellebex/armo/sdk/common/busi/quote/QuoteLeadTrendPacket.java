/*
 * Holds a lead-index intraday series. parseAnswer fills leadData with one StockLeadData per minute
 * and computes a running average price per minute into avgPrices. The row getters read the row at
 * the inherited currentIndex and return 0 when the list is empty or the index is out of range. Raw
 * prices are divided by priceScale, and per-minute volumes are differences of the cumulative
 * getTotalAmount values of adjacent rows. Real-time packets either replace the last minute or
 * append a new one, and each change recomputes avgPrices so it keeps one entry per row.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.trend.AnsLeadData;
import com.wellebex.armo.quote.trend.StockLeadData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：领先指数分时
 */

public class QuoteLeadTrendPacket extends QuoteTrendAbstractPacket {

    /**
     * 领先指数分时
     */
    public final static int LEAD_TREND_FUNC_ID                = 1794;
    /** 领先指数分时，解包数据 */
    private List<StockLeadData> leadData                    = new ArrayList<StockLeadData>();
    /** 每分钟的平均价 (计算值) */
    protected List<Float> avgPrices                         = new ArrayList<Float>();

    public QuoteLeadTrendPacket() {
        super(109, LEAD_TREND_FUNC_ID, LEAD_TREND_FUNC_ID);

        // On terminal type 64, both the packet and request function ids switch to 5890. Other
        // terminals keep 1794.
        if (DtkConfig.getInstance().getTerminalType() == 64) {
            this.setFunctionId(5890);
            this.setRequestField(5890);
        }
    }

    public QuoteLeadTrendPacket(byte[] result) {
        super(result);
        setFunctionId(LEAD_TREND_FUNC_ID);
        parseAnswer(result);
    }

    @Override
    public boolean parseAnswer(byte[] answer) {
        try {
            // leadData must be assigned before computeAvgPrices, because that method walks it.
            // currentData comes from the same reply.
            this.answer = new AnsLeadData(answer);
            applyAnswerCodeInfo();
            this.currentData = ((AnsLeadData) this.answer).getCurrentData();
            this.leadData = ((AnsLeadData) this.answer).getLeadDataList();
            computeAvgPrices();
            return true;
        } catch (Exception e) {
            setErrorInfo("领先指数分时报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getCount() {
        if (leadData == null) {
            return 0;
        }

        return leadData.size();
    }

    /**
     * 设置当前的股票代码信息
     */
    @Override
    public boolean setCodeInfo(CodeInfo codeInfo) {
        // A null code returns false and changes nothing. Otherwise the request code, price format
        // and scale are all updated from the same code.
        if (null != codeInfo) {
            this.codeInfo = codeInfo;
            setRequestCodeInfo(codeInfo);
            priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
            updateScale(codeInfo);
            return true;
        }

        return false;
    }

    /** 获取指数值 */
    @Override
    public float getBid1VolumeRaw() {
        if (leadData == null || leadData.size() <= 0) {
            return 0;
        }

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= leadData.size()) {
            return 0;
        }

        if (leadData.get(currentIndex) instanceof StockLeadData) {
            // Returns the minute's raw price divided by priceScale. With a priceScale of 100, a
            // raw 325050 gives 3250.5.
            return leadData.get(currentIndex).getPrice() / priceScale;
        }

        return 0;
    }

    /**
     * 指数
     */
    @Override
    public String isOptionData() {
        // Shows "--" when CommUtil judges the quote invalid from the last price, this index value,
        // the previous close and the settlement price.
        if (CommUtil.isInvalidQuote(getLastPrice(), getBid1VolumeRaw(), getPreClose(), getSettlementPrice())) {
            return "--";
        }

        return priceFormat.format(getBid1VolumeRaw());
    }

    /**
     * 获取当前分钟的成交量
     */
    @Override
    public long getTotalVolume() {
        if (leadData == null || leadData.size() <= 0) {
            return 0;
        }

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= leadData.size()) {
            return 0;
        }

        if (leadData.get(currentIndex) instanceof StockLeadData) {
            // Totals are cumulative, so a minute's volume is its total minus the previous row's
            // total. Totals of 1200 then 1500 give 300 for the second minute, while the first
            // minute returns its whole total.
            if (currentIndex == 0) {
                return leadData.get(currentIndex).getTotalAmount();
            } else {
                return leadData.get(currentIndex).getTotalAmount() - leadData.get(currentIndex - 1).getTotalAmount();
            }
        }

        return 0;
    }

    /**
     * 成交量
     */
    @Override
    public String getTimeText() {
        if (CommUtil.isInvalidQuote(getLastPrice(), getBid1VolumeRaw(), getPreClose(), getSettlementPrice())) {
            return "--";
        }

        // Prints getTotalVolume as a plain number, without dividing by the trade unit.
        return getTotalVolume() + "";
    }

    /**
     * 成交量除以交易单位
     */
    @Override
    public long getVolume3() {
        // Integer division by the trade unit drops the remainder: 350 with a unit of 100 gives 3.
        return getTotalVolume() / getTradeUnit();
    }

    /**
     * getVolume3()的格式输出
     */
    @Override
    public String getVolumeText3() {
        if (CommUtil.isInvalidQuote(getLastPrice(), getBid1VolumeRaw(), getPreClose(), getSettlementPrice())) {
            return "--";
        }

        return getVolume3() + "";
    }

    /** 获取成交额 */
    @Override
    public long getAmount() {
        if (leadData == null || leadData.size() <= 0) {
            return 0;
        }

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= leadData.size()) {
            return 0;
        }

        // Unlike getTotalVolume, this returns the cumulative total at the current row, not a
        // per-minute difference.
        if (leadData.get(currentIndex) != null) {
            return leadData.get(currentIndex).getTotalAmount();
        }

        return 0;
    }

    /** 获取分时的当前成交量 */
    public short getCurrentVolume() {
        if (leadData == null || leadData.size() <= 0) {
            return 0;
        }

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= leadData.size()) {
            return 0;
        }

        if (leadData.get(currentIndex) instanceof StockLeadData) {
            return leadData.get(currentIndex).getVolume();
        }

        return 0;
    }

    /** 获取分时的当前买卖标志 */
    public short getCurrentTradeFlag() {
        if (leadData == null || leadData.size() <= 0)
            return 0;

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= leadData.size()) {
            return 0;
        }

        if (leadData.get(currentIndex) instanceof StockLeadData)
            return leadData.get(currentIndex).getTradeFlag();

        return 0;
    }

    /** 获取分时的买盘申请笔数 */
    public short getBuyVolumeRaw() {
        if (leadData == null || leadData.size() <= 0)
            return 0;

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= leadData.size()) {
            return 0;
        }

        if (leadData.get(currentIndex) instanceof StockLeadData)
            return leadData.get(currentIndex).getBuyCount();

        return 0;
    }

    /** 返回最大的分时成交量 */
    public short getMaxVolume() {
        return getMaxVolumeInRange(0, getCount() - 1);
    }

    /** 返回最小的分时成交量 */
    public short getMinVolume() {
        return getMinVolumeInRange(0, getCount() - 1);
    }

    /** 区间分时成交量的直接最大值 */
    public short getMaxVolumeInRange(int start, int end) {
        if (leadData == null || leadData.size() <= 0)
            return 0;

        // Out-of-range bounds are widened to the whole series instead of being rejected. If start
        // still ends up past end, the loop does not run and 0 is returned.
        if (start < 0 || start >= leadData.size()) {
            start = 0;
        }

        if (end < 0 || end >= leadData.size()) {
            end = leadData.size() - 1;
        }

        // Because the maximum starts at 0, a range holding only negative volumes reports 0.
        short maxVolume = 0;
        for (int i = start; i <= end; i++) {
            short value = leadData.get(i).getVolume();

            if (value > maxVolume) {
                maxVolume = value;
            }
        }

        return maxVolume;
    }

    /** 区间分时成交量的直接最小值 */
    public short getMinVolumeInRange(int start, int end) {
        if (leadData == null || leadData.size() <= 0)
            return 0;

        if (start < 0 || start >= leadData.size()) {
            start = 0;
        }

        if (end < 0 || end >= leadData.size()) {
            end = leadData.size() - 1;
        }

        short minVolume = 0;
        for (int i = start; i <= end; i++) {
            short value = leadData.get(i).getVolume();

            // The first value in the range seeds the minimum, so the result is an actual volume
            // from the range rather than the initial 0.
            if (i == start) {
                minVolume = value;
            } else if (value < minVolume) {
                minVolume = value;
            }
        }

        return minVolume;
    }

    @Override
    public float getOpenPrice3() {
        // Returns getPriceAt over all rows, which is the largest per-minute change in total amount
        // divided by the trade unit.
        return getPriceAt(0, getCount() - 1);
    }

    @Override
    public float getHighPrice3() {

        int count = getCount();

        int end = count - 1;

        if (leadData == null || leadData.size() <= 0)
            return 0;

        if (end < 0 || end >= leadData.size()) {
            end = leadData.size() - 1;
        }

        // Walks every row, seeds with the first row's cumulative total and keeps the smallest
        // total seen, then divides it by the trade unit.
        float highPrice = 0;
        for (int i = 0; i <= end; i++) {
            StockLeadData one = leadData.get(i);
            float value = 0;
            if (one instanceof StockLeadData)
                value = (one).getTotalAmount();

            if (i == 0) {
                highPrice = value;
            }

            if (highPrice > value)
                highPrice = value;

        }

        return highPrice / getTradeUnit();
    }

    @Override
    public float getPriceAt(int start, int end) {
        if (leadData == null || leadData.size() <= 0)
            return 0;

        if (start < 0 || start >= leadData.size()) {
            start = 0;
        }

        if (end < 0 || end >= leadData.size()) {
            end = leadData.size() - 1;
        }

        float highPrice = 0;
        for (int i = start; i <= end; i++) {
            StockLeadData one = leadData.get(i);
            StockLeadData lastOne = null;
            if (i != 0)
                lastOne = leadData.get(i - 1);
            float value = 0;
            // Each row's change is its total minus the previous row's total, or the whole total
            // for row 0. Totals of 100, 400 and 450 give changes of 100, 300 and 50, so with a
            // trade unit of 100 the result is 3.0.
            if (one instanceof StockLeadData) {
                if (lastOne == null) {
                    value = one.getTotalAmount();
                } else {
                    value = one.getTotalAmount() - lastOne.getTotalAmount();
                }
            }

            if (highPrice < value)
                highPrice = value;

        }

        return highPrice / getTradeUnit();
    }

    @Override
    public float getLowPrice3() {
        if (leadData == null)
            return 0;

        float highPrice = 0;
        for (int i = 0; i < getCount(); i++) {
            float value = leadData.get(i).getPrice();

            // Takes the highest raw price across rows and returns the larger of it and the
            // rescaled getHighPrice(), so the result never falls below getHighPrice(). With no
            // rows, the comparison is against 0.
            if (i == 0 || value > highPrice) {
                highPrice = value;
            }
        }

        float limitPrice = getHighPrice() * priceScale;
        return (limitPrice > highPrice ? limitPrice : highPrice) / priceScale;
    }

    @Override
    public String getOpenPriceText2() {
        return priceFormat.format(getLowPrice3());
    }

    @Override
    public float getClosePrice() {
        if (leadData == null)
            return 0;

        float lowPrice = 0;
        for (int i = 0; i < getCount(); i++) {
            float value = leadData.get(i).getPrice();

            // Takes the lowest raw price across rows and returns the smaller of it and the
            // rescaled getLowPrice(). With no rows, lowPrice stays 0, so the result is at most 0.
            if (i == 0 || value < lowPrice) {
                lowPrice = value;
            }
        }

        float limitPrice = getLowPrice() * priceScale;
        return (limitPrice < lowPrice ? limitPrice : lowPrice) / priceScale;
    }

    @Override
    public String getClosePriceText() {
        return priceFormat.format(getClosePrice());
    }

    /**
     * 计算区间的涨跌额
     *
     * @param basePrice
     *            基准价
     */
    @Override
    public String getChangeAmountText(float basePrice) {
        if (CommUtil.isInvalidQuote(getLastPrice(), getBid1VolumeRaw(), getPreClose(), getSettlementPrice())) {
            return "--";
        }

        return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(getBid1VolumeRaw() - basePrice);
    }

    /**
     * 计算区间的涨跌幅
     *
     * @param basePrice
     *            基准价
     */
    @Override
    public String getChangeRateText(float basePrice) {
        if (CommUtil.isInvalidQuote(getLastPrice(), getBid1VolumeRaw(), getPreClose(), getSettlementPrice())) {
            return "--";
        }

        // The rate is (index - base) * 100 / base. An index of 10.5 against a base of 10 gives 5.
        return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(((getBid1VolumeRaw() - basePrice) * 100) / (basePrice));
    }

    @Override
    public float getAvgPrice() {
        if (avgPrices == null || avgPrices.size() <= 0)
            return 0;

        // 检查index合法性
        if (currentIndex < 0 || currentIndex >= avgPrices.size()) {
            return 0;
        }

        return avgPrices.get(currentIndex);
    }

    /** 获得分时的均价的String格式表示 */
    @Override
    public String getAvgPriceText() {
        return priceFormat.format(getAvgPrice());
    }

    /**
     * 计算每分钟对应的平均价
     */
    private void computeAvgPrices() {
        // Builds a running volume-weighted average. Each minute adds its volume delta to amount
        // and delta * price / priceScale to priceSum, and the average is priceSum / amount. With
        // priceScale 100, totals of 500 then 800 and raw prices of 1000 then 1010, minute 0 gives
        // 5000 / 500 = 10.0. Minute 1 adds 300 and 3030, giving 8030 / 800 = 10.0375.
        avgPrices = new ArrayList<Float>();

        long curVolume = 0;
        long amount = 0;
        float priceSum = 0;

        for (int i = 0; i < getCount(); i++) {
            StockLeadData one = leadData.get(i);

            StockLeadData last = null;

            if (i != 0) {
                last = leadData.get(i - 1);
            }

            long volumeDelta;
            if (last == null) {
                volumeDelta = one.getTotalAmount();
            } else {
                volumeDelta = one.getTotalAmount() - last.getTotalAmount();
            }

            long volume = one.getTotalAmount();
            float price = one.getPrice();

            // 价格为0时使用前值
            if (price == 0.0) {
                // A zero price is replaced by the previous row's price, or for the first row by
                // the rescaled last price. The replacement is written back into leadData, so later
                // readers of the row see it too.
                if (i == 0) {
                    price = getLastPrice() * priceScale;
                } else {
                    price = leadData.get(i - 1).getPrice();
                }
                StockLeadData beanData = leadData.get(i);
                beanData.setPrice((int) price);
                leadData.set(i, beanData);
            }

            // 累计量为0时沿用上一分钟的成交量
            if (volume != 0 || last == null)
                curVolume = volumeDelta;

            // When a row after the first has a cumulative total of 0, curVolume keeps the previous
            // minute's delta, so that delta is counted again.
            amount += curVolume;
            priceSum += curVolume * price / priceScale;

            float avgPrice;
            // With no volume yet, the current price is used as the average, which also avoids
            // dividing by zero. An average of exactly 0 falls back the same way.
            if (amount == 0) {
                avgPrice = price / priceScale;
            } else {
                avgPrice = priceSum / amount;

                if (avgPrice == 0) {
                    avgPrice = price / priceScale;
                }
            }

            avgPrices.add(avgPrice);
        }
    }

    /** 对当前的分时数据应用一条界面自动回补实时数据包 */
    @Override
    public void applyRtdPacket(QuoteRtdAutoPacket rtdPacket) {
        // The packet's minute offset is compared with the last row index. With 10 rows, offset 8
        // is dropped, offset 9 replaces row 9, and offset 12 is appended as row 10, with no rows
        // filled in for the gap.
        if (leadData == null)
            return;

        // 验证数据包的分钟序号小于当前实时数据，则放弃
        if (getCount() - 1 > rtdPacket.getMinuteOffset())
            return;

        // 若分钟序号就是当前的数据，则去掉后面的尾部数据
        if (getCount() - 1 == rtdPacket.getMinuteOffset()) {
            leadData.remove(getCount() - 1);
        }

        if (leadData != null) {
            StockLeadData one = new StockLeadData();

            // 添加新的分时数据到数据集
            one.setPrice((int) (rtdPacket.getLastPrice() * priceScale));
            // The price is stored multiplied by priceScale and truncated to int, the same raw form
            // that the getters divide back.
            one.setTotalAmount(rtdPacket.getTurnover());
            one.setVolume(rtdPacket.getIndexField6());
            one.setTradeFlag(rtdPacket.getIndexField7());
            one.setBuyCount(rtdPacket.getIndexField8());

            leadData.add(one);

            // 重新计算平均分时价
            computeAvgPrices();
        }
    }

    /** 对当前的分时数据应用一条实时行情数据 判断算法，实时数据的分钟序号 = 当前分时数据分钟序号数-1， 则替换最后一次记录。 */
    public void appendRealTimeData(QuoteRealTimePacket p) {

        // Follows the same offset rule as applyRtdPacket, fed from a real-time quote: older
        // minutes are ignored, the current minute is replaced and later minutes are appended.
        if (leadData == null)
            return;

        if (getCount() - 1 > p.getMinuteOffset())
            return;

        // 这里实时数据持续性在分时的最后，尾部一个数值表示最新数据，就替换
        if (getCount() - 1 == p.getMinuteOffset()) {
            leadData.remove(getCount() - 1);
        }


        // 添加新的最新数据
        if (leadData != null) {
            StockLeadData one = new StockLeadData();

            one.setPrice((int) (p.getLastPrice() * priceScale));
            one.setTotalAmount(p.getTurnover());
            one.setVolume(p.getIndexField6());
            one.setTradeFlag(p.getIndexField7());
            one.setBuyCount(p.getIndexField8());

            leadData.add(one);

            // 重新计算平均分时价
            computeAvgPrices();

        }
    }
}
