/*
 * Decodes a 74-byte spot-market snapshot extension from a byte array at a given start offset. The
 * constructor reads each field in wire order with ByteArrayTool, advancing a running offset, and
 * builds a CodeInfo from 8 of those bytes. Four inherited quote getters are overridden to return
 * fields of this record. The other inherited quote getters return 0. RealTimeData and
 * RealTimeExtData build this record right after the detail data when the market is 0x1000.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 
 *         现货规则的快照描述，结构体，每个回来的字段对应服务器回来的实际数据位置。
 */
public class HSStockATPRealtimeExtData extends AbstractRealTimeData 
{
    // 节点大小
    public static final int SIZE5 = 74;

    /**
     * 序列号
     */
    private int seqNo;

    /**
     * 通道号
     */
    private int channelId;

    /**
     * 代码信息
     */
    private CodeInfo codeInfo;

    private short tradeMode; // 批量下发行情的模式
    private short statusCode; // 下发行情时的证券状态
    private int openPrice; // 开盘价
    private long totalTurnover; // 成交金额
    private float weightedPrice; // 加权平均价

    private int totalVolume2; // 成交笔数
    private float lastPrice2; // 最新价
    private int tradeCount; // 成交总笔数
    /**
     * highestPrice and closePrice are long because they are filled through byteArrayToUnsignedInt,
     * while lowestPrice is a plain int read.
     */
    private long highestPrice; // 最高价
    private int lowestPrice;// 最低价
    private long closePrice;// 收盘价

    // 委托统计
    private int bidQty; // 委买数量
    private int askQty; // 委卖数量
    private int bidCount; // 委买笔数
    private int askCount; // 委卖笔数

    private int securityStatus; // 证券状态
    private char tradingPhase; // 盘口状态

    public HSStockATPRealtimeExtData(byte[] data) throws Exception {
        this(data, 0);
    }

    public HSStockATPRealtimeExtData(byte[] data, int startIndex)
            throws Exception {
        // Needs SIZE5 bytes from startIndex: 2 + 2 + 8 header and code bytes, two 2-byte shorts
        // and fourteen 4-byte values put tradingPhase at offset 72, inside the checked length.
        if (data.length < startIndex + SIZE5)
            throw new Exception("Can't Constructs StockRealTimeData Object");

        // seqNo and channelId are int fields filled from 2-byte short reads, so the values are
        // sign-extended: 0xFFFF becomes -1.
        seqNo = ByteArrayTool.byteArrayToShort(data, startIndex);
        startIndex += 2;
        channelId = ByteArrayTool.byteArrayToShort(data, startIndex);
        startIndex += 2;
        // CodeInfo reads from the same array and offset, and this constructor always advances 8
        // bytes past it.
        codeInfo = new CodeInfo(data, startIndex);
        startIndex += 8;
        
        tradeMode = ByteArrayTool.byteArrayToShort(data, startIndex);
        startIndex += 2;
        statusCode = ByteArrayTool.byteArrayToShort(data, startIndex);
        startIndex += 2;
        openPrice = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        totalTurnover = ByteArrayTool.byteArrayToUnsignedInt(data, startIndex);
        startIndex += 4;
        weightedPrice = ByteArrayTool.byteArrayToFloat(data, startIndex);
        startIndex += 4;
        totalVolume2 = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        lastPrice2 = ByteArrayTool.byteArrayToFloat(data, startIndex);
        startIndex += 4;
        tradeCount = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        highestPrice = ByteArrayTool.byteArrayToUnsignedInt(data, startIndex);
        startIndex += 4;
        lowestPrice = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        closePrice = ByteArrayTool.byteArrayToUnsignedInt(data, startIndex);
        startIndex += 4;
        bidQty = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        askQty = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        bidCount = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        askCount = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        securityStatus = ByteArrayTool.byteArrayToInt(data, startIndex);
        startIndex += 4;
        tradingPhase = ByteArrayTool.byteArrayToChar(data, startIndex);
    }

    /**
     * The inherited quote getters are remapped: last price returns tradeCount, previous close
     * returns lowestPrice, total volume returns highestPrice and total amount returns closePrice.
     */
    @Override
    public int getLastPrice()
    {
        return tradeCount;
    }

    @Override
    public int getPreClose()
    {
        return lowestPrice;
    }

    @Override
    public long getTotalVolume()
    {
        return highestPrice;
    }

    @Override
    public long getTotalAmount()
    {
        return closePrice;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public int getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(int openPrice) {
        this.openPrice = openPrice;
    }

    public long getTotalTurnover() {
        return totalTurnover;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTotalTurnover(long totalTurnover) {
        this.totalTurnover = totalTurnover;
    }

    public float getWeightedPrice() {
        return weightedPrice;
    }

    public void setWeightedPrice(float weightedPrice) {
        this.weightedPrice = weightedPrice;
    }

    public int getTotalVolume2() {
        return totalVolume2;
    }

    /**
     * Writes totalVolume2, so it does not change what getTotalVolume returns.
     */
    public void setTotalVolume(int totalVolume) {
        this.totalVolume2 = totalVolume;
    }

    public float getLastPrice2() {
        return lastPrice2;
    }

    /**
     * Writes lastPrice2; getLastPrice keeps returning tradeCount.
     */
    public void setLastPrice(float lastPrice) {
        this.lastPrice2 = lastPrice;
    }

    /**
     * Also changes the value getLastPrice returns.
     */
    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    /**
     * Also changes the value getTotalVolume returns.
     */
    public void setHighestPrice(long highestPrice) {
        this.highestPrice = highestPrice;
    }

    /**
     * Also changes the value getPreClose returns.
     */
    public void setLowestPrice(int value) {
        this.lowestPrice = value;
    }

    /**
     * Also changes the value getTotalAmount returns.
     */
    public void setClosePrice(long value) {
        this.closePrice = value;
    }

    public int getBidQty() {
        return bidQty;
    }

    public void setBidQty(int value) {
        this.bidQty = value;
    }

    public int getAskQty() {
        return askQty;
    }

    public void setAskQty(int value) {
        this.askQty = value;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int value) {
        this.bidCount = value;
    }

    public int getAskCount() {
        return askCount;
    }

    public void setAskCount(int value) {
        this.askCount = value;
    }

    public int getSecurityStatus() {
        return securityStatus;
    }

    public void setSecurityStatus(int value) {
        this.securityStatus = value;
    }

    public char getTradingPhase() {
        return tradingPhase;
    }

    public void setTradingPhase(char value) {
        this.tradingPhase = value;
    }

    public short getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(short tradeMode) {
        this.tradeMode = tradeMode;
    }

    public short getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(short statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static form of getDataSize, usable before any instance exists, e.g. to check a buffer
     * length.
     */
    public static int recordSize() {
        return HSStockATPRealtimeExtData.SIZE5;
    }

    /**
     * The inherited average price, flag, open interest, time, open, high, low and trade status are
     * not carried by this record and all report 0.
     */
    @Override
    public float getAveragePrice() {
        return 0;
    }

    @Override
    public int getFlag() {
        return 0;
    }

    @Override
    public long getOpenInterest() {
        return 0;
    }

    @Override
    public int getTime() {
        return 0;
    }

    @Override
    public int getOpen() {
        return 0;
    }

    @Override
    public int getHigh() {
        return 0;
    }

    @Override
    public int getLow() {
        return 0;
    }

    @Override
    public int getTradeStatus() {
        return 0;
    }

    /**
     * Returns SIZE5 so a caller can step past this record to whatever follows.
     */
    @Override
    public int getDataSize() {

        return HSStockATPRealtimeExtData.SIZE5;
    }
}
