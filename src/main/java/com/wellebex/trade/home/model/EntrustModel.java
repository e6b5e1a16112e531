package com.wellebex.trade.home.model;

/**
 * One entrust (order) record for display; every value is kept as the counter's string.
 */
public class EntrustModel extends TModel {
	private String contractName;
	private String status;
	private String futuresDirection;
	/**
	 * Prices and amounts stay strings, so convert them before comparing, because as strings "9"
	 * sorts after "10".
	 */
	private String entrustPrice;
	private String entrustAmount;
	/**
	 * Deal and withdraw amounts are separate fields; nothing here ties them to entrustAmount.
	 */
	private String dealAmount;
	private String withdrawAmount;
	private String entrustTime;
	private String entrustBs;
	/**
	 * The underscore in the name carries into the accessors getHedge_type and setHedge_type.
	 */
	private String hedge_type;

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFuturesDirection() {
		return futuresDirection;
	}

	public void setFuturesDirection(String futuresDirection) {
		this.futuresDirection = futuresDirection;
	}

	public String getEntrustPrice() {
		return entrustPrice;
	}

	public void setEntrustPrice(String entrustPrice) {
		this.entrustPrice = entrustPrice;
	}

	public String getEntrustAmount() {
		return entrustAmount;
	}

	public void setEntrustAmount(String entrustAmount) {
		this.entrustAmount = entrustAmount;
	}

	public String getDealAmount() {
		return dealAmount;
	}

	public void setDealAmount(String dealAmount) {
		this.dealAmount = dealAmount;
	}

	public String getWithdrawAmount() {
		return withdrawAmount;
	}

	public void setWithdrawAmount(String withdrawAmount) {
		this.withdrawAmount = withdrawAmount;
	}

	public String getEntrustTime() {
		return entrustTime;
	}

	public void setEntrustTime(String entrustTime) {
		this.entrustTime = entrustTime;
	}

	public String getEntrustBs() {
		return entrustBs;
	}

	public void setEntrustBs(String entrustBs) {
		this.entrustBs = entrustBs;
	}

	public String getHedge_type() {
		return hedge_type;
	}

	public void setHedge_type(String hedge_type) {
		this.hedge_type = hedge_type;
	}
}
