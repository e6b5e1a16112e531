/*
 * Decodes pushed real-time messages into a list of records and lets callers pick one by code.
 * parseAnswer walks the records by their self-reported lengths. setCodeInfo and selectCode load
 * the matching record into the shared current-record fields that the inherited getters read.
 * containsCode and findByCode only query the list, and getAnswer and getCount expose that same
 * list instead of the answer object.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.quote.realtime.RealTimeExtData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 主推功能包
 */
public class QuoteRtdAutoPacket extends QuoteRealTimePacket {
    public static final int AUTO_FUNCTION_ID = 0x65;

    public QuoteRtdAutoPacket(byte[] pkt) {
        super(pkt);
        setFunctionId(AUTO_FUNCTION_ID);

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
        // A fresh AnswerData here carries the records' code info, while the records themselves go
        // into realTimeDataList.
        answer = new AnswerData(0);
        // 报文记录数
        int iPackCount = ByteArrayUtil.byteArrayToShort(pkt, 4);
        if (iPackCount <= 0) {
            iPackCount = 0;
        }
        // 实时报价列表
        realTimeDataList = new ArrayList<RealTimeData>(iPackCount);
        RealTimeData realTimeData;
        int iIndex = 6;
        for (int i = 0; i < iPackCount; i++) {
            try {
                // The protocol version is read for every record: 64 selects the extended record
                // decoder, and any other value selects the basic one.
                if(DtkConfig.getInstance().getQuoteProtocolVersion() == 64){
                    realTimeData = new RealTimeExtData(pkt, iIndex);
                } else {
                    realTimeData = new RealTimeData(pkt, iIndex);
                }
                answer.getDataHead().setCodeInfo(realTimeData.getCodeInfo());
                // Offsets chain from byte 6: records of length 100 and 80 start at bytes 6 and
                // 106, and a third would start at 186.
                iIndex += realTimeData.getLength();

                realTimeDataList.add(realTimeData);
            } catch (Exception e) {
                // The list was assigned before the loop and keeps the records decoded before the
                // failure, so getCount can be nonzero even when false is returned.
                setErrorInfo("主推数据解析失败！");
                return false;
            }
        }

        return true;
    }

    /**
     * 设置当前实时对象
     */
    @Override
    public boolean setCodeInfo(CodeInfo codeInfo) {
        // The code is stored before searching, so a miss or a null argument still replaces it
        // while the current-record fields keep the previous match.
        this.codeInfo = codeInfo;
        if (codeInfo != null && realTimeDataList != null) {
            boolean isFind = false;
            for (Iterator<RealTimeData> it = realTimeDataList.iterator(); it.hasNext(); ) {
                RealTimeData tmpValue = it.next();
                // Matching uses CodeInfo.equals and stops at the first hit, whereas containsCode
                // and findByCode compare only the getCode() values.
                if (tmpValue.getCodeInfo().equals(codeInfo)) {
                    isFind = true;
                    realTimeData = tmpValue;
                    currentData = realTimeData.getDetailData();
                    otherData = realTimeData.getStockOtherData();
                    atpExtData = realTimeData.getAtpExtData();
                    priceFormat = QuoteSimpleInitPacket
                            .getPriceFormat(codeInfo);
                    updateScale(codeInfo);
                    break;
                }
            }
            return isFind;
        }
        return false;
    }

    /**
     * 选中该code的主推数据, as setCodeInfo does
     */
    public boolean selectCode(CodeInfo codeInfo) {
        return setCodeInfo(codeInfo);
    }

    /**
     * 判断主推应答是否包含该code的数据
     */
    public boolean containsCode(CodeInfo codeInfo) {
        if (codeInfo != null && realTimeDataList != null) {

            for (Iterator<RealTimeData> it = realTimeDataList.iterator(); it.hasNext(); ) {
                RealTimeData tmpValue = it.next();
                if (tmpValue.getCodeInfo().getCode().equals(codeInfo.getCode())) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    /**
     * 从list中查找code的数据
     */
    public RealTimeData findByCode(CodeInfo codeInfo) {
        // Returns the first record whose code string matches, or null when none does or either
        // input is missing; the current-record fields are left unchanged.
        if (codeInfo != null && realTimeDataList != null) {

            for (Iterator<RealTimeData> it = realTimeDataList.iterator(); it.hasNext(); ) {
                RealTimeData tmpValue = it.next();
                if (tmpValue.getCodeInfo().getCode().equals(codeInfo.getCode())) {
                    return tmpValue;
                }
            }
            return null;
        }

        return null;
    }

    /**
     * @返回 报文记录数(个).
     */
    @Override
    public int getCount() {
        if (realTimeDataList == null) {
            return 0;
        }
        return realTimeDataList.size();
    }

    /**
     * @返回 报文应答信息 ，是实时报价列表的引用。<br>
     */
    @Override
    public Object getAnswer() {
        // Returns the field itself, so changes a caller makes to the list affect getCount and
        // later lookups.
        return realTimeDataList;
    }

}
