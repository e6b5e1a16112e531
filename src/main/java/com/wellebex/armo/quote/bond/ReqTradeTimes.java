/*
 * Holds the one field of the trade-times query, a short time type, and writes it as a 2-byte body.
 */
package com.wellebex.armo.quote.bond;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class ReqTradeTimes implements IQuoteRequest {
    private short timeType;

    public short getTimeType() {
        return timeType;
    }

    public ReqTradeTimes() {
    }

    public ReqTradeTimes(byte[] buff) {
        timeType = ByteArrayTool.byteArrayToShort(buff, 0);
    }

    public ReqTradeTimes(byte[] data, int offset) {
        timeType = ByteArrayTool.byteArrayToShort(data, offset);
    }

    public void setTimeType(short timeType) {
        this.timeType = timeType;
    }

    @Override
    public byte[] toByteArray() {
        // The body is just the two bytes from shortToByteArray, which is why getLength returns
        // SIZE of 2.
        return ByteArrayTool.shortToByteArray(timeType);
    }

    @Override
    public void check() throws Exception {
    }

    @Override
    public int getLength() {
        return SIZE;
    }

    /**
     * 长度，单位byte
     */
    public static final int SIZE = 2;
}
