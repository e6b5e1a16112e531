/*
 * Decodes one stock's trade-times record: an 8-byte CodeInfo, then a 4-byte unsigned count, then
 * that many 4-byte HSTypeTime ranges.
 */
package com.wellebex.armo.quote.bond;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class StkTradeTimes {
    public StkTradeTimes(byte[] buff) throws Exception {
        this(buff, 0);
    }

    /**
     * The record reads 12 + 4 × timeCount bytes; with timeCount 2 at offset 24, the ranges are
     * read at 36 and 40. AnsTradeTimes moves to the next record by its own recordSize, whatever
     * this length is.
     */
    public StkTradeTimes(byte[] buff, int offset) throws Exception {
        code = new CodeInfo(buff, offset);
        offset += 8;
        timeCount = ByteArrayTool.byteArrayToUnsignedInt(buff, offset);
        offset += 4;
        times = new ArrayList<HSTypeTime>();
        for (int i = 0; i < timeCount; i++) {
            HSTypeTime time = new HSTypeTime(buff, offset);
            times.add(time);
            offset += HSTypeTime.SIZE;
        }
    }

    private CodeInfo code;
    /**
     * timeCount keeps the value read and is not updated by setTimes.
     */
    private long timeCount;
    /**
     * 根据条件得到的委托时间
     */
    private List<HSTypeTime> times;

    public CodeInfo getCode() {
        return code;
    }

    public void setCode(CodeInfo code) {
        this.code = code;
    }

    public long getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(long timeCount) {
        this.timeCount = timeCount;
    }

    public List<HSTypeTime> getTimes() {
        return times;
    }

    public void setTimes(List<HSTypeTime> times) {
        this.times = times;
    }
}
