package com.wellebex.business.utils;

/**
 * 画线下单（云条件单）的一条线段明细，字段与服务端 json 同名
 */
public class LineDetailDTO {

    /**
     * Field names double as the json keys (see the class comment), so renaming any field, with its
     * spelling as it stands, changes which key fills it.
     */
    private int ymdId;
    private String userId;
    /**
     * Prices, amounts and times are kept as the strings they arrive as; parse them where a number
     * is needed.
     */
    private String ymdPrice;
    /**
     * ydmTime and ymdTime below are separate fields with separate getters, so setting one leaves
     * the other untouched.
     */
    private String ydmTime;
    private String stcokNeedPrice;
    private String entrustBs;
    private String timeEnd;
    /**
     * The int fields read 0 until set, so 0 can't tell an absent value from a real zero.
     */
    private int ymdStatus;
    private int ymdType;
    private String contractCode;
    private String optionCallorput;
    private String exchangeCode;
    private int keepPositionCount;
    /**
     * floatProfitRate is a double, unlike the other price-like fields, which are strings.
     */
    private double floatProfitRate;
    private int floatStopValue;
    private String openedFlag;
    private String modifyInfo;
    private String branchNo;
    private String extraParam;
    private String extraInfo;
    private String modifyTime;
    private String ymdTime;
    private String priceType;
    private String cancelInfo;
    private String timerValue;
    /**
     * preYmdId is a String while ymdId is an int, so matching a line to its predecessor needs a
     * conversion on one side.
     */
    private String preYmdId;
    private String stockBeneficiaryPrice;
    private String fixedPrice;
    private String futuresDirection;
    /**
     * amount is text too; an empty or null amount is passed through unchanged.
     */
    private String amount;

    public int getYmdId() {
        return ymdId;
    }

    public void setYmdId(int ymdId) {
        this.ymdId = ymdId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYmdPrice() {
        return ymdPrice;
    }

    public void setYmdPrice(String ymdPrice) {
        this.ymdPrice = ymdPrice;
    }

    public String getYdmTime() {
        return ydmTime;
    }

    public void setYdmTime(String ydmTime) {
        this.ydmTime = ydmTime;
    }

    public String getStcokNeedPrice() {
        return stcokNeedPrice;
    }

    public void setStcokNeedPrice(String stcokNeedPrice) {
        this.stcokNeedPrice = stcokNeedPrice;
    }

    public String getEntrustBs() {
        return entrustBs;
    }

    public void setEntrustBs(String entrustBs) {
        this.entrustBs = entrustBs;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getYmdStatus() {
        return ymdStatus;
    }

    public void setYmdStatus(int ymdStatus) {
        this.ymdStatus = ymdStatus;
    }

    public int getYmdType() {
        return ymdType;
    }

    public void setYmdType(int ymdType) {
        this.ymdType = ymdType;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getOptionCallorput() {
        return optionCallorput;
    }

    public void setOptionCallorput(String optionCallorput) {
        this.optionCallorput = optionCallorput;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public int getKeepPositionCount() {
        return keepPositionCount;
    }

    public void setKeepPositionCount(int keepPositionCount) {
        this.keepPositionCount = keepPositionCount;
    }

    public double getFloatProfitRate() {
        return floatProfitRate;
    }

    public void setFloatProfitRate(double floatProfitRate) {
        this.floatProfitRate = floatProfitRate;
    }

    public int getFloatStopValue() {
        return floatStopValue;
    }

    public void setFloatStopValue(int floatStopValue) {
        this.floatStopValue = floatStopValue;
    }

    public String getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(String openedFlag) {
        this.openedFlag = openedFlag;
    }

    public String getModifyInfo() {
        return modifyInfo;
    }

    public void setModifyInfo(String modifyInfo) {
        this.modifyInfo = modifyInfo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getYmdTime() {
        return ymdTime;
    }

    public void setYmdTime(String ymdTime) {
        this.ymdTime = ymdTime;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getCancelInfo() {
        return cancelInfo;
    }

    public void setCancelInfo(String cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    public String getTimerValue() {
        return timerValue;
    }

    public void setTimerValue(String timerValue) {
        this.timerValue = timerValue;
    }

    public String getPreYmdId() {
        return preYmdId;
    }

    public void setPreYmdId(String preYmdId) {
        this.preYmdId = preYmdId;
    }

    public String getStockBeneficiaryPrice() {
        return stockBeneficiaryPrice;
    }

    public void setStockBeneficiaryPrice(String stockBeneficiaryPrice) {
        this.stockBeneficiaryPrice = stockBeneficiaryPrice;
    }

    public String getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public String getFuturesDirection() {
        return futuresDirection;
    }

    public void setFuturesDirection(String futuresDirection) {
        this.futuresDirection = futuresDirection;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
