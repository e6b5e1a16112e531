/*
 * Builds a request for HK breaker VCM records (function 2066 by default) and decodes the reply.
 * addBreakerRequest or addBreakerRequests append one ReqHkBreaker per code to the inherited
 * request list before sending. unpack turns a received buffer into an AnsHkBreakerVCM. Records are
 * then read with getCount plus setIndex and getCurrentVcm, or by index through getVcm.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.AnsHkBreakerVCM;
import com.wellebex.armo.quote.hk.HkBreadkerVcm;
import com.wellebex.armo.quote.hk.ReqHkBreaker;

import java.util.ArrayList;

public class HkBreakerVcmPacket extends QuotePacket {
    public static final int FUNCTION_ID = 2066;
    /**
     * Typed alias of the inherited answer, assigned together with it so item access needs no cast.
     */
    private AnsHkBreakerVCM answer3;
    private HkBreadkerVcm currentVcm;

    public HkBreakerVcmPacket() {
        // Module 109 is the same value as QuoteComboPacket.MODULE_ID. The function number fills
        // both function-number parameters of the parent constructor.
        super(109, FUNCTION_ID, FUNCTION_ID);
    }

    public HkBreakerVcmPacket(int functionId) {
        super(109, functionId, functionId);
    }

    public HkBreakerVcmPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
        unpack(data);
    }

    public HkBreakerVcmPacket(byte[] data, int functionId) {
        super(data);
        setFunctionId(functionId);
        unpack(data);
    }

    @Override
    public int getCount() {
        if (this.answer3 == null) {
            return 0;
        }
        return this.answer3.getSize();
    }

    @Override
    public void setIndex(int i) {
        // Silently ignores negative or too-large indexes, and any call made before a successful
        // unpack.
        if (this.answer3 != null && i >= 0 && i < this.answer3.getSize()) {
            this.currentVcm = this.answer3.getItem(i);
        }
    }

    @Override
    public boolean unpack(byte[] data) {
        if (data != null) {
            try {
                // If the parser throws, answer3 keeps its previous value, which is null on first
                // use, and getCount reports 0.
                this.answer = new AnsHkBreakerVCM(data);
                this.answer3 = (AnsHkBreakerVCM) this.answer;
                return true;
            } catch (Exception e) {
                setErrorInfo("HkBreaker error");
                return false;
            }
        }
        return false;
    }

    public HkBreadkerVcm getCurrentVcm() {
        return this.currentVcm;
    }

    /**
     * Unchecked: requires a successful unpack and an index below getCount.
     */
    public HkBreadkerVcm getVcm(int i) {
        return this.answer3.getItem(i);
    }

    public void addBreakerRequest(CodeInfo codeInfo) {
        ReqHkBreaker reqHkBreaker = new ReqHkBreaker();
        reqHkBreaker.setCodeInfo(codeInfo);
        this.request.add(reqHkBreaker);
    }

    /**
     * Same as calling addBreakerRequest for each element in order. A null list is not allowed.
     */
    public void addBreakerRequests(ArrayList<CodeInfo> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            CodeInfo codeInfo = arrayList.get(i);
            ReqHkBreaker reqHkBreaker = new ReqHkBreaker();
            reqHkBreaker.setCodeInfo(codeInfo);
            this.request.add(reqHkBreaker);
        }
    }
}
