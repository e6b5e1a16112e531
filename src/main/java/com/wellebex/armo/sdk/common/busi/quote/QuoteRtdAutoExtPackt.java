/*
 * Decodes a pushed real-time message whose records are all read as RealTimeExtData, whatever the
 * configured protocol version. It adds stock getters for total amount, previous close and
 * reserved1.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.realtime.RealTimeExtData;
import com.wellebex.armo.quote.realtime.StockRealTimeExt;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * @see QuoteRtdAutoPacket 基本功能一样
 * 行情主推报文(107)，返回字节流解析。<br>
 */
public class QuoteRtdAutoExtPackt extends QuoteRtdAutoPacket {

    public static final int AUTO_EXT_FUNCTION_ID = 107;

    public QuoteRtdAutoExtPackt(byte[] pkt) {
        super(pkt);
        // The superclass constructor already calls parseAnswer, which dispatches to this override,
        // so the same bytes are decoded a second time here.
        setFunctionId(AUTO_EXT_FUNCTION_ID);

        // 初始化应答
        parseAnswer(pkt);
    }

    /**
     * 解析主推数据报文
     */
    @Override
    public boolean parseAnswer(byte[] pkt) {
        if (pkt == null) {
            return false;
        }
        answer = new AnswerData(0);
        // 报文记录数
        int iPackCount = ByteArrayUtil.byteArrayToShort(pkt, 4);
        if (iPackCount <= 0) {
            iPackCount = 0;
        }
        // 实时报价列表
        realTimeDataList = new ArrayList<>(iPackCount);
        RealTimeExtData realTimeData;
        int iIndex = 6;
        for (int i = 0; i < iPackCount; i++) {
            try {
                realTimeData = new RealTimeExtData(pkt, iIndex);
                answer.getDataHead().setCodeInfo(realTimeData.getCodeInfo());
                // Each record reports its own length, so offsets chain: if the first record has
                // length 120, the second is read from byte 126.
                iIndex += realTimeData.getLength();

                realTimeDataList.add(realTimeData);
            } catch (Exception e) {
                setErrorInfo("主推数据解析失败！");
                return false;
            }
        }

        return true;
    }

    @Override
    public long getReserved3() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getStockData().getTotalAmount();
        }
        return 0;
    }

    @Override
    public float getReserved2() {
        if (currentData == null) {
            return 0;
        } else if(currentData instanceof StockRealTimeExt){
            return ((StockRealTimeExt) currentData).getStockData().getPreClose();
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
}
