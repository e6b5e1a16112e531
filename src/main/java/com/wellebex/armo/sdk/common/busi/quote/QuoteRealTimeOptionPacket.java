/*
 * Decodes the answer for function 0x0235 into an AnsRealTimeExtend and hands its record list to
 * the inherited real-time accessors. The byte constructor decodes at once.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.AnsRealTimeExtend;

/**
 * 扩展实时行情
 */
public class QuoteRealTimeOptionPacket extends QuoteRealTimePacket {
    public static final int OPTION_FUNCTION_ID = 0x0235;

    public QuoteRealTimeOptionPacket(){
        super(109, OPTION_FUNCTION_ID, OPTION_FUNCTION_ID);
    }

    @Override
    public boolean parseAnswer(byte[] pkt) {
        try {
            // On a decoding exception the earlier answer and list are left in place and false is
            // returned.
            answer = new AnsRealTimeExtend(pkt);
            realTimeDataList = ((AnsRealTime) answer).getRealTimeList();
            applyAnswerCodeInfo();
            return true;
        } catch (Exception e) {
            setErrorInfo("实时数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    public QuoteRealTimeOptionPacket(byte[] pkt) {
        super(pkt);
        setFunctionId(OPTION_FUNCTION_ID);
        // 初始化应答
        parseAnswer(pkt);
    }
}
