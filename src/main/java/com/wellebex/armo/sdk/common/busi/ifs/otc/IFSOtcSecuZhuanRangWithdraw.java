/*
 * Writes four string inputs into one dataset row under its own function id and reads back
 * entrust_no and init_date. Setters add their column, make sure one row exists and update it.
 * Getters read by column name, and a null dataset makes setters no-ops and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuZhuanRangWithdraw extends IFSTradePacket{

	public static final int FUNCTION_ID = 834025;

	/**
	 * FUNCTION_ID is applied after super(data), replacing whatever id the superclass set.
	 */
	public IFSOtcSecuZhuanRangWithdraw(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	public IFSOtcSecuZhuanRangWithdraw(){
		super(FUNCTION_ID);
	}
	
	@Override
	public void setClientId(String strClient_id){

		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("client_id", strClient_id);
		}
	}
	
	/**
	 * Shares the entrust_no column with getEntrustNo, so the getter reads the column this setter
	 * writes.
	 */
	public void setEntrustNo(String strEntrust_no){

		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("entrust_no", strEntrust_no);
		}
	}
	
	@Override
	public void setFundAccount(String strFund_account){

		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("fund_account", strFund_account);
		}
	}
	
	@Override
	public void setOpEntrustWay(String strOp_entrust_way){

		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("op_entrust_way", strOp_entrust_way);
		}
	}
	
	public String getEntrustNo(){

		if(dataset != null){
			return dataset.getString("entrust_no");
		} else{
			return "";
		}
	}
	
	/**
	 * init_date has no setter here, so it is read from dataset contents supplied another way.
	 */
	public String getInitDate(){

		if(dataset != null){
			return dataset.getString("init_date");
		} else{
			return "";
		}
	}
	
}
