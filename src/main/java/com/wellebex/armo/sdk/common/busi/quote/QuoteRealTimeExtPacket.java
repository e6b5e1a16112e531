/*
 * Decodes extended real-time quote answers and exposes the extra fields of the current record.
 * parseAnswer builds an AnsRealTimeExt and keeps its record list. refresh then steps through that
 * list, filling realTimeData, currentData, otherData and codeInfo, and reloading trading times,
 * scale and price format for each record. Each extra getter checks the runtime type of currentData
 * and reads only from the matching stock, index, block or Hong Kong stock type. Otherwise it falls
 * back to zero, an empty string or a five-slot array.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.AnsRealTimeExt;
import com.wellebex.armo.quote.realtime.BlockIndexRealTimeExt;
import com.wellebex.armo.quote.realtime.HKStockRealTimeExt;
import com.wellebex.armo.quote.realtime.IndexRealTimeExt;
import com.wellebex.armo.quote.realtime.StockRealTimeExt;
import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * @see QuoteRealTimePacket 基本功能一样，只是返回的字段扩展了<br/>
 * 行情实时报文(109)。<br/>
 * 功能号527。 <br/>
 */
public class QuoteRealTimeExtPacket extends QuoteRealTimePacket {

    public static final int EXT_FUNCTION_ID = 527;

    public QuoteRealTimeExtPacket() {
        super(109, EXT_FUNCTION_ID, EXT_FUNCTION_ID);
        // Runs after super, so on protocol version 64 the replacement id overrides the 527 values
        // the superclass was given for both function id and request field.
        if(DtkConfig.getInstance().getQuoteProtocolVersion() == 64)
        {
            setFunctionId(4623);
            setRequestField(4623);
        }
    }

    /**
     * Lets subclasses keep these getters with their own packet code and function ids, without the
     * protocol-version check.
     */
    protected QuoteRealTimeExtPacket(int pktCode, int requestFuncID,
                                     int answerFuncID) {
        super(pktCode, requestFuncID, answerFuncID);
    }

    /**
     * 此包用来解析(527)反馈.
     */
    public QuoteRealTimeExtPacket(byte[] pkt) {
        super(pkt);
        // No protocol-version check is made on this decoding path, so the function id is always
        // 527 here.
        setFunctionId(EXT_FUNCTION_ID);
     //  初始化应答
        parseAnswer(pkt);
    }

    /**
     * 解析报文返回字节流
     */
    @Override
    public boolean parseAnswer(byte[] pkt) {
        try {
            // answer is replaced only when AnsRealTimeExt decodes without throwing; on failure
            // answer and realTimeDataList keep their earlier values and false is returned.
            answer = new AnsRealTimeExt(pkt);
            realTimeDataList = ((AnsRealTime) answer).getRealTimeList();
            applyAnswerCodeInfo();
            return true;
        } catch (Exception e) {
            setErrorInfo("实时数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * For StockRealTimeExt records reserved3 becomes the stock data's total amount; null or any
     * other record type gives 0.
     */
    @Override
    public long getReserved3() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getStockData().getTotalAmount();
        }
        return 0;
    }

    /**
     * Returns the total volume from the stock data, with the same type test and 0 fallback as the
     * other stock getters.
     */
    public long getBuyVolumeRaw() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getStockData().getTotalVolume();
        }
        return 0;
    }

    @Override
    public long getReserved1() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getExtData().getReserved1();
        }
        return 0;
    }

    /**
     * Reads through the ext data and then its order data to reach the first bid volume.
     */
    public long getBid1VolumeRaw() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getExtData().getOrderData().getBid1Volume();
        }
        return 0;
    }

    /**
     * Returns the stock data's previous close as a float for stock records, 0 otherwise.
     */
    public float isOptionData() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getStockData().getPreClose();
        }
        return 0;
    }

    /**
     * The index getters answer only for IndexRealTimeExt records: time comes from the index data,
     * volume from the ext data, and getIndexPrice gives the index data's previous close.
     */
    public long getIndexTime() {
        if (currentData == null) {
            return 0;
        } else if (currentData instanceof IndexRealTimeExt) {
            return ((IndexRealTimeExt) currentData).getIndexData().getTime();
        }
        return 0;

    }

    public long getIndexVolume() {
        if (currentData == null) {
            return 0;
        } else if (currentData instanceof IndexRealTimeExt) {
            return ((IndexRealTimeExt) currentData).getExtData().getIndexVolume();
        }

        return 0;
    }

    public float getIndexPrice() {
        if (currentData == null) {
            return 0;
        } else if (currentData instanceof IndexRealTimeExt) {
            return ((IndexRealTimeExt) currentData).getIndexData().getPreClose();
        }
        return 0;
    }

    /**
     * The block getters answer only for BlockIndexRealTimeExt records and return an empty string
     * or 0 for anything else.
     */
    public String getBlockCode() {
        if (currentData == null) {
            return "";
        } else if (currentData instanceof BlockIndexRealTimeExt) {
            return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockCode();
        }
        return "";
    }

    public String getBlockName() {
        if (currentData == null) {
            return "";
        } else if (currentData instanceof BlockIndexRealTimeExt) {
            return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockName();
        }
        return "";
    }

    /**
     * Returns the ext data's block extra value.
     */
    public String getBlockLeader() {
        if (currentData == null) {
            return "";
        } else if (currentData instanceof BlockIndexRealTimeExt) {
            return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockExtra();
        }
        return "";
    }

    public long getBlockVolume() {
        if (currentData == null) {
            return 0;
        } else if (currentData instanceof BlockIndexRealTimeExt) {
            return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockVolume();
        }
        return 0;
    }

    public long getBlockAmount() {
        if (currentData == null) {
            return 0;
        } else if (currentData instanceof BlockIndexRealTimeExt) {
            return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockAmount();
        }
        return 0;
    }

    /**
     * Outside Hong Kong records a new array of five null elements is returned on each call, so
     * callers must null-check elements before unboxing.
     */
    public Long[] getBuyQueue() {
        if (currentData == null) {
            return new Long[5];
        } else if (currentData instanceof HKStockRealTimeExt) {
            return ((HKStockRealTimeExt) currentData).getHkExtData().getBuyQueue();
        }

        return new Long[5];

    }

    public Long[] getSellQueue() {
        if (currentData == null) {
            return new Long[5];
        } else if (currentData instanceof HKStockRealTimeExt) {
            return ((HKStockRealTimeExt) currentData).getHkExtData().getSellQueue();
        }

        return new Long[5];
    }

    /**
     * 下一条记录.<br>
     * 如果没有下一个了，不做任何处理。
     */
    @Override
    public void refresh() {
        // currentIndex is advanced and passed to setIndex before the bounds check, so past the end
        // it keeps rising while the record fields stay on the last record read.
        setIndex(++currentIndex);

        if (realTimeDataList == null || currentIndex >= realTimeDataList.size()) {
            return;
        }
        realTimeData = realTimeDataList.get(currentIndex);
        currentData = realTimeData.getDetailData();
        otherData = realTimeData.getStockOtherData();
        codeInfo = realTimeData.getCodeInfo();
        // Trading times, scale and price format are all derived from the new record's own code
        // info, so a list mixing markets gets settings per record.
        loadTradingTimes(codeInfo.getCodeType());
        updateScale(codeInfo);
        priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
    }

}
