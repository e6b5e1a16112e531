package com.wellebex.common.model;

import java.util.ArrayList;

/** A market of the H5 quote server (e.g. XSGE) and its market types with their trade times. */
public class Market {
    private String marketCode;
    private String marketName;
    /**
     * These fields can only be set here; this class has no getters for them.
     */
    private long marketDate;
    private long tradeDate;
    private long summerTimeFlag;
    private long timezone;
    /**
     * The market's own precision stays a long and is separate from each type item's int precision.
     */
    private long pricePrecision;
    private String timeZoneCode;
    /**
     * Null until set. Check before iterating the type items.
     */
    private ArrayList<TypeItem> typeItems;

    /** A market type (e.g. XSGE.F): price unit and precision, trade date and trade times. */
    public static class TypeItem {
        /**
         * Each field is null or 0 until its setter runs.
         */
        private String marketTypeCode;
        private String marketTypeName;
        private int priceUnit;
        private int pricePrecision;
        private long tradeDate;
        /**
         * Null until set.
         */
        private ArrayList<TradeTime> tradeTimes;

        public String getMarketTypeCode() {
            return marketTypeCode;
        }

        public void setMarketTypeCode(String marketTypeCode) {
            this.marketTypeCode = marketTypeCode;
        }

        public String getMarketTypeName() {
            return marketTypeName;
        }

        public void setMarketTypeName(String marketTypeName) {
            this.marketTypeName = marketTypeName;
        }

        public int getPriceUnit() {
            return priceUnit;
        }

        /**
         * The long is narrowed to int. Values beyond the int range wrap, e.g. 4294967301 (2^32 +
         * 5) becomes 5.
         */
        public void setPriceUnit(long priceUnit) {
            this.priceUnit = (int) priceUnit;
        }

        public int getPricePrecision() {
            return pricePrecision;
        }

        /**
         * Narrowed to int the same way as the price unit.
         */
        public void setPricePrecision(long pricePrecision) {
            this.pricePrecision = (int) pricePrecision;
        }

        public long getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(long tradeDate) {
            this.tradeDate = tradeDate;
        }

        public ArrayList<TradeTime> getTradeTimes() {
            return tradeTimes;
        }

        public void setTradeTimes(ArrayList<TradeTime> tradeTimes) {
            this.tradeTimes = tradeTimes;
        }
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketDate(long marketDate) {
        this.marketDate = marketDate;
    }

    public void setTradeDate(long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setSummerTimeFlag(long summerTimeFlag) {
        this.summerTimeFlag = summerTimeFlag;
    }

    public void setTimezone(long timezone) {
        this.timezone = timezone;
    }

    public void setPricePrecision(long pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    public void setTimeZoneCode(String timeZoneCode) {
        this.timeZoneCode = timeZoneCode;
    }

    public ArrayList<TypeItem> getTypeItems() {
        return typeItems;
    }

    public void setTypeItems(ArrayList<TypeItem> typeItems) {
        this.typeItems = typeItems;
    }
}
