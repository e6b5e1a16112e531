/*
 * Builds option function 9102 from two written columns, exchange_type and option_code, and reads
 * notice_info. Every access goes through the inherited dataset: reads return an empty string and
 * writes do nothing when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionCodeCheckPacket extends OptionTradePacket {
	public static final int functionId = 9102;
	
	public OptionCodeCheckPacket(byte[] b) {
		super(b);
		setFunctionId(9102);
	}

	public OptionCodeCheckPacket() {
		super(9102);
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

	public String	getNoticeInfo() {
		return dataset != null ? dataset.getString("notice_info") : "";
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
