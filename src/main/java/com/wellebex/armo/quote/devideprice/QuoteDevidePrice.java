/*
 * Holds one ex-rights entry: date, type, base price, and share and cash distribution amounts. It
 * is read from a fixed-layout record or filled through setters.
 */
package com.wellebex.armo.quote.devideprice;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class QuoteDevidePrice {
    /**
     * 除权日
     */
    private int exDate;
    /**
     * 除权类型
     */
    private int devideType;
    /**
     * 基准价格
     */
    private long basePrice;
    /**
     * 分红送股
     */
    private long devideStock;
    /**
     * 分红派现
     */
    private long devideCash;

    /**
     * Leaves every field zero, to be filled through the setters.
     */
    public QuoteDevidePrice() {
    }

    public QuoteDevidePrice(byte[] bytes) {
        this(bytes, 0);
    }

    /**
     * Reads exDate at offset and devideType at +4, basePrice as eight bytes at +8, devideStock at
     * +16 and devideCash at +24. The last read ends at +28, short of the 40-byte stride
     * AnsDevidePrice uses, so the rest of the record is not read here.
     */
    public QuoteDevidePrice(byte[] bytes, int offset) {
        exDate = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        devideType = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        basePrice = ByteArrayUtil.byteArrayToLong(bytes, offset);
        offset += 8;
        devideStock = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 8;
        devideCash = ByteArrayUtil.byteArrayToInt(bytes, offset);
    }

    public int getExDate() {
        return exDate;
    }

    public void setExDate(int exDate) {
        this.exDate = exDate;
    }

    public int getDevideType() {
        return devideType;
    }

    public void setDevideType(int devideType) {
        this.devideType = devideType;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public long getDevideStock() {
        return devideStock;
    }

    public void setDevideStock(long devideStock) {
        this.devideStock = devideStock;
    }

    public long getDevideCash() {
        return devideCash;
    }

    public void setDevideCash(long devideCash) {
        this.devideCash = devideCash;
    }
}
