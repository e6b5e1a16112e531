/*
 * Holds one 4-byte time range read from a buffer as two shorts, the open time followed by the
 * close time.
 */
package com.wellebex.armo.quote.bond;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class HSTypeTime {

    /**
     * 长度，单位byte
     */
    public static final int SIZE = 4;
    private short openTime;
    private short closeTime;

    @Override
    public String toString() {
        return "HSTypeTime{" +
                "openTime=" + openTime +
                ", closeTime=" + closeTime +
                '}';
    }

    /**
     * Reads openTime at offset and closeTime at offset + 2, so the buffer needs offset + 4 bytes.
     * That matches SIZE, which StkTradeTimes uses as the stride between entries.
     */
    public HSTypeTime(byte[] buff, int offset) {
        openTime = ByteArrayTool.byteArrayToShort(buff, offset);
        closeTime = ByteArrayTool.byteArrayToShort(buff, offset += 2);
    }

    public HSTypeTime(byte[] data) {
        this(data, 0);
    }

    public short getOpenTime() {
        return openTime;
    }

    public void setOpenTime(short openTime) {
        this.openTime = openTime;
    }

    public short getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(short closeTime) {
        this.closeTime = closeTime;
    }
}
