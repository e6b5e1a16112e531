package com.wellebex.common.model;

/** A wealth-management product found by search, kept in the search history. */
public class LicaiProductSearchItem {
    /**
     * There are only getters, and nothing in this class sets a field, so each is null unless set
     * from outside it.
     */
    private String productCode;
    private String productName;
    private String companyCode;
    private String companyName;
    private String productType;
    private String riskLevel;
    private String exchangeType;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProductType() {
        return productType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getExchangeType() {
        return exchangeType;
    }
}
