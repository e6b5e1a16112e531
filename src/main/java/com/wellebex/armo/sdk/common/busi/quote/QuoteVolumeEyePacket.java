/*
 * Requests volume-eye data for one security and exposes the decoded reply one record at a time.
 * The no-argument constructor creates the ReqVolumeEye request, which setCodeInfo and the index,
 * step and limit setters then fill. A packet built from bytes has no such request, so those
 * setters do nothing. parseAnswer wraps the bytes in AnsVolumeEye, and setIndex then selects the
 * record that getDayData returns.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsVolumeEye;
import com.wellebex.armo.sdk.common.busi.quote.fields.InvestDayData;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqVolumeEye;

/**
 *
 * 量眼看盘封包
 */

public class QuoteVolumeEyePacket extends QuotePacket {
    /**
     * Used as the function id and as the request type and field.
     */
    public static final int VOLUME_EYE_TYPE = 0x1392;
    private ReqVolumeEye request22;
    private AnsVolumeEye ansVolumeEye;
    /**
     * The record chosen by setIndex; it stays null until a valid index is set.
     */
    private InvestDayData currentDayData;

    public QuoteVolumeEyePacket() {
        super(109, VOLUME_EYE_TYPE, VOLUME_EYE_TYPE);

        this.request22 = new ReqVolumeEye();
        this.setRequest(this.request22);
    }

    public QuoteVolumeEyePacket(byte[] data) {
        super(data);

        this.setFunctionId(VOLUME_EYE_TYPE);
        this.parseAnswer(data);
    }
    /**
     * 设置codeInfo
     */
    public void setCodeInfo(CodeInfo codeInfo) {
        // Ignored when there is no request or no code.
        if (this.request22 != null && codeInfo != null) {
            this.request22.setCodeInfo(codeInfo);

            this.setRequestCodeInfo(codeInfo);
        }
    }
    /**
     * 设置请求数据开始序号
     */
    public void setStartIndex(short start) {
        // Each setter returns quietly when the request is absent, as it is after the byte-array
        // constructor.
        if (this.request22 == null) {
            return;
        }

        this.request22.setStartIndex(start);
    }

    public void setEndIndex(short end) {
        if (this.request22 == null) {
            return;
        }

        this.request22.setEndIndex(end);
    }

    public void setStep(short step) {
        if (this.request22 == null) {
            return;
        }

        this.request22.setStep(step);
    }

    public void setLimit(short limit) {
        if (this.request22 == null) {
            return;
        }

        this.request22.setLimit(limit);
    }
    /**
     * 量眼看盘数据计数
     */
    @Override
    public int getCount() {
        // Zero until a reply has been parsed.
        if (this.ansVolumeEye == null) {
            return 0;
        } else {
            return this.ansVolumeEye.getCount();
        }
    }

    /**
     * 量眼看盘数据时间点
     */
    @Override
    public void setIndex(int index) {
        if (this.ansVolumeEye == null) {
            return;
        }

        // An index outside 0 to count-1 leaves the previous selection in place.
        if (index >= 0 && index < this.ansVolumeEye.getCount()) {
            this.currentDayData = this.ansVolumeEye.getDayData(index);
        }
    }

    //当前时间点数据
    public InvestDayData getDayData() {
        return this.currentDayData;
    }

    public AnsVolumeEye getAnsVolumeEye() {
        return ansVolumeEye;
    }

    @Override
    public boolean parseAnswer(byte[] data) {
        try {
            this.answer = new AnsVolumeEye(data);
            // Kept in a typed field so the getters need not cast answer.
            this.ansVolumeEye = (AnsVolumeEye)this.answer;
            this.applyAnswerCodeInfo();

            return true;
        } catch (Exception e) {
            // If decoding fails, ansVolumeEye may stay null, and getCount then reports 0.
            this.setErrorInfo("量眼看盘数据报文解包失败！");
            e.printStackTrace();

            return false;
        }
    }


}
