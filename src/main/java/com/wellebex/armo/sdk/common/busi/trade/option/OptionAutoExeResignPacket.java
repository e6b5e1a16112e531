/*
 * Builds option function 9148 as a write-only packet: every method other than the constructors is
 * a setter that adds a column, appends a row if the dataset is empty and stores the string. The
 * setters can be called in any order, because each one creates the row it needs and later ones
 * reuse it. None of them does anything when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeResignPacket extends OptionTradePacket {
	public static final int functionId = 9148;
	
	public OptionAutoExeResignPacket(byte[] b) {
		super(b);
		// This is applied after super(b), so a packet built from bytes still reports 9148.
		setFunctionId(9148);
	}

	public OptionAutoExeResignPacket() {
		super(9148);
	}

	public void setAgreeAmount(String agree_amount) {
		if(dataset != null){
			dataset.addColumn("agree_amount");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("agree_amount", agree_amount);
	}
	}

	public void setAgreementId(String agreement_id) {
		if(dataset != null){
			dataset.addColumn("agreement_id");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("agreement_id", agreement_id);
	}
	}

	@Override
	public void setExchangeType(String exchange_type) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("exchange_type", exchange_type);
	}
	}

	public void setOptexeStgKind(String optexe_stg_kind) {
		if(dataset != null){
			dataset.addColumn("optexe_stg_kind");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("optexe_stg_kind", optexe_stg_kind);
	}
	}

	/**
	 * Stores the value as its own column beside optexe_stg_kind; nothing here ties the two values
	 * together.
	 */
	public void setOptexeStgValue(String optexe_stg_value) {
		if(dataset != null){
			dataset.addColumn("optexe_stg_value");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("optexe_stg_value", optexe_stg_value);
	}
	}

	public void setOptionCode(String option_code) {
		if(dataset != null){
			dataset.addColumn("option_code");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("option_code", option_code);
	}
	}
}
