/*
 * Builds option function 9149. Its one field, agreement_id, is written into the inherited dataset
 * after the column is added and a row is ensured; with no dataset the setter does nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeRemovePacket extends OptionTradePacket {
	public static final int functionId = 9149;
	
	public OptionAutoExeRemovePacket(byte[] b) {
		super(b);
		setFunctionId(9149);
	}

	public OptionAutoExeRemovePacket() {
		super(9149);
	}

	public void setAgreementId(String agreement_id) {
		if(dataset != null){
			dataset.addColumn("agreement_id");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("agreement_id", agreement_id);
	}
	}

}
