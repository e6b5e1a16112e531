/*
 * Holds one code entry: names, code, display and trade names, tick size and decimal digits. It
 * also carries a second set of market and product fields with their own accessors. Most members
 * are plain getters and setters. The two display-name methods read the current Session from
 * HsConfiguration on every call and choose between tradeName and displayName by the session's
 * trade server type, so their result follows session changes.
 */
package com.wellebex.common.model;

import com.wellebex.common.config.HsConfiguration;

public class CodeMessage {
    public float getTickSize() {
        return tickSize;
    }

    /**
     * Returns stockName as set; unlike the display-name methods, it ignores the session.
     */
    public String getStockName() {
        return stockName;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public String getCode() {
        return code;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getSessionDisplayName() {
        // The session is re-read on each call. A session whose trade server type is "1" yields
        // tradeName; no session, or any other type, yields displayName.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null) {
            return displayName;
        } else if ("1".equals(session.getTradeServerType())) {
            return tradeName;
        } else {
            return displayName;
        }
    }

    public String getDisplayNameBySession(boolean isSessionDisplayName) {
        // With false, returns displayName without touching HsConfiguration; with true, it behaves
        // like getSessionDisplayName.
        if (!isSessionDisplayName) return displayName;
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null) {
            return displayName;
        } else if ("1".equals(session.getTradeServerType())) {
            return tradeName;
        } else {
            return displayName;
        }
    }

    public String getPinyinCode() {
        return pinyinCode;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public void setTickSize(float tickSize) {
        this.tickSize = tickSize;
    }

    /**
     * Stored as given; nothing here derives it from tickSize or checks its range.
     */
    private int decimalDigits;
    /**
     * tickSize and priceStep are separate fields, and setting one never changes the other.
     */
    private float tickSize;

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    /**
     * Returned by the display-name methods only when the session type is "1"; it stays null until
     * setTradeName is called.
     */
    private String tradeName;

    /**
     * 股票名称
     */
    private String stockName;
    /**
     * 股票代码
     */
    private String code;

    /**
     * 显示名 (用于显示股票名称)
     */
    private String displayName;


    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * There is no plain getter; displayName is read only through the two session-aware methods
     * above.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPinyinCode(String pinyinCode) {
        this.pinyinCode = pinyinCode;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    /**
     * 拼音简称
     */
    private String pinyinCode;
    /**
     * 英文名称
     */
    private String englishName;

    /**
     * 代码类型
     */
    private String codeType;

    /**
     * 额外字段存储
     */
    private String extra;

    /**
     * 注释信息
     */
    private String note;

    /**
     * 代码类型
     */
    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    // Fields of the v1 code table (CodeXmlV1Parser).
    private String marketType;
    private String marketName;
    private String prodName;
    private String prodCode;
    private int amountPerHand;
    private float priceStep;
    private String prodNameExt;
    private String productMarket;
    private String jsdProdCode;

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    /**
     * prodCode, prodName and marketType are independent of code, stockName and codeType, and
     * nothing copies values between the two sets.
     */
    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public int getAmountPerHand() {
        return amountPerHand;
    }

    public void setAmountPerHand(int amountPerHand) {
        this.amountPerHand = amountPerHand;
    }

    public float getPriceStep() {
        return priceStep;
    }

    public void setPriceStep(float priceStep) {
        this.priceStep = priceStep;
    }

    public void setProdNameExt(String prodNameExt) {
        this.prodNameExt = prodNameExt;
    }

    public void setProductMarket(String productMarket) {
        this.productMarket = productMarket;
    }

    public void setJsdProdCode(String jsdProdCode) {
        this.jsdProdCode = jsdProdCode;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public String getProdNameExt() {
        return prodNameExt;
    }

    public String getProductMarket() {
        return productMarket;
    }

    public String getJsdProdCode() {
        return jsdProdCode;
    }
}
