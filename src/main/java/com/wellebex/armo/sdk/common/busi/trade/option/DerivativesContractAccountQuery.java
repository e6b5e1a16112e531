/*
 * Holds the fields of option function 28511 as named string columns in the dataset it inherits
 * from OptionTradePacket. The no-argument constructor starts a request, which the setters fill;
 * the byte-array constructor builds a packet from bytes, which the getters read. Every accessor
 * tolerates a null dataset: getters then return an empty string and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class DerivativesContractAccountQuery extends OptionTradePacket {
	/**
	 * This constant must match the literal passed in both constructors; the three values are kept
	 * in step by hand.
	 */
	public static final int functionId = 28511;
	
	public DerivativesContractAccountQuery(byte[] b) {
		super(b);
		// This runs after super(b), so 28511 is the id in force once the packet has been built
		// from bytes.
		setFunctionId(28511);
	}

	public DerivativesContractAccountQuery() {
		super(28511);
	}

	public String	getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : "";
	}

	@Override
	public void setExchangeType(String exchange_type) {
		if(dataset != null){
			// The column is added first, then a row is appended only when the dataset is empty, so
			// updateString never writes into an empty dataset and later setters reuse that row.
			dataset.addColumn("exchange_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("exchange_type", exchange_type);
	}
	}

	public String	getHolderKind() {
		return dataset != null ? dataset.getString("holder_kind") : "";
	}
	public String	getHolderRights() {
		return dataset != null ? dataset.getString("holder_rights") : "";
	}
	public String	getHolderStatus() {
		        return dataset != null ? dataset.getString("holder_status") : "";
	}
	public String	getMainFlag() {
		        return dataset != null ? dataset.getString("main_flag") : "";
	}
	public String	getOptionAccount() {
		        return dataset != null ? dataset.getString("option_account") : "";
	}
	public String	getPositionStr() { // 定位串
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

	public String	getRegister() {
		        return dataset != null ? dataset.getString("register") : "";
	}
	public void setRequestNum(String request_num) {
		if(dataset != null){
			dataset.addColumn("request_num");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("request_num", request_num);
	}
	}

	public String	getSeatNo() {
		        return dataset != null ? dataset.getString("seat_no") : "";
	}
}
