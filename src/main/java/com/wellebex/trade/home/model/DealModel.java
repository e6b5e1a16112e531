/*
 * Mutable holder, extending TModel, for seven string fields of a deal record: contract name,
 * buy/sell flag, deal price and amount, entrust time, futures direction and hedge type. Each field
 * is read and written through a plain getter and setter with no parsing or checks.
 */
package com.wellebex.trade.home.model;

public class DealModel extends TModel {
	private String contractName;
	private String entrustBs;
	private String dealPrice;
	private String dealAmount;
	private String entrustTime;
	private String futuresDirection;
	private String hedge_type;

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getEntrustBs() {
		return entrustBs;
	}

	public void setEntrustBs(String entrustBs) {
		this.entrustBs = entrustBs;
	}

	public String getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(String dealPrice) {
		this.dealPrice = dealPrice;
	}

	public String getDealAmount() {
		return dealAmount;
	}

	public void setDealAmount(String dealAmount) {
		this.dealAmount = dealAmount;
	}

	public String getEntrustTime() {
		return entrustTime;
	}

	public void setEntrustTime(String entrustTime) {
		this.entrustTime = entrustTime;
	}

	public String getFuturesDirection() {
		return futuresDirection;
	}

	public void setFuturesDirection(String futuresDirection) {
		this.futuresDirection = futuresDirection;
	}
	/**
	 * The snake_case field hedge_type is reached only through the camelCase setHedgeType and
	 * getHedgeType.
	 */
	public void setHedgeType(String hedge_type) {
		this.hedge_type = hedge_type;
	}
	public String getHedgeType() {
		return hedge_type;
	}
}
