package com.wellebex.quote.model;

import java.util.List;

/**
 * Reply of the alert server's query: the user's pending price alerts, one DataBean each, with the
 * fields the save request sends ("1" in a use* flag turns that condition on).
 */
public class YuJingEntiryCopy {

    /**
     * Null until set, or when the reply carries no data; callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One alert. It is a plain bean with a no-argument constructor and a setter per field, so a
     * binder can fill it field by field.
     */
    public static class DataBean {
        /**
         * An int id, so it reads 0 when never set. Every other field stays null instead.
         */
        private int yjId;
        private String userId;
        private String contractCode;
        private String contractName;
        private String marketType;
        /**
         * Status text is stored as received; its values are not interpreted here.
         */
        private String yjStatus;
        /**
         * Prices and ranges are kept as text and never parsed here. Each value pairs with the use*
         * flag after it, and the value stays stored even while its flag is off.
         */
        private String upPrice;
        private String useUpPrice;
        private String downPrice;
        private String useDownPrice;
        /**
         * Ranges follow the same pairing with useUpRange and useDownRange as the prices do.
         */
        private String upRange;
        private String useUpRange;
        private String downRange;
        private String useDownRange;

        public int getYjId() {
            return yjId;
        }

        public void setYjId(int yjId) {
            this.yjId = yjId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getMarketType() {
            return marketType;
        }

        public void setMarketType(String marketType) {
            this.marketType = marketType;
        }

        public String getYjStatus() {
            return yjStatus;
        }

        public void setYjStatus(String yjStatus) {
            this.yjStatus = yjStatus;
        }

        public String getUpPrice() {
            return upPrice;
        }

        public void setUpPrice(String upPrice) {
            this.upPrice = upPrice;
        }

        public String getUseUpPrice() {
            return useUpPrice;
        }

        public void setUseUpPrice(String useUpPrice) {
            this.useUpPrice = useUpPrice;
        }

        public String getDownPrice() {
            return downPrice;
        }

        public void setDownPrice(String downPrice) {
            this.downPrice = downPrice;
        }

        public String getUseDownPrice() {
            return useDownPrice;
        }

        public void setUseDownPrice(String useDownPrice) {
            this.useDownPrice = useDownPrice;
        }

        public String getUpRange() {
            return upRange;
        }

        public void setUpRange(String upRange) {
            this.upRange = upRange;
        }

        public String getUseUpRange() {
            return useUpRange;
        }

        public void setUseUpRange(String useUpRange) {
            this.useUpRange = useUpRange;
        }

        public String getDownRange() {
            return downRange;
        }

        public void setDownRange(String downRange) {
            this.downRange = downRange;
        }

        public String getUseDownRange() {
            return useDownRange;
        }

        public void setUseDownRange(String useDownRange) {
            this.useDownRange = useDownRange;
        }
    }
}
