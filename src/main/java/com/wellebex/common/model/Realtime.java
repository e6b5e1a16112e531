package com.wellebex.common.model;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;

/**
 * Realtime quote snapshot of one code from the H5 quote session: prices (already divided by the
 * price unit), volumes, open interest and the order book.
 */
public class Realtime {

    /** One order-book level. */
    public static class PriceVolumeItem {
        public double price;
        public long volume;
    }

    private String code;
    private String typeCode;
    private String stockName;
    private CodeInfo codeInfo;
    private Stock stock;
    private double preClosePrice;
    private double openPrice;
    private double newPrice;
    private double highPrice;
    private double lowPrice;
    private double upLimitPrice;
    private double downLimitPrice;
    private double averagePrice;
    private double closePrice;
    private double field50;
    private double field27;
    private double field28;
    private double field20035;
    private double field20036;
    private double field20039;
    private long outside;
    private long inside;
    private float volumeRatio;
    private long lastTimestamp;
    private int field8503;
    private long totalVolume;
    private double totalMoney;
    private long currentVolume;
    private float entrustRatio;
    private float entrustDiff;
    private long totalBidVolume;
    private long totalAskVolume;
    private long tradeCount;
    private String field20101;
    private long field20102;
    private double field20103;
    private long updateTime;
    private String field20105;
    private String field20107;
    private FinancialItem financialItem;
    private double turnoverRatio;
    private String priceChange;
    private String priceChangePercent;
    private String quoteDate;
    private String quoteTime;
    private long quoteTimestamp;
    private int field20059;
    private int tradeStatus;
    private int precision;
    private String callOrPut;
    private double exercisePrice;
    private int expireDate;
    private int tradeDate;
    private String underlyingCode;
    private ArrayList<PriceVolumeItem> bidItems = new ArrayList<PriceVolumeItem>();
    private ArrayList<PriceVolumeItem> askItems = new ArrayList<PriceVolumeItem>();

    public String getCode() {
        return code;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public Stock getStock() {
        // the quote replies carry no Stock: the screens read this one's code, type and name from it
        if (stock == null) {
            stock = new Stock(getStockInfo());
        }
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public double getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getUpLimitPrice() {
        return upLimitPrice;
    }

    public void setUpLimitPrice(double upLimitPrice) {
        this.upLimitPrice = upLimitPrice;
    }

    public double getDownLimitPrice() {
        return downLimitPrice;
    }

    public void setDownLimitPrice(double downLimitPrice) {
        this.downLimitPrice = downLimitPrice;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public void setField50(double field50) {
        this.field50 = field50;
    }

    public void setField27(double field27) {
        this.field27 = field27;
    }

    public void setField28(double field28) {
        this.field28 = field28;
    }

    public void setField20035(double field20035) {
        this.field20035 = field20035;
    }

    public void setField20036(double field20036) {
        this.field20036 = field20036;
    }

    public void setField20039(double field20039) {
        this.field20039 = field20039;
    }

    public void setOutside(long outside) {
        this.outside = outside;
    }

    public void setInside(long inside) {
        this.inside = inside;
    }

    public void setVolumeRatio(float volumeRatio) {
        this.volumeRatio = volumeRatio;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setField8503(int field8503) {
        this.field8503 = field8503;
    }

    public long getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setCurrentVolume(long currentVolume) {
        this.currentVolume = currentVolume;
    }

    public void setEntrustRatio(float entrustRatio) {
        this.entrustRatio = entrustRatio;
    }

    public void setEntrustDiff(float entrustDiff) {
        this.entrustDiff = entrustDiff;
    }

    public void setTotalBidVolume(long totalBidVolume) {
        this.totalBidVolume = totalBidVolume;
    }

    public void setTotalAskVolume(long totalAskVolume) {
        this.totalAskVolume = totalAskVolume;
    }

    public void setTradeCount(long tradeCount) {
        this.tradeCount = tradeCount;
    }

    public void setField20101(String field20101) {
        this.field20101 = field20101;
    }

    public void setField20102(long field20102) {
        this.field20102 = field20102;
    }

    public void setField20103(double field20103) {
        this.field20103 = field20103;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setField20105(String field20105) {
        this.field20105 = field20105;
    }

    public void setField20107(String field20107) {
        this.field20107 = field20107;
    }

    public void setFinancialItem(FinancialItem financialItem) {
        this.financialItem = financialItem;
    }

    public void setTurnoverRatio(double turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setQuoteDate(String quoteDate) {
        this.quoteDate = quoteDate;
    }

    public void setQuoteTime(String quoteTime) {
        this.quoteTime = quoteTime;
    }

    public void setQuoteTimestamp(long quoteTimestamp) {
        this.quoteTimestamp = quoteTimestamp;
    }

    public void setField20059(int field20059) {
        this.field20059 = field20059;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getCallOrPut() {
        return callOrPut;
    }

    public void setCallOrPut(String callOrPut) {
        this.callOrPut = callOrPut;
    }

    public double getExercisePrice() {
        return exercisePrice;
    }

    public void setExercisePrice(double exercisePrice) {
        this.exercisePrice = exercisePrice;
    }

    public int getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public int getTradeDate() {
        return tradeDate;
    }

    public String getUnderlyingCode() {
        return underlyingCode;
    }

    public void setUnderlyingCode(String underlyingCode) {
        this.underlyingCode = underlyingCode;
    }

    // ---- other names the screens read the same values by

    public String getStockCode() { return code; }
    public String getContractCode() { return code; }
    public String getStockTypeCode() { return typeCode; }
    public String getCodeType() { return typeCode; }
    public StockInfoNew getStockInfo() {
        StockInfoNew info = new StockInfoNew(code, codeInfo == null ? 0 : codeInfo.getCodeType());
        info.setStockName(stockName);
        info.setStockTypeCode(typeCode);
        return info;
    }

    public double getLastPrice() { return newPrice; }
    public double getCurrentPrice() { return newPrice; }
    public double getPrevClosePrice() { return preClosePrice; }
    public void setPrevClosePrice(double price) { preClosePrice = price; }
    public double getPrevSettlementPrice() { return field28; }
    public double getPreSettlementPrice() { return field28; }
    public double getPrevSettlePrice() { return field28; }
    public void setPrevSettlement(double price) { field28 = price; }
    public double getSettlementPrice() { return field27; }
    public double getFutureSettlementPrice() { return field27; }
    public double getFutureSetmentPrice() { return field27; }
    public double getMarkPrice() { return field27; }
    public void setSettlement(double price) { field27 = price; }
    public void setAvgPrice(double price) { averagePrice = price; }
    public double getLimitUp() { return upLimitPrice; }
    public double getLimitUpPrice() { return upLimitPrice; }
    public double getHighLimitPrice() { return upLimitPrice; }
    public double getUpperLimit() { return upLimitPrice; }
    public void setUpPrice(double price) { upLimitPrice = price; }
    public double getLimitDown() { return downLimitPrice; }
    public double getLimitDownPrice() { return downLimitPrice; }
    public double getLowLimitPrice() { return downLimitPrice; }
    public double getLowerLimit() { return downLimitPrice; }
    public void setDownPrice(double price) { downLimitPrice = price; }
    /** A market buy is sent at the limit-up price, a market sell at the limit-down price. */
    public double getMarketBuyPrice() { return upLimitPrice; }
    public double getMarketSellPrice() { return downLimitPrice; }

    public long getVolume() { return totalVolume; }
    public long getAmount() { return totalVolume; }
    public long getTotalAmount() { return totalVolume; }
    public long getTodayAmount() { return totalVolume; }
    public void setBusinessAmount(long amount) { totalVolume = amount; }
    public long getNewVolume() { return currentVolume; }
    public long getTime() { return quoteTimestamp; }
    public long getDataTime() { return quoteTimestamp; }
    public double getInnerVolume() { return inside; }
    public double getOuterVolume() { return outside; }

    /** Open interest (field 20103) and the previous day's (field 20102). */
    public long getOpenInterest() { return (long) field20103; }
    public long getChiCang() { return (long) field20103; }
    public long getHoldVolume() { return (long) field20103; }
    public long getHoldAmount() { return (long) field20103; }
    public long getPosition() { return (long) field20103; }
    public long getPrevOpenInterest() { return field20102; }
    public long getZuoChiCangLiang() { return field20102; }
    public long getDailyIncrease() { return (long) field20103 - field20102; }
    public long getRiZeng() { return getDailyIncrease(); }
    public void setDayAddAmount(long amount) { field20102 = (long) field20103 - amount; }

    public double getChange() { return Tool.parseDouble(priceChange, 0); }
    public double getUpDown() { return getChange(); }
    public double getZhangdie() { return getChange(); }
    public double getChangePercent() { return Tool.parseDouble(priceChangePercent, 0); }
    public double getUpDownPercent() { return getChangePercent(); }
    public double getZhangdieFu() { return getChangePercent(); }

    public String getUnderlying() { return underlyingCode; }

    /** Code and type code together; the code info follows the code. */
    public void setCodeAndType(String code, String typeCode) {
        this.code = code;
        this.typeCode = typeCode;
        if (codeInfo == null) codeInfo = new CodeInfo(code, 0); else codeInfo.setCode(code);
    }

    public void setStockInfo(String code, String typeCode) {
        setCodeAndType(code, typeCode);
    }

    // ---- order book

    public ArrayList<PriceVolumeItem> getBuyItems() { return bidItems; }
    public ArrayList<PriceVolumeItem> getBidList() { return bidItems; }
    public ArrayList<PriceVolumeItem> getBuyPriceList() { return bidItems; }
    public ArrayList<PriceVolumeItem> getSellItems() { return askItems; }
    public ArrayList<PriceVolumeItem> getAskList() { return askItems; }
    public ArrayList<PriceVolumeItem> getSellPriceList() { return askItems; }
    public void setBidItems(ArrayList<PriceVolumeItem> items) { bidItems = items; }
    public void setAskItems(ArrayList<PriceVolumeItem> items) { askItems = items; }
    // the order book (ColligatePankouView) reads its levels magnified 1000 times and divides them back
    public double getBuyPrice(int level) { return level < bidItems.size() ? bidItems.get(level).price * 1000 : 0; }
    public long getBuyVolume(int level) { return level < bidItems.size() ? bidItems.get(level).volume : 0; }
    public double getSellPrice(int level) { return level < askItems.size() ? askItems.get(level).price * 1000 : 0; }
    public long getSellVolume(int level) { return level < askItems.size() ? askItems.get(level).volume : 0; }
}
