/*
 * Decodes a pushed list of HkBreadkerCas records (function 204 by default) from a count-prefixed
 * byte buffer into casList. unpack walks the records back to back, and the lookups then search
 * that list. selectCode matches a full CodeInfo and caches the hit in currentCas, while
 * containsCode and findCasByCode compare only the code string. getCount and getAnswer expose the
 * list itself.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.HkBreadkerCas;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class HkBreakerCasAutoPushPacket extends QuoteRtdAutoPacket {
    public static final int FUNCTION_ID = 204;
    /**
     * Null until unpack receives a non-null buffer. After that it holds every record parsed before
     * any failure.
     */
    ArrayList<HkBreadkerCas> casList;
    /**
     * The record last matched by selectCode. A later selectCode that finds no match leaves it
     * unchanged.
     */
    HkBreadkerCas currentCas;

    public HkBreakerCasAutoPushPacket(byte[] data) {
        super(data);
        setFunctionId(204);
        unpack(data);
    }

    /**
     * Lets the same record parsing serve pushes tagged with another function number.
     */
    public HkBreakerCasAutoPushPacket(byte[] data, int functionId) {
        super(data);
        setFunctionId(functionId);
        unpack(data);
    }

    @Override
    public boolean unpack(byte[] data) {
        if (data != null) {
            // A fresh AnswerData(0). Each loop pass overwrites its data head, so it ends up
            // holding the code of the last record parsed.
            this.answer = new AnswerData(0);
            // entries start at offset 6; their count is read at offset 4
            int offset = 6;
            short count = ByteArrayUtil.byteArrayToShort(data, 4);
            // The count is a signed short, so a stored value above 32767 reads as negative. A zero
            // or negative count gives an empty list and a true result.
            if (count <= 0) {
                count = 0;
            }
            this.casList = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                try {
                    HkBreadkerCas hkBreadkerCas = new HkBreadkerCas(data, offset);
                    this.answer.getDataHead().setCodeInfo(hkBreadkerCas.getCodeInfo());
                    // Each record's own length moves the cursor to the next one. For example, a
                    // first record of length 40 places the second at offset 46.
                    offset += hkBreadkerCas.getLength();
                    this.casList.add(hkBreadkerCas);
                } catch (Exception e) {
                    setErrorInfo("主推数据解析失败！");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean selectCode(CodeInfo codeInfo) {
        // codeInfo is stored before any check, so even a null or unmatched lookup replaces the
        // stored code.
        this.codeInfo = codeInfo;
        if (codeInfo != null && this.casList != null) {
            Iterator<HkBreadkerCas> it = this.casList.iterator();
            while (it.hasNext()) {
                HkBreadkerCas next = it.next();
                if (next.getCodeInfo().equals(codeInfo)) {
                    this.currentCas = next;
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean containsCode(CodeInfo codeInfo) {
        if (codeInfo != null && this.casList != null) {
            Iterator<HkBreadkerCas> it = this.casList.iterator();
            while (it.hasNext()) {
                // Compares only getCode() strings, so records that differ in other CodeInfo fields
                // still count as a match.
                if (it.next().getCodeInfo().getCode().equals(codeInfo.getCode())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Uses the same code-only match as containsCode and returns the first matching record, or
     * null. Unlike selectCode, it changes neither currentCas nor codeInfo.
     */
    public HkBreadkerCas findCasByCode(CodeInfo codeInfo) {
        if (codeInfo != null && this.casList != null) {
            Iterator<HkBreadkerCas> it = this.casList.iterator();
            while (it.hasNext()) {
                HkBreadkerCas next = it.next();
                if (next.getCodeInfo().getCode().equals(codeInfo.getCode())) {
                    return next;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public int getCount() {
        if (this.casList == null) {
            return 0;
        }
        return this.casList.size();
    }

    /**
     * Returns the list itself, not a copy, so callers that change it change this packet's
     * contents. It is null if unpack never received data.
     */
    @Override
    public Object getAnswer() {
        return this.casList;
    }
}
