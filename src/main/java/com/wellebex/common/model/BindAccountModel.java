package com.wellebex.common.model;

/**
 * A trade account bound to the user (as the user centre lists it).
 */
public class BindAccountModel {
    /**
     * All fields are strings kept as set. Nothing here checks or converts them, and each is null
     * until set.
     */
    private String account;
    private String accountType;
    private String assetNo;
    private String bindStatus;
    /**
     * This one field backs both the client id and the app client id.
     */
    private String clientId;
    private String defaultFlag;
    private String fundAccount;
    private String tradingDesks;
    private String appType;
    private String clientName;
    private String countType;
    private String idKind;
    private String idNo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /** The list's app_client_id: the client id that the bound account's readers ask for. */
    public String getAppClientId() {
        // Returns the same field as getClientId.
        return clientId;
    }

    public void setAppClientId(String appClientId) {
        // Overwrites whatever setClientId stored, and the reverse. Whichever setter runs last
        // wins.
        this.clientId = appClientId;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getTradingDesks() {
        return tradingDesks;
    }

    public void setTradingDesks(String tradingDesks) {
        this.tradingDesks = tradingDesks;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public String getIdKind() {
        return idKind;
    }

    public void setIdKind(String idKind) {
        this.idKind = idKind;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
