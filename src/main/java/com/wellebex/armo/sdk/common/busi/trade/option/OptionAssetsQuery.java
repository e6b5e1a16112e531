/*
 * Describes option function 9122, with one column the caller writes, money_type, and many balance,
 * bail and risk columns to read. All values pass through the inherited dataset as strings, so
 * nothing here parses numbers. Callers must convert results such as getAssetBalance themselves,
 * and an absent dataset yields empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAssetsQuery extends OptionTradePacket {
	public static final int functionId = 9122;
	
	public OptionAssetsQuery(byte[] b) {
		super(b);
		setFunctionId(9122);
	}

	public OptionAssetsQuery() {
		// This is the path for building a new request; the byte-array constructor instead applies
		// 9122 again after the superclass has run.
		super(9122);
	}

	public String	getAssetBalance() {
		return dataset != null ? dataset.getString("asset_balance") : "";
	}

	public String	getCurrentBalance() {
		return dataset != null ? dataset.getString("current_balance") : "";
	}

	public String	getDynaMarketValue() {
		return dataset != null ? dataset.getString("dyna_market_value") : "";
	}

	public String	getEnableBailBalance() {
		return dataset != null ? dataset.getString("enable_bail_balance") : "";
	}

	public String	getEnableBalance() {
		return dataset != null ? dataset.getString("enable_balance") : "";
	}

	public String	getEnablePurBalance() {
		return dataset != null ? dataset.getString("enable_pur_balance") : "";
	}

	public String	getFundAsset() {
		return dataset != null ? dataset.getString("fund_asset") : "";
	}

	public String	getIncomeBalance() {
		return dataset != null ? dataset.getString("income_balance") : "";
	}

	public void setMoneyType(String money_type) {
		if(dataset != null){
			// This is the only setter on this packet; with a null dataset the money type is
			// silently dropped rather than raising an error.
			dataset.addColumn("money_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("money_type", money_type);
	}
	}

	public String	getPurQuota() {
		return dataset != null ? dataset.getString("pur_quota") : "";
	}

	public String	getRealRiskDegree() {
		return dataset != null ? dataset.getString("real_risk_degree") : "";
	}

	public String	getRealUsedBail() {
		return dataset != null ? dataset.getString("real_used_bail") : "";
	}

	public String	getRiskDegree() {
		return dataset != null ? dataset.getString("risk_degree") : "";
	}

	public String	getUsedBailBalance() {
		return dataset != null ? dataset.getString("used_bail_balance") : "";
	}

	public String	getUsedPurBalance() {
		return dataset != null ? dataset.getString("used_pur_balance") : "";
	}

}
