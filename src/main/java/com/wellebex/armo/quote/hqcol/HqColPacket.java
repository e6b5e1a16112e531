/*
 * Builds hqcol requests of packet type 534 and decodes their answers. The no-arg constructor
 * creates a ReqHqColValue and registers it as the packet's request, and the add methods then
 * append codes and field ids to it. The buffer constructor instead decodes a received answer into
 * AnsHqColValue. Decoding failures set an error text and return false instead of throwing.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.List;

/**
 * <p>
 * Title: HqColPacket
 * </p>
 * <p>
 * Description: hqcol通用请求包
 * </p>
 */
public class HqColPacket extends QuotePacket {
    public final static int packetType = 534;
    private ReqHqColValue request3;

    public HqColPacket() {
        super(109, packetType, packetType);
        request3 = new ReqHqColValue();
        // request3 is registered as the request, so later add calls change the same object that is
        // sent.
        setRequest(request3);
    }

    public HqColPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(packetType);
        // request3 stays null on this path, so addFieldId, addFieldIds and addFieldCode are meant
        // only for packets built with the no-arg constructor.
        parseAnswer(buffer);
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        if (codeInfo == null) {
            return;
        }
        // The CodeInfo must also implement IQuoteRequest, or the cast throws ClassCastException.
        setRequest((IQuoteRequest) codeInfo);
        setRequestCodeInfo(codeInfo);
    }

    public void addCodeInfo(CodeInfo codeInfo) {
        if (codeInfo == null || request3 == null) {
            return;
        }
        request3.addCode(codeInfo);
        setRequestCodeInfo(codeInfo);
    }

    public void addFieldId(int fieldId) {
        request3.addValue(fieldId);
    }
    
    public void addFieldIds(List<Integer> fieldIds) {
        for (int i = 0; i < fieldIds.size(); i++) {
            request3.addValue(fieldIds.get(i));
        }
    }

    public void addFieldCode(int fieldCode) {
        request3.addValue(fieldCode);
    }
    

    /**
     * 解包应答
     * 
     * @param buffer
     *        byte[]
     * @return boolean
     */
    @Override
    public boolean parseAnswer(byte[] buffer) {
        try {
            answer = new AnsHqColValue(buffer);
        } catch (Exception ex) {
            setErrorInfo("实时数据报文解包失败！");
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    
    public List<PData> getValues() {
        // Valid only after a successful parseAnswer has stored an AnsHqColValue; otherwise the
        // cast or the call fails.
        return ((AnsHqColValue) answer).getValues();
    }
}
