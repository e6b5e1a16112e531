package com.wellebex.common.model;

import com.wellebex.armo.quote.CodeInfo;

/**
 * A code with its numeric code type (CodeInfo) plus the name and the quote type code text.
 */
public class StockInfoNew extends CodeInfo {
    /**
     * Public, and read by Stock.getStockTypeCode when the stock's own type code is null.
     */
    public String stockTypeCode;
    private String stockName;

    public StockInfoNew() {
    }

    public StockInfoNew(String code, int codeType) {
        super(code, codeType);
    }

    public String getStockCode() {
        return getCode();
    }

    /**
     * Narrows the int code type to short; values above 32767 wrap.
     */
    public short getStockType() {
        return (short) getCodeType();
    }

    public void setStockType(short type) {
        setCodeType(type);
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockTypeCode() {
        return stockTypeCode;
    }

    public void setStockTypeCode(String stockTypeCode) {
        this.stockTypeCode = stockTypeCode;
    }
}
