/*
 * Builds a paged request with a start index and count, decodes the answer into a list of
 * SimpleAHData records, and serves the fields of the selected record. setIndex picks the record
 * and sets priceScale from its security type. Every getCurrent getter reads that record, so
 * setIndex must be called after parsing and before any of them.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.ahcompare.AnsSimpleAH;
import com.wellebex.armo.quote.ahcompare.ReqSimpleAH;
import com.wellebex.armo.quote.ahcompare.SimpleAHData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;

import java.util.List;

public class QuoteSimpleAHPacket extends QuotePacket {

    public static final int AH_FUNCTION_ID = 5005;
    /**
     * Null until parseAnswer succeeds, so getCount needs a decoded answer first.
     */
    private List<SimpleAHData> items;

    /**
     * Set only by setIndex; the getCurrent getters throw a NullPointerException before the first
     * call.
     */
    private SimpleAHData current;

    private ReqSimpleAH request21;

    public QuoteSimpleAHPacket() {
        super(109, AH_FUNCTION_ID, AH_FUNCTION_ID);
        request21 = new ReqSimpleAH();
        setRequest(request21);
    }

    /**
     * 解析反馈
     */
    public QuoteSimpleAHPacket(byte[] pkt) {
        super(pkt);
        setFunctionId(AH_FUNCTION_ID);
        parseAnswer(pkt);
    }

    @Override
    public boolean parseAnswer(byte[] pkt) {
        try {
            AnsSimpleAH ansSimpleAH = new AnsSimpleAH(pkt);
            // Only the record list is kept; the decoded object is not stored in the inherited
            // answer field.
            items = ansSimpleAH.getDataList();
            applyAnswerCodeInfo();
            return true;
        } catch (Exception e) {
            setErrorInfo("AH对照报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    public void setStartIndex(short startIndex) {
        request21.setStartIndex(startIndex);
    }

    public void setCount(short count) {
        request21.setCount(count);
    }

    public CodeInfo getCurrentCode() {
        return current.getCode();
    }

    public String getCurrentName() {
        return current.getName();
    }

    public int getCurrentValueA() {
        return current.getValueA();
    }

    public int getCurrentValueB() {
        return current.getValueB();
    }

    public CodeInfo getCurrentCodeH() {
        return current.getCodeH();
    }

    public String getCurrentNameH() {
        return current.getNameH();
    }

    public int getCurrentRatioA() {
        return current.getRatioA();
    }

    public int getCurrentRatioB() {
        return current.getRatioB();
    }

    public int getCurrentRatioH() {
        return current.getRatioH();
    }

    @Override
    public void setIndex(int index) {
        current = items.get(index);
        CodeInfo codeInfo = current.getCode();
        // priceScale changes only when the shared init packet exists and knows the record's code
        // type; otherwise it keeps the value from the previous record.
        if(codeInfo!= null &&  QuoteSimpleInitPacket.getInstance() != null){
            SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(codeInfo.getCodeType());
            if(simpleSecuType != null){
                priceScale = simpleSecuType.priceUnit;
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getAnswer() {
        return items;
    }
}
