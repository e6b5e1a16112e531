package com.wellebex.trade.home.model;

/**
 * A pending price change: the order to re-enter once its cancel is answered. priceValid is false
 * when only the cancel is to be sent.
 */
public class WithDrawModel {
	/**
	 * Every field is mutable and stays null until it is set.
	 */
	private String contractCode;
	private String futuresDirection;
	private String entrustAmount;
	private String entrustBs;
	private String entrustPrice;
	private String timeCondition;
	private String entrustProp;
	private String exchType;
	private String seatNo;
	private String hedgeType;
	private String riskLevel;
	/**
	 * Defaults to false, so a model whose priceValid is never set sends only the cancel.
	 */
	private boolean priceValid;

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getFuturesDirection() {
		return futuresDirection;
	}

	public void setFuturesDirection(String futuresDirection) {
		this.futuresDirection = futuresDirection;
	}

	public String getEntrustAmount() {
		return entrustAmount;
	}

	public void setEntrustAmount(String entrustAmount) {
		this.entrustAmount = entrustAmount;
	}

	public String getEntrustBs() {
		return entrustBs;
	}

	public void setEntrustBs(String entrustBs) {
		this.entrustBs = entrustBs;
	}

	/**
	 * The price of the order to re-enter; it matters only when priceValid is true.
	 */
	public String getEntrustPrice() {
		return entrustPrice;
	}

	public void setEntrustPrice(String entrustPrice) {
		this.entrustPrice = entrustPrice;
	}

	public String getTimeCondition() {
		return timeCondition;
	}

	public void setTimeCondition(String timeCondition) {
		this.timeCondition = timeCondition;
	}

	public String getEntrustProp() {
		return entrustProp;
	}

	public void setEntrustProp(String entrustProp) {
		this.entrustProp = entrustProp;
	}

	public String getExchType() {
		return exchType;
	}

	public void setExchType(String exchType) {
		this.exchType = exchType;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public String getHedgeType() {
		return hedgeType;
	}

	public void setHedgeType(String hedgeType) {
		this.hedgeType = hedgeType;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public boolean isPriceValid() {
		return priceValid;
	}

	public void setPriceValid(boolean priceValid) {
		this.priceValid = priceValid;
	}
}
