/*
 * Builds a request for HK breaker CAS records (function 2068 by default) and decodes the reply.
 * Before sending, addBreakerRequest or addBreakerRequests append one ReqHkBreaker per code to the
 * inherited request list. A received buffer is parsed by unpack into an AnsHkBreakerCAS. Callers
 * then walk the records with getCount plus setIndex and getCurrentCas, or with getCas.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.AnsHkBreakerCAS;
import com.wellebex.armo.quote.hk.HkBreadkerCas;
import com.wellebex.armo.quote.hk.ReqHkBreaker;

import java.util.ArrayList;

public class HkBreakerCasPacket extends QuotePacket {
    public static final int FUNCTION_ID = 2068;
    /**
     * Typed alias of the inherited answer, assigned together with it so item access needs no cast.
     */
    private AnsHkBreakerCAS answer2;
    private HkBreadkerCas currentCas;

    public HkBreakerCasPacket() {
        // Module 109 is the same value as QuoteComboPacket.MODULE_ID. The function number is
        // passed to both function-number parameters of the parent constructor.
        super(109, FUNCTION_ID, FUNCTION_ID);
    }

    public HkBreakerCasPacket(int functionId) {
        super(109, functionId, functionId);
    }

    public HkBreakerCasPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
        unpack(data);
    }

    public HkBreakerCasPacket(byte[] data, int functionId) {
        super(data);
        setFunctionId(functionId);
        unpack(data);
    }

    @Override
    public int getCount() {
        if (this.answer2 == null) {
            return 0;
        }
        return this.answer2.getSize();
    }

    @Override
    public void setIndex(int i) {
        // Indexes that are out of range, or given before a successful unpack, are ignored and
        // leave currentCas as it was.
        if (this.answer2 != null && i >= 0 && i < this.answer2.getSize()) {
            this.currentCas = this.answer2.getItem(i);
        }
    }

    @Override
    public boolean unpack(byte[] data) {
        if (data != null) {
            try {
                // answer2 is assigned only if parsing succeeds. After an exception it keeps its
                // previous value, which is null on first use.
                this.answer = new AnsHkBreakerCAS(data);
                this.answer2 = (AnsHkBreakerCAS) this.answer;
                return true;
            } catch (Exception e) {
                setErrorInfo("HkBreaker error");
                return false;
            }
        }
        return false;
    }

    public HkBreadkerCas getCurrentCas() {
        return this.currentCas;
    }

    /**
     * No bounds or null check: unpack must have succeeded and the index must be below getCount.
     */
    public HkBreadkerCas getCas(int i) {
        return this.answer2.getItem(i);
    }

    public void addBreakerRequest(CodeInfo codeInfo) {
        ReqHkBreaker reqHkBreaker = new ReqHkBreaker();
        reqHkBreaker.setCodeInfo(codeInfo);
        this.request.add(reqHkBreaker);
    }

    /**
     * Equivalent to calling addBreakerRequest for each element in list order. The list itself must
     * not be null.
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
