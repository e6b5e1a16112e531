/*
 * Builds option function 9147 from setters only, each adding its column and storing a string in a
 * row that the first setter appends if the dataset has none. It carries the same columns as the
 * 9148 packet except agreement_id, and adds remark.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeSignPacket extends OptionTradePacket {
	public static final int functionId = 9147;
	
	public OptionAutoExeSignPacket(byte[] b) {
		super(b);
		setFunctionId(9147);
	}

	public OptionAutoExeSignPacket() {
		// This constructor is used to build a request; it sets the id through the superclass
		// instead of calling setFunctionId.
		super(9147);
	}

	public void setAgreeAmount(String agree_amount) {
		if(dataset != null){
			dataset.addColumn("agree_amount");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("agree_amount", agree_amount);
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

	/**
	 * If this is never called, no remark column is added to the dataset at all.
	 */
	public void setRemark(String remark) {
		if(dataset != null){
			dataset.addColumn("remark");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("remark", remark);
	}
	}

}
