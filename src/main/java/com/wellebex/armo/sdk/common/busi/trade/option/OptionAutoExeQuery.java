/*
 * Packs option function 9150. Several columns, such as agreement_id, option_code and position_str,
 * have both a setter and a getter on the same column name, while the branch, date and amount
 * columns can only be read here. Each setter adds its column, creates a row if none exists and
 * stores the string. Each getter returns an empty string when no dataset is present.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeQuery extends OptionTradePacket {
	public static final int functionId = 9150;
	
	public OptionAutoExeQuery(byte[] b) {
		super(b);
		// Forces 9150 after super(b) has built the packet from bytes, keeping the id equal to the
		// functionId constant.
		setFunctionId(9150);
	}

	public OptionAutoExeQuery() {
		super(9150);
	}

	public String	getAgreeAmount() {
		return dataset != null ? dataset.getString("agree_amount") : "";
	}

	public String	getAgreementId() {
		return dataset != null ? dataset.getString("agreement_id") : "";
	}

	public void setAgreementId(String agreement_id) {
		if(dataset != null){
			dataset.addColumn("agreement_id");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("agreement_id", agreement_id);
	}
	}

	public String	getBranchNo() {
		return dataset != null ? dataset.getString("branch_no") : "";
	}

	/**
	 * Overrides the inherited getter so client_id is read straight from this packet's dataset,
	 * returning an empty string when the dataset is null.
	 */
	@Override
	public String	getClientId() {
		return dataset != null ? dataset.getString("client_id") : "";
	}

	public String	getEndDate() {
		return dataset != null ? dataset.getString("end_date") : "";
	}

	public String	getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : "";
	}

	/**
	 * Overridden so the exchange type is stored as a column of this dataset. The order of
	 * addColumn, then appendRow when empty, then updateString means the update never targets a
	 * missing row.
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("exchange_type", exchange_type);
	}
	}

	@Override
	public String	getFundAccount() {
		return dataset != null ? dataset.getString("fund_account") : "";
	}

	public String	getInitDate() {
		return dataset != null ? dataset.getString("init_date") : "";
	}

	public String	getOptexeStgKind() {
		return dataset != null ? dataset.getString("optexe_stg_kind") : "";
	}

	public void setOptexeStgKind(String optexe_stg_kind) {
		if(dataset != null){
			dataset.addColumn("optexe_stg_kind");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("optexe_stg_kind", optexe_stg_kind);
	}
	}

	public String	getOptexeStgValue() {
		return dataset != null ? dataset.getString("optexe_stg_value") : "";
	}

	public String	getOptionCode() {
		return dataset != null ? dataset.getString("option_code") : "";
	}

	public void setOptionCode(String option_code) {
		if(dataset != null){
			dataset.addColumn("option_code");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("option_code", option_code);
	}
	}

	public String	getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : "";
	}

	public void setPositionStr(String position_str) {
		if(dataset != null){
			dataset.addColumn("position_str");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("position_str", position_str);
	}
	}

	/**
	 * Only writes request_num; this class defines no getter for it.
	 */
	public void setRequestNum(String request_num) {
		if(dataset != null){
			dataset.addColumn("request_num");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("request_num", request_num);
	}
	}
}
