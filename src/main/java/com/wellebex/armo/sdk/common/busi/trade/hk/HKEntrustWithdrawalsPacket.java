/*
 * Wraps a trade packet with function id 7765 that takes entrust_no and exchange_type as inputs
 * through the dataset inherited from TradePacket. getEntrustNo reads the same entrust_no key that
 * setEntrustNo writes. A null dataset turns both setters into no-ops and makes the getter return
 * an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKEntrustWithdrawalsPacket extends TradePacket{

	public static final int functionId = 7765;

	public HKEntrustWithdrawalsPacket(byte[] buffer) {
		super(buffer);
		super.setFunctionId(HKEntrustWithdrawalsPacket.functionId);
	}
	public HKEntrustWithdrawalsPacket() {
		super(HKEntrustWithdrawalsPacket.functionId);
	}

	/**
	 * Appends a record first if the dataset has none, so this works as the first call on a fresh
	 * packet.
	 */
	public void setEntrustNo(String entrust_no){
		if( dataset != null ){
			dataset.selectField( "entrust_no" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("entrust_no",entrust_no);
		}
	}

	@Override
	public void setExchangeType(String exchange_type){
		if( dataset != null ){
			dataset.selectField( "exchange_type" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("exchange_type",exchange_type);
		}
	}

	/**
	 * Reads the key setEntrustNo writes.
	 */
	public String getEntrustNo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "entrust_no" );
		}
		return ret;
	}


}
