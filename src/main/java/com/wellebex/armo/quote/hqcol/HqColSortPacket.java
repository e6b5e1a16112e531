/*
 * Builds sorted hqcol requests of packet type 8728 and decodes their answers. The no-arg
 * constructor creates a ReqHQColValueSort and registers it, and codes, field ids, a request id and
 * the sort settings are then forwarded to that object. The buffer constructor decodes the reply as
 * an AnsHQColValueCustomSort, the layout without 32-slot descriptor padding, not
 * AnsHQColValueSort. Parse errors set an error text and make parseAnswer return false.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.List;

public class HqColSortPacket extends QuotePacket {
    public final static int packetType = 8728;
    private ReqHQColValueSort request4;

    public HqColSortPacket() {
        super(109, packetType, packetType);
        request4 = new ReqHQColValueSort();
        // Registering request4 makes every later setter modify the request that is sent.
        setRequest(request4);
    }

    public HqColSortPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(packetType);
        // request4 remains null here, so the field and sort setters are only for packets created
        // with the no-arg constructor.
        parseAnswer(buffer);
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        if (codeInfo == null) {
            return;
        }
        // The CodeInfo must also implement IQuoteRequest, or the cast throws.
        setRequest((IQuoteRequest) codeInfo);
        setRequestCodeInfo(codeInfo);
    }

    public void addCodeInfo(CodeInfo codeInfo) {
        // Null codes are ignored, as are calls on a packet built from a buffer.
        if (codeInfo == null || request4 == null) {
            return;
        }
        request4.addCodeInfo(codeInfo);
        setRequestCodeInfo(codeInfo);
    }

    public void addFieldId(int fieldId) {
        request4.addFieldId(fieldId);
    }
    
    public void addFieldIds(List<Integer> fieldIds) {
        for (int i = 0; i < fieldIds.size(); i++) {
            request4.addFieldId(fieldIds.get(i));
        }
    }
    
    public void setRequestId(int requestId) {
        request4.setRequestId(requestId);
    }
    public void setSortField(short sortField) {
        request4.setSortField(sortField);
    }
    public void setSortMode(short sortMode) {
        request4.setSortMode(sortMode);
    }
    public void setSortDirection(byte sortDirection) {
        request4.setSortDirection(sortDirection);
    }
    public void setSortFlag(byte sortFlag) {
        request4.setSortFlag(sortFlag);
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
            answer = new AnsHQColValueCustomSort(buffer);
        } catch (Exception ex) {
            setErrorInfo("实时数据报文解包失败！");
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    
    public List<PData> getValues() {
        // The answer must have come from a successful parseAnswer in this class, or the cast to
        // AnsHQColValueCustomSort fails.
        return ((AnsHQColValueCustomSort) answer).getValues();
    }
}
