/*
 * Uses the same push layout as its superclass, but each record decodes as RealTimeExtendData. The
 * superclass constructor's parseAnswer call already runs this override, so the constructor here
 * only sets the function id.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.realtime.RealTimeExtendData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 主推功能包(扩展)
 */
public class QuoteRtdAutoOptionPacket extends QuoteRtdAutoPacket {
    public static final int AUTO_OPTION_FUNCTION_ID = 0x75;

    public QuoteRtdAutoOptionPacket(byte[] pkt) {
        super(pkt);
        setFunctionId(AUTO_OPTION_FUNCTION_ID);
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
        int iIndex = 6;
        for (int i = 0; i < iPackCount; i++) {
            try {
                RealTimeExtendData realTimeData = new RealTimeExtendData(pkt, iIndex);
                // The data head's code info is overwritten for each record, so after the loop it
                // holds the last record's code; on a failure the list keeps the records decoded
                // before it.
                answer.getDataHead().setCodeInfo(realTimeData.getCodeInfo());
                iIndex += realTimeData.getLength();
                realTimeDataList.add(realTimeData);
            } catch (Exception e) {
                setErrorInfo("主推数据解析失败！");
                return false;
            }
        }
        return true;
    }

}
