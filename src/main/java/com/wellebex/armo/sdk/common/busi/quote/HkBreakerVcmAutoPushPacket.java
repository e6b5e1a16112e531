/*
 * Decodes a pushed list of HkBreadkerVcm records (function 203 by default) from a count-prefixed
 * byte buffer into vcmList. unpack reads the records back to back. selectCode caches a
 * full-CodeInfo match in currentVcm, while containsCode and findVcmByCode match on the code string
 * only. getCount and getAnswer expose the parsed list directly.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.HkBreadkerVcm;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class HkBreakerVcmAutoPushPacket extends QuoteRtdAutoPacket {
    public static final int FUNCTION_ID = 203;
    /**
     * Null until unpack receives a non-null buffer. After that it holds every record parsed before
     * any failure.
     */
    ArrayList<HkBreadkerVcm> vcmList;
    /**
     * The record last matched by selectCode. It is left unchanged when a later selection finds
     * nothing.
     */
    HkBreadkerVcm currentVcm;

    public HkBreakerVcmAutoPushPacket(byte[] data) {
        super(data);
        setFunctionId(203);
        unpack(data);
    }

    /**
     * Same parsing, but the packet reports the given function number instead of 203.
     */
    public HkBreakerVcmAutoPushPacket(byte[] data, int functionId) {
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
            // The signed short count turns any stored value above 32767 negative. A zero or
            // negative count leaves an empty list and returns true.
            if (count <= 0) {
                count = 0;
            }
            this.vcmList = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                try {
                    HkBreadkerVcm hkBreadkerVcm = new HkBreadkerVcm(data, offset);
                    this.answer.getDataHead().setCodeInfo(hkBreadkerVcm.getCodeInfo());
                    // Advances by each record's own length. For example, a first record of length
                    // 40 puts the next one at offset 46.
                    offset += hkBreadkerVcm.getLength();
                    this.vcmList.add(hkBreadkerVcm);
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
        // Stored before the null and match checks, so every call replaces codeInfo, even one that
        // fails.
        this.codeInfo = codeInfo;
        if (codeInfo != null && this.vcmList != null) {
            Iterator<HkBreadkerVcm> it = this.vcmList.iterator();
            while (it.hasNext()) {
                HkBreadkerVcm next = it.next();
                if (next.getCodeInfo().equals(codeInfo)) {
                    this.currentVcm = next;
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean containsCode(CodeInfo codeInfo) {
        if (codeInfo != null && this.vcmList != null) {
            Iterator<HkBreadkerVcm> it = this.vcmList.iterator();
            while (it.hasNext()) {
                // Matches on getCode() strings only, ignoring any other CodeInfo fields.
                if (it.next().getCodeInfo().getCode().equals(codeInfo.getCode())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the first record whose code string matches, or null. Unlike selectCode, it changes
     * neither currentVcm nor codeInfo.
     */
    public HkBreadkerVcm findVcmByCode(CodeInfo codeInfo) {
        if (codeInfo != null && this.vcmList != null) {
            Iterator<HkBreadkerVcm> it = this.vcmList.iterator();
            while (it.hasNext()) {
                HkBreadkerVcm next = it.next();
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
        if (this.vcmList == null) {
            return 0;
        }
        return this.vcmList.size();
    }

    @Override
    public Object getAnswer() {
        // Returns the live list, not a copy, or null when unpack never received data.
        return this.vcmList;
    }
}
